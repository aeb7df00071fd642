/*
 * Connection rules for a high-level transition, mirroring HLPlaceEditPolicy. An HLArc drawn from
 * this transition starts a ConnectionHLTransHLPlaceCommand with this transition as source. An arc
 * dropped here completes only a place-to-transition start command, with this transition as target.
 * Reconnects need the arc's other end to be a place that is not the node under the pointer. Every
 * unmatched case returns null, so arcs between two transitions are refused.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.ronview.commands.ConnectionHLPlaceHLTransCommand;
import calnolia.ronview.commands.ConnectionHLTransHLPlaceCommand;
import calnolia.gef.commands.ron.ReconnectHLNodeCommand;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLTransition;

public class HLTransitionEditPolicy extends HLNodeEditPolicy {
	public static String FIRE_REQUEST = "HLTransitionEditPolicyFire";

	@Override
	public HLTransition getCastedModel() {
		return (HLTransition) super.getCastedModel();
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		// If the arc began at another transition, the start command is a transition-to-place one,
		// falls to the superclass and gets null.
		final Command command = (Command) request.getStartCommand();
		if (command instanceof ConnectionHLPlaceHLTransCommand) {
			ConnectionHLPlaceHLTransCommand commandSC = (ConnectionHLPlaceHLTransCommand) command;
			commandSC.setTarget(this.getCastedModel());
			// the arc rules per transition kind of the RON view
			if (!calnolia.ronview.edit.policies.HLNodeEditPolicy.isAllowedArc(
					commandSC.getSource(), this.getCastedModel(), false))
				return null;
			return command;
		}
		return super.getConnectionCompleteCommand(request);
	}

	/**
	 * This method is overridden to make links only available from transitions to
	 * places. Default ConnectionPartTypes are overridden from Object to Arc.
	 */
	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		Object requestingObject = request.getNewObject();
		// Objects other than HLArc go to the superclass, which returns null. The command is stored
		// on the request so that the place where the drag ends can finish it.
		if (requestingObject instanceof HLArc) {
			final ConnectionHLTransHLPlaceCommand command = new ConnectionHLTransHLPlaceCommand();
			request.setStartCommand(command);
			command.setHLArc((HLArc) request.getNewObject());
			command.setSource(this.getCastedModel());
			return command;
		}
		return super.getConnectionCreateCommand(request);
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		final ReconnectHLNodeCommand command = new ReconnectHLNodeCommand();
		HLArc link = (HLArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();
		// The arc is accepted only when it ends at a place and the node under the pointer is not
		// its current source.
		if (link.getTarget() instanceof HLPlace && link.getSource() != target.getModel()) {
			command.setArc(link);
			command.setSource((HLNode) target.getModel());
			command.setTarget(link.getTarget());
			return command;
		}
		return null;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		final ReconnectHLNodeCommand command = new ReconnectHLNodeCommand();
		HLArc link = (HLArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();
		// This is the mirror rule for moving the source end: the arc must start at a place, and
		// the new node must not be its current target.
		if (link.getSource() instanceof HLPlace && link.getTarget() != target.getModel()) {
			command.setArc(link);
			command.setSource(link.getSource());
			command.setTarget((HLNode) target.getModel());
			return command;
		}
		return null;
	}

}
