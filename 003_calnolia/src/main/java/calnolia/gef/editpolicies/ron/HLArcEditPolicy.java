/*
 * Answers delete requests on a high-level arc with a DeleteHLArcCommand for the host's model,
 * which must be an HLArc.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.ronview.commands.DeleteHLArcCommand;

import zenronor.HLArc;

public class HLArcEditPolicy extends ConnectionEditPolicy {
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteHLArcCommand command = new DeleteHLArcCommand();
		command.setHLArc((HLArc) getHost().getModel());
		return command;
	}
}
