/*
 * Connection tool that can make the missing end node itself. When the drag ends with no target
 * part, it creates a transition for a place-to-transition start, or a place for the reverse. The
 * node creation command runs on the command stack first. Then the start command, now pointing at
 * that node, is executed as the current command, and finally normal connection handling runs.
 */
package calnolia.gef.tools.objectnet;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

import calnolia.gef.commands.objectnet.ConnectPlaceTransitionCommand;
import calnolia.gef.commands.objectnet.ConnectTransitionPlaceCommand;
import calnolia.gef.commands.objectnet.CreateNodeCommand;
import calnolia.model.ModelCreationFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class ObjectNetMagicConnectionCreationTool extends ConnectionCreationTool {

	public ObjectNetMagicConnectionCreationTool() {
	}

	public ObjectNetMagicConnectionCreationTool(CreationFactory factory) {
		super(factory);
	}

	@Override
	protected boolean handleCreateConnection() {
		CreateConnectionRequest connectRequest = (CreateConnectionRequest)getSourceRequest();

		ONArc arc = (ONArc) connectRequest.getNewObject();
		// The weight is set before the branch, so arcs from both paths start at 1.
		arc.setWeight(1);

		Command startcommand;
		Command creationcommand;

		// When the drag hits an existing part, the ordinary connection behaviour is used
		// unchanged.
		if (connectRequest.getTargetEditPart() != null)
			return super.handleCreateConnection();
		else {
			startcommand = connectRequest.getStartCommand();
			CreateRequest createrequest = new CreateRequest();
			createrequest.setLocation(getLocation());
			String name = "Node";

			if(startcommand instanceof ConnectPlaceTransitionCommand) {
				System.out.print("creating Trans.\n");
				createrequest.setFactory(new ModelCreationFactory(ONTransition.class));
				ONTransition transition = (ONTransition) createrequest.getNewObject();
				ConnectPlaceTransitionCommand commandSC = (ConnectPlaceTransitionCommand) startcommand;
				commandSC.setTarget(transition);
				// Post-increment, so the first auto-created transition is named Transition0 and
				// the counter becomes 1.
				name = "Transition"+(transno++);
			} else if (startcommand instanceof ConnectTransitionPlaceCommand) {
				System.out.print("creating Place\n");
				createrequest.setFactory(new ModelCreationFactory(ONPlace.class));
				ONPlace place = (ONPlace) createrequest.getNewObject();
				ConnectTransitionPlaceCommand commandSC = (ConnectTransitionPlaceCommand) startcommand;
				commandSC.setTarget(place);
				name = "Place"+(placeno++);
			}
			// The diagram contents edit part answers the creation request with the node command,
			// which is cast to CreateNodeCommand so it can be named.
			creationcommand = getCurrentViewer().getRootEditPart().getContents().getCommand(createrequest);
			((CreateNodeCommand)creationcommand).setName(name);
			getDomain().getCommandStack().execute(creationcommand);
		}
		// The start command's target was set to the new node above, so running it links the arc to
		// that node.
		setCurrentCommand(startcommand);
		executeCurrentCommand();

		return super.handleCreateConnection();
	}

	/**
	 * Static counters are shared by every instance of this tool and only ever grow, so names keep
	 * counting up: Place0, Place1, and so on.
	 */
	static int placeno = 0;
	static int transno = 0;
}
