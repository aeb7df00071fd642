package calnolia.gef.commands.ron;

import org.eclipse.gef.commands.CompoundCommand;

import calnolia.model.HLTransitionUtil;
import calnolia.ronview.commands.MoveHLTokenCommand;
import calnolia.ronview.commands.SplitObjectNetCommand;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ObjectNet;

/**
 * Command that represents the firing behavior of an HLTransition of kind SPLIT.
 * <br>
 * <br>
 * The first object net of the incoming net place moves to the outgoing net place and is split
 * there into its connected components.
 * <p>
 * If the transition does not fit this case, no command is added.
 */
public class HLTransitionSplitCommand extends CompoundCommand {

	/**
	 * Constructor, starts the procedure
	 */
	public HLTransitionSplitCommand(HLTransition transition)
	{
		super();

		if (!HLTransitionUtil.isValid(transition) || !HLTransitionUtil.canFire(transition))
			return;

		HLPlace incomingPlace = (HLPlace) ((HLArc) transition.getIncoming().get(0)).getSource();
		HLPlace outgoingPlace = (HLPlace) ((HLArc) transition.getOutgoing().get(0)).getTarget();
		ObjectNet net = (ObjectNet) incomingPlace.getTokens().get(0);

		MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
		moveCommand.setToken(net);
		moveCommand.setNewHLPlace(outgoingPlace);
		add(moveCommand);

		SplitObjectNetCommand splitCommand = new SplitObjectNetCommand();
		splitCommand.setObjNet(net);
		add(splitCommand);
	}
}
