/*
 * Builds the commands that draw arcs between nodes and reattach their ends. Creation takes two
 * clicks: on the first node a CreateHLArcCommand is built with that node as source and stored in
 * the request as its start command; on the second node the same command object is taken back from
 * the request and given that node as target. Reconnect requests carry the arc's model and the node
 * under the pointer, which becomes the arc's new endpoint.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.ronview.commands.CreateHLArcCommand;
import calnolia.ronview.commands.ReconnectHLSourceCommand;
import calnolia.ronview.commands.ReconnectHLTargetCommand;

import zenronor.HLArc;
import zenronor.HLNode;

public class HLNodeEditPolicy extends GraphicalNodeEditPolicy {

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		// A start command of any other type is returned unchanged, without a target being set.
		Command command = request.getStartCommand();
		if (command instanceof CreateHLArcCommand) {			
			CreateHLArcCommand commandHLNode = (CreateHLArcCommand)command;
			commandHLNode.setTarget(getHLNode());
		}
		return command;
	}

	protected HLNode getHLNode() {
		return (HLNode)getHost().getModel();
	}
	
	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		CreateHLArcCommand command = new CreateHLArcCommand();
		// If the request's new object is not an HLArc, the command is left without an arc.
		Object reqObj = request.getNewObject();
		if (reqObj instanceof HLArc) 
			command.setHlArc((HLArc)reqObj);
		command.setSource(getHLNode());			
		request.setStartCommand(command);

		return command;
	};		

	@Override
	/**
	 * This command implements the reconnect target end point
	 */
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		// Returns null when the dragged connection's model is not an HLArc, which GEF treats as no
		// command being available.
		Object reqObj = request.getConnectionEditPart().getModel();
		ReconnectHLTargetCommand command = null;
		if (reqObj instanceof HLArc) {
			command = new ReconnectHLTargetCommand();
			command.setHLArc((HLArc)reqObj);
			command.setNewTarget((HLNode)request.getTarget().getModel());
		}
		return command;
	}

	@Override
	/**
	 * This command implements the reconnect source end point
	 */
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		Object reqObj = request.getConnectionEditPart().getModel();
		ReconnectHLSourceCommand command = null;
		if (reqObj instanceof HLArc) {
			command = new ReconnectHLSourceCommand();
			command.setHLArc((HLArc)reqObj);
			command.setNewSource((HLNode)request.getTarget().getModel());
		}		
		return command;
	}
}
