/*
 * Direct edit of a label in a graphical view: the text entered in the label's cell editor
 * renames the node the label belongs to.
 */
package calnolia.edit.policies;

import org.eclipse.draw2d.Label;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

import calnolia.commands.RenameNamedElementCommand;
import calnolia.edit.parts.LabelEditPart;

public class LabelDirectEditPolicy extends DirectEditPolicy {

	protected Command getDirectEditCommand(DirectEditRequest request) {
		RenameNamedElementCommand command =
			new RenameNamedElementCommand(((LabelEditPart) getHost()).getCastedModel());
		command.setNewName((String) request.getCellEditor().getValue());
		return command;
	}

	protected void showCurrentEditValue(DirectEditRequest request) {
		((Label) ((GraphicalEditPart) getHost()).getFigure())
			.setText((String) request.getCellEditor().getValue());
	}
}
