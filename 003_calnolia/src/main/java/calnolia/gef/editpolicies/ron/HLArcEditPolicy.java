/*
 * Answers delete requests on a high-level arc with a DeleteHLArcCommand for the host's model,
 * which must be an HLArc.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.gef.commands.ron.DeleteHLArcCommand;

import zenronor.HLArc;

public class HLArcEditPolicy extends ConnectionEditPolicy {
	protected Command getDeleteCommand(GroupRequest request) {
		return new DeleteHLArcCommand((HLArc) getHost().getModel());
	}
}
