/*
 * Answers delete requests for a node by wrapping the host's model, cast to HLNode, in a
 * DeleteHLNodeCommand.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.ronview.commands.DeleteHLNodeCommand;

import zenronor.HLNode;

public class HLNodeComponentEditPolicy extends ComponentEditPolicy {
	
	/**
	 * This command implements delete feature
	 */
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// The cast assumes the host edit part's model is always an HLNode.
		HLNode hlNode = (HLNode)getHost().getModel();
		DeleteHLNodeCommand deleteCmd = new DeleteHLNodeCommand(hlNode);
		return deleteCmd;
	}
}
