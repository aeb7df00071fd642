/*
 * Handles editing requests on a transition node of an object net. A fire request becomes a
 * FireTransitionCommand on the host's ONTransition, and every other request goes to the inherited
 * ONNodeEditPolicy handling. Arc creation is split across two policies: the source node's policy
 * builds a connect command and stores it on the request as its start command, and the target
 * node's policy completes it. Reconnect requests get a ReconnectCommand only when the arc's far
 * end is a place and is not the node under the pointer; otherwise they return null, which blocks
 * the gesture.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.gef.commands.objectnet.ConnectPlaceTransitionCommand;
import calnolia.gef.commands.objectnet.ConnectTransitionPlaceCommand;
import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.gef.commands.objectnet.ReconnectCommand;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class ONTransitionEditPolicy extends ONNodeEditPolicy {
	/**
	 * Request type that asks this policy for a fire command.
	 */
	public static String FIRE_REQUEST = "ONTransitionEditPolicyFire";

	@Override
	public Command getCommand(Request request) {
		// Only the fire type is handled here; any other type, including connection and reconnect
		// requests, reaches the overrides below through the superclass dispatch.
		if (request.getType() == FIRE_REQUEST) {
			return getFireCommand();
		}
		return super.getCommand(request);
	}

	private Command getFireCommand() {
		return new FireTransitionCommand((ONTransition) this.getHost().getModel());
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		// The start command was stored by the source node's policy. If the arc began at a place,
		// this transition becomes its target. If it began at another transition, the request falls
		// to the superclass.
		Command command = (Command) request.getStartCommand();
		if (command instanceof ConnectPlaceTransitionCommand) {
			ConnectPlaceTransitionCommand commandSC = (ConnectPlaceTransitionCommand) command;
			commandSC.setTarget(this.getCastedModel());
			return command;
		}
		return super.getConnectionCompleteCommand(request);
	}

	/**
	 * Retreive the model corresponding with this policy.
	 * 
	 * @return the model
	 */
	@Override
	public ONTransition getCastedModel() {
		return (ONTransition) super.getCastedModel();
	}

	/**
	 * This method is overridden to make links only available from transitions to
	 * places. Default ConnectionPartTypes are overridden from Object to
	 * Arc.
	 */
	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		Object requestingObject = request.getNewObject();
		if (requestingObject instanceof ONArc) {
			ConnectTransitionPlaceCommand command = new ConnectTransitionPlaceCommand();
			// The command is stored on the request so that the policy of the node where the drag
			// ends can fetch it in getConnectionCompleteCommand and set the target.
			request.setStartCommand(command);
			command.setArc((ONArc) request.getNewObject());
			command.setSource(this.getCastedModel());
			return command;
		}
		return super.getConnectionCreateCommand(request);
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		ReconnectCommand command = new ReconnectCommand();
		ONArc link = (ONArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();
		// The arc is accepted only if it ends at a place and the node under the pointer is not its
		// current source. For example, dropping the arc's end back onto its own source gives null,
		// so no arc joins a node to itself.
		if (link.getTarget() instanceof ONPlace && link.getSource() != target.getModel()) {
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
		// This is the mirror rule for moving the source end: the arc must start at a place, and
		// the new node must not be its current target.
		if (link.getSource() instanceof ONPlace && link.getTarget() != target.getModel()) {
			command.setArc(link);
			command.setSource(link.getSource());
			command.setTarget((ONNode) target.getModel());
			return command;
		}
		return null;
	}

}
