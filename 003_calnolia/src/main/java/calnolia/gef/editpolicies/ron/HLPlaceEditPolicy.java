/*
 * Connection rules for a high-level place. An HLArc drawn from this place starts a
 * ConnectionHLPlaceHLTransCommand with this place as source. An arc dropped here completes only a
 * transition-to-place start command, with this place as target. Reconnects are accepted only when
 * the arc's other end is a transition and the node under the pointer is not that end. Every
 * unmatched case returns null here or from HLNodeEditPolicy, so together with
 * HLTransitionEditPolicy only place-to-transition and transition-to-place arcs can be drawn.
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

public class HLPlaceEditPolicy extends HLNodeEditPolicy {
	@Override
	public HLPlace getCastedModel() {
		return (HLPlace) super.getCastedModel();
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		// The start command was stored by the source node's policy. If the arc began at another
		// place, the command is a place-to-transition one, falls to the superclass and gets null,
		// so place-to-place arcs are refused.
		final Command command = (Command) request.getStartCommand();
		if (command instanceof ConnectionHLTransHLPlaceCommand) {
			ConnectionHLTransHLPlaceCommand connectTransitionPlaceCommand = (ConnectionHLTransHLPlaceCommand) command;
			connectTransitionPlaceCommand.setTarget(this.getCastedModel());
			// the arc rules per transition kind of the RON view
			if (!calnolia.ronview.edit.policies.HLNodeEditPolicy.isAllowedArc(
					connectTransitionPlaceCommand.getSource(), this.getCastedModel(), false))
				return null;
			return command;
		}
		return super.getConnectionCompleteCommand(request);
	}

	/**
	 * This method is overridden to make links only available from places to
	 * transitions. Default ConnectionPartTypes are overridden from Object to Arc.
	 */
	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		Object requestingObject = request.getNewObject();
		// Objects other than HLArc, such as a Mapping, go to the superclass, which returns null.
		if (requestingObject instanceof HLArc) {
			ConnectionHLPlaceHLTransCommand command = new ConnectionHLPlaceHLTransCommand();
			// The command is stored on the request so that the transition where the drag ends can
			// set itself as target.
			request.setStartCommand(command);
			command.setHLArc((HLArc) request.getNewObject());
			command.setSource(this.getCastedModel());
			return command;
		}
		return super.getConnectionCreateCommand(request);
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		ReconnectHLNodeCommand command = new ReconnectHLNodeCommand();
		HLArc link = (HLArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();
		// The arc is accepted only when it ends at a transition and the node under the pointer is
		// not its current source, which keeps an arc from joining a node to itself.
		if (link.getTarget() instanceof HLTransition && link.getSource() != target.getModel()) {
			command.setArc(link);
			command.setSource((HLNode) target.getModel());
			command.setTarget(link.getTarget());
			return command;
		}
		return null;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		ReconnectHLNodeCommand command = new ReconnectHLNodeCommand();
		HLArc link = (HLArc) request.getConnectionEditPart().getModel();
		EditPart target = request.getTarget();
		// This is the mirror rule for moving the source end: the arc must start at a transition,
		// and the new node must not be its current target.
		if (link.getSource() instanceof HLTransition && link.getTarget() != target.getModel()) {
			command.setArc(link);
			command.setSource(link.getSource());
			command.setTarget((HLNode) target.getModel());
			return command;
		}
		return null;
	}

}
