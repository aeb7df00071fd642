/*
 * Answers delete requests for a high-level node with a DeleteHLNodeCommand built from the host's
 * model, which must be an HLNode.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.commands.DeleteHLNodeCommand;

import zenronor.HLNode;

public class HLNodeComponentEditPolicy extends ComponentEditPolicy {
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		HLNode objectToDelete = (HLNode) this.getHost().getModel();
		DeleteHLNodeCommand command = new DeleteHLNodeCommand(objectToDelete);
		return command;
	}

}
