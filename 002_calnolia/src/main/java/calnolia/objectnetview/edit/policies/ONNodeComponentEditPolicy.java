/*
 * Builds the delete command for a net node, taking the node from the host edit part and the
 * containing net from its parent.
 */
package calnolia.objectnetview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.objectnetview.commands.DeleteONNodeCommand;

import zenronor.ONNode;
import zenronor.ObjectNet;

/**
 * Edit policy to delete an ONNode from an ObjectNet, ComponentEditPolicy
 */
public class ONNodeComponentEditPolicy extends ComponentEditPolicy {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#createDeleteCommand(org.eclipse.gef.requests.GroupRequest)
	 */
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// The host's parent must have an ObjectNet model, the net that holds the node, or the cast
		// fails.
		ObjectNet objectNet = (ObjectNet) getHost().getParent().getModel();
		ONNode onNode = (ONNode) getHost().getModel();
		DeleteONNodeCommand deleteCmd = new DeleteONNodeCommand();
		deleteCmd.setObjectNet(objectNet);
		deleteCmd.setONNode(onNode);
		return deleteCmd;
	}
}
