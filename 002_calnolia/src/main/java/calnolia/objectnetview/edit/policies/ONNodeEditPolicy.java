/*
 * Handles arc creation and reconnection on node edit parts. Creating an arc takes two steps: on
 * the source node a CreateONArcCommand is built and stored in the request, and on the target node
 * that same command is completed with the target and both anchor IDs.
 */
package calnolia.objectnetview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.objectnetview.commands.CreateONArcCommand;
import calnolia.objectnetview.commands.ReconnectONSourceCommand;
import calnolia.objectnetview.commands.ReconnectONTargetCommand;
import calnolia.objectnetview.edit.parts.AbstractONNodeEditPart;

import zenronor.ONArc;
import zenronor.ONNode;

public class ONNodeEditPolicy extends GraphicalNodeEditPolicy {
	protected Command getConnectionCompleteCommand(
			CreateConnectionRequest request) {
		// The start command was stored by getConnectionCreateCommand on the source node's policy;
		// any other command type is returned unchanged.
		Command command = request.getStartCommand();
		// Both ends must be node edit parts; getAnchorID gives the anchor their connection-anchor
		// lookups for a Request last recorded, or -1 if none ran yet.
		AbstractONNodeEditPart sourceEditPart = (AbstractONNodeEditPart) request.getSourceEditPart();
		AbstractONNodeEditPart targetEditPart = (AbstractONNodeEditPart) request.getTargetEditPart();
		if (command instanceof CreateONArcCommand) {
			CreateONArcCommand commandONNode = (CreateONArcCommand) command;
			commandONNode.setTarget(getONNode());
			commandONNode.setSourceAnchorID(sourceEditPart.getAnchorID());
			commandONNode.setTargetAnchorID(targetEditPart.getAnchorID());
		}

		return command;
	}

	/**
	 * Returns the ONNode of the host edit part.
	 * 
	 * @return host ONNode
	 */
	protected ONNode getONNode() {
		return (ONNode) getHost().getModel();
	}
	
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		CreateONArcCommand command = new CreateONArcCommand();
		Object reqObj = request.getNewObject();
		if (reqObj instanceof ONArc) {
			command.setONArc((ONArc) reqObj);
		} 
		command.setSource(getONNode());
		// Storing the command here is what lets the target node's policy find and finish it.
		request.setStartCommand(command);

		return command;
	}
	
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		// get the model element from the connection part
		Object reqObj = request.getConnectionEditPart().getModel();
		ReconnectONTargetCommand command = null;
		// A non-arc connection yields a null command, so the reconnect is refused; otherwise the
		// node under the dropped end becomes the new end.
		if (reqObj instanceof ONArc) {
			command = new ReconnectONTargetCommand();
			command.setONArc((ONArc) reqObj);
			// set the new target element
			command.setNewTarget((ONNode) request.getTarget().getModel());
		}
		return command;
	}
	
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		// get the model element from the connection part
		Object reqObj = request.getConnectionEditPart().getModel();
		ReconnectONSourceCommand command = null;
		if (reqObj instanceof ONArc) {
			command = new ReconnectONSourceCommand();
			command.setONArc((ONArc) reqObj);
			// set the new source element
			command.setNewSource((ONNode) request.getTarget().getModel());
		}
		return command;
	}
}
