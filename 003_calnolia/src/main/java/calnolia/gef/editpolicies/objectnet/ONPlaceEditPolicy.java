/*
 * Adds arc handling for places on top of the mapping handling of ONNodeEditPolicy. Dragging an
 * ONArc from a place starts a ConnectPlaceTransitionCommand. A ConnectTransitionPlaceCommand whose
 * drag ends on this place gets the place as its target. Every other request falls through to the
 * superclass. An arc end can be reconnected to a place only when the arc's other end is a
 * transition.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.gef.commands.objectnet.ConnectPlaceTransitionCommand;
import calnolia.gef.commands.objectnet.ConnectTransitionPlaceCommand;
import calnolia.gef.commands.objectnet.ReconnectCommand;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;

/**
 * Edit policy that calls the correct commands.
 */
public class ONPlaceEditPolicy extends ONNodeEditPolicy {

	@Override
	/**
	 * ConnectTransitionPlaceCommand is used
	 */
	protected Command getConnectionCompleteCommand(
			CreateConnectionRequest request) {
		Command command = request.getStartCommand();
		if(command instanceof ConnectTransitionPlaceCommand){
			ConnectTransitionPlaceCommand connectTransitionPlaceCommand = (ConnectTransitionPlaceCommand)command;
			connectTransitionPlaceCommand.setTarget(getCastedModel());
			return command;
		}
		return super.getConnectionCompleteCommand(request);
	}
	
	@Override
	public ONPlace getCastedModel() {
		return (ONPlace) super.getCastedModel();
	}

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		Object requestingObject;
		requestingObject = request.getNewObject();

		if (requestingObject instanceof ONArc) {
			ConnectPlaceTransitionCommand command = new ConnectPlaceTransitionCommand();
			// The command is stored as the start command so that the node where the drag ends can
			// receive it and set itself as the target.
			request.setStartCommand(command);
			command.setArc((ONArc) requestingObject);
			command.setSource(getCastedModel());
			return command;
		}
		return super.getConnectionCreateCommand(request);
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		
		ReconnectCommand command = new ReconnectCommand();
		ONArc link = (ONArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();

		// The arc keeps its transition target, and the place under the request becomes its source.
		// For an arc P1 to T1 dropped on P2, the command makes P2 to T1; dropped on P1, the method
		// returns null.
		if (link.getTarget() instanceof ONTransition
				&& link.getSource() != target.getModel()) {

			command.setArc(link);
			command.setSource((ONNode) target.getModel());
			command.setTarget(link.getTarget());
			return command;

		}
		return null;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		
		ReconnectCommand command = new ReconnectCommand();
		ONArc link = (ONArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();

		// The arc keeps its transition source, and the place under the request becomes its target.
		// For an arc T1 to P1 dropped on P2, the command makes T1 to P2; dropped on P1, the method
		// returns null.
		if (link.getSource() instanceof ONTransition
				&& link.getTarget() != target.getModel()) {

			command.setArc(link);
			command.setSource(link.getSource());
			command.setTarget((ONNode) target.getModel());
			return command;
		}

		return null;
		
	}
}
