/*
 * Answers a delete request on a token's edit part with a DeleteTokenCommand for the host's Token
 * model. The contents of the group request are never read.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.commands.DeleteTokenCommand;

import zenronor.Token;

public class TokenComponentEditPolicy extends ComponentEditPolicy {

	/**
	 * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#getDeleteCommand(org.eclipse.gef.requests.GroupRequest)
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteTokenCommand command = new DeleteTokenCommand((Token) getHost().getModel());
		
		return command;
	}

}
