package calnolia.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.commands.DeleteHLNodeCommand;

import zenronor.HLNode;

/**
 * EditPolicy that provides "Delete" as the deletion policy for destroying
 * an object.
 *
 */
public class NodeComponentEditPolicy extends ComponentEditPolicy {
	
	/**
	 * Return the Command to perform the 'Delete' action
	 * @param request Requested delete action
	 * @return Command The command.
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteHLNodeCommand command = 
			new DeleteHLNodeCommand((HLNode) getHost().getModel());
		return command; 
	}
}
