/*
 * Opens a properties dialog for the one selected transition, place or arc and turns the edited
 * values into a matching edit command. canPerformAction enables the action only for a single edit
 * part whose model is a node or an arc, and getCommand branches on the edit part type of the first
 * selected element. Each branch fills the dialog from the model, waits for open to return, and
 * copies the dialog's values into the command unless the user cancelled.
 */
package calnolia.objectnetview.actions;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.objectnetview.commands.EditONArcCommand;
import calnolia.objectnetview.commands.EditONPlaceCommand;
import calnolia.objectnetview.commands.EditONTransitionCommand;
import calnolia.objectnetview.dialog.ONArcPropertiesDialog;
import calnolia.objectnetview.dialog.ONPlacePropertiesDialog;
import calnolia.objectnetview.dialog.ONTransitionPropertiesDialog;
import calnolia.objectnetview.edit.parts.ONArcEditPart;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;

/**
 * Edit Action, enabled when a single node or arc is selected.
 * 
 */
public class EditAction extends SelectionAction {

	public static String ID = "Properties_Dialog_Action";

	public EditAction(IWorkbenchPart part) {
		super(part);
		setDescription("Properties Dialog Action");
		setText("Properties Dialog");
	}

	public void run() {
		execute(getCommand());
	}

	public Command getCommand() {
		Object selection = ((StructuredSelection) getSelection())
				.getFirstElement();
		if (selection instanceof ONTransitionEditPart) {
			ONTransition ot = ((ONTransitionEditPart) selection)
					.getONTransition();
			EditONTransitionCommand editCommand = new EditONTransitionCommand();
			editCommand.setONTransition(ot);
			// A new Shell parents the dialog and is disposed as soon as open returns; the entered
			// name is read afterwards from the dialog object.
			Shell shell = new Shell();
			ONTransitionPropertiesDialog d = new ONTransitionPropertiesDialog(shell, SWT.NONE);
			d.setText("Edit ONTransition " + ot.getName());
			d.setName(ot.getName());
			d.open();
			shell.dispose();
			// On cancel null is returned, so no edit command is built and the transition keeps its
			// name.
			if (d.isCancelled())
				return null;
			editCommand.setNewName(d.getName());
			return editCommand;
		} else if (selection instanceof ONPlaceEditPart) {
			ONPlace op = ((ONPlaceEditPart) selection).getONPlace();
			EditONPlaceCommand editCommand = new EditONPlaceCommand();
			editCommand.setONPlace(op);
			Shell shell = new Shell();
			ONPlacePropertiesDialog d = new ONPlacePropertiesDialog(shell, SWT.NONE);
			d.setText("Edit ONPlace " + op.getName());
			d.setName(op.getName());
			// A place also carries a token value, filled in here and copied back to the command
			// along with the name.
			d.setTokens(op.getTokens());
			d.open();
			shell.dispose();
			if (d.isCancelled())
				return null;
			editCommand.setNewName(d.getName());
			editCommand.setNewTokens(d.getTokens());
			return editCommand;
		} else if (selection instanceof ONArcEditPart) {
			ONArc oa = ((ONArcEditPart) selection).getONArc();
			EditONArcCommand editCommand = new EditONArcCommand();
			editCommand.setONArc(oa);
			Shell shell = new Shell();
			ONArcPropertiesDialog d = new ONArcPropertiesDialog(shell, SWT.NONE);
			d.setText("Edit ONArc");
			// An arc is edited only by weight; the dialog title is fixed because arcs are not
			// shown by name here.
			d.setWeight(oa.getWeight());
			d.open();
			shell.dispose();
			if (d.isCancelled())
				return null;
			editCommand.setNewWeight(d.getWeight());
			return editCommand;
		}
		// Any other first element yields null.
		return null;
	}

	protected boolean calculateEnabled() {
		return canPerformAction();
	}

	private boolean canPerformAction() {
		if (getSelectedObjects().isEmpty())
			return false;
		List parts = getSelectedObjects();
		if (parts.size() == 1) {
			Object o = parts.get(0);
			if (!(o instanceof EditPart))
				return false;
			EditPart part = (EditPart) o;
			if ((part.getModel() instanceof ONNode)
					|| (part.getModel() instanceof ONArc))
				return true;
		}
		return false;
	}

	protected void init() {
		super.init();
		setId(ID);
	}
}
