package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

import calnolia.commands.CreateHLTokenCommand;
import calnolia.commands.DeleteTokenCommand;
import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.ronview.model.ZenroNorUtil;

import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * Fires a fire HL transition: the chosen object-net transition fires in the copy of the source
 * object net, the copy goes to the target net places and the source net leaves its place.
 */
public class FireFireHLTransitionCommand extends Command {

	private HLTransition hlTransition;

	/** transition of the copy of the source object net */
	private ONTransition onTransition;

	private ObjectNet sourceObjectNet;

	private ObjectNet copyOfSourceObjectNet;

	private CompoundCommand steps;

	public FireFireHLTransitionCommand() {
		super("Fire ObjectNet transition");
	}

	@Override
	public void execute() {
		steps = new CompoundCommand();
		steps.add(new FireTransitionCommand(onTransition));
		boolean first = true;
		for (HLPlace place : ZenroNorUtil.getTargetNetPlaces(hlTransition)) {
			if (first) {
				CreateHLTokenCommand createCommand = new CreateHLTokenCommand(place, copyOfSourceObjectNet);
				createCommand.setName(copyOfSourceObjectNet.getName());
				steps.add(createCommand);
				first = false;
			} else {
				CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
				copyCommand.setToken(copyOfSourceObjectNet);
				copyCommand.setNewHLPlace(place);
				steps.add(copyCommand);
			}
		}
		steps.add(new DeleteTokenCommand(sourceObjectNet));
		steps.execute();
	}

	@Override
	public void undo() {
		steps.undo();
	}

	@Override
	public void redo() {
		steps.redo();
	}

	public void setHLTransition(HLTransition hlTransition) {
		this.hlTransition = hlTransition;
	}

	public void setONTransition(ONTransition onTransition) {
		this.onTransition = onTransition;
	}

	public void setSourceObjectNet(ObjectNet sourceObjectNet) {
		this.sourceObjectNet = sourceObjectNet;
	}

	public void setCopyOfSourceObjectNet(ObjectNet copyOfSourceObjectNet) {
		this.copyOfSourceObjectNet = copyOfSourceObjectNet;
	}
}
