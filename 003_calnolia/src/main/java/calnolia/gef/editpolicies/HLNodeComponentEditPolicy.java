/*
 * Supplies the delete command for an edit part whose model is an HLNode by wrapping that node in a
 * DeleteHLNodeCommand; any other model type makes the cast fail.
 */
package calnolia.gef.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.commands.DeleteHLNodeCommand;

import zenronor.HLNode;

public class HLNodeComponentEditPolicy extends ComponentEditPolicy {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#getDeleteCommand(org.eclipse.gef.requests.GroupRequest)
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteHLNodeCommand command = new DeleteHLNodeCommand((HLNode) getHost()
				.getModel());
		return command;
	}
}
