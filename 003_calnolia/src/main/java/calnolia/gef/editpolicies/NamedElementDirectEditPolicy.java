/*
 * Turns a direct-edit request into a RenameNamedElementCommand for the host's model, which must be
 * a NamedElement.
 */
package calnolia.gef.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

import calnolia.commands.RenameNamedElementCommand;

import zenronor.NamedElement;

/**
 * Returns a command that renames the model
 */
public class NamedElementDirectEditPolicy extends DirectEditPolicy {

	/*
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#getDirectEditCommand(org.eclipse.gef.requests.DirectEditRequest)
	 */
	protected Command getDirectEditCommand(DirectEditRequest request) {
		RenameNamedElementCommand command = new RenameNamedElementCommand(
				(NamedElement) getHost().getModel());
		// The new name comes from the request's direct-edit feature rather than from the cell
		// editor, so the requester must place the entered text there as a String. Because
		// showCurrentEditValue is empty, nothing is previewed while the user types.
		command.setNewName((String) request.getDirectEditFeature());
		return command;
	}

	/*
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#showCurrentEditValue(org.eclipse.gef.requests.DirectEditRequest)
	 */
	protected void showCurrentEditValue(DirectEditRequest request) {
	}
}
