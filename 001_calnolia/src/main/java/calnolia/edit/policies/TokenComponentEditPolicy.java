package calnolia.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.commands.DeleteTokenCommand;
import calnolia.ronview.commands.OrphanChildCommand;

import zenronor.Token;

/**
 * EditPolicy that provides "Delete" as the deletion policy for destroying
 * an object.
 */
public class TokenComponentEditPolicy extends ComponentEditPolicy {
	
	/**
	 * Return the Command to perform the 'Delete' action
	 * @param request Requested delete action
	 * @return Command The command.
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteTokenCommand command = 
			new DeleteTokenCommand((Token) getHost().getModel());
		return command; 
	}
	
	/**
	 * Return the Command that orphans the token from its parent.
	 * @return Command The command.
	 */
	protected Command getOrphanCommand() {
		OrphanChildCommand command =
			new OrphanChildCommand((Token) getHost().getModel());
		return command;
	}
}
