/*
 * Opens a properties dialog for the first selected place, transition or arc and turns the edited
 * values into an edit command. getCommand picks one of three dialog methods by edit part type.
 * Each method fills the dialog with the model's current values and reads the results after open
 * returns. It returns a command only if the dialog was not cancelled and the input is valid and
 * differs from the model; the model type of the first selected object decides whether the action
 * is enabled.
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

import calnolia.RONActivator;
import calnolia.objectnetview.commands.EditONArcCommand;
import calnolia.objectnetview.commands.EditONPlaceCommand;
import calnolia.objectnetview.commands.EditONTransitionCommand;
import calnolia.objectnetview.dialogs.ONArcPropertiesDialog;
import calnolia.objectnetview.dialogs.ONPlacePropertiesDialog;
import calnolia.objectnetview.dialogs.ONTransitionPropertiesDialog;
import calnolia.objectnetview.edit.parts.ONArcEditPart;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;

/**
 * my own Action to open properties dialogs
 * 
 */
public class EditAction extends SelectionAction {

	public static String ID = "Properties_Dialog_Action";

	public EditAction(IWorkbenchPart part) {
		super(part);
		setDescription("Properties Dialog Action");
		setText("Properties Dialog");
	}

	/**
	 * The dialog is shown while getCommand runs, so it appears only when the action runs; a null
	 * command from cancelled, invalid or unchanged input leaves the command stack untouched.
	 */
	public void run() {
		execute(getCommand());
	}

	/**
	 * creates the command, depending on the type of model subclass
	 * 
	 */
	public Command getCommand() {
		// Only the first selected element is used, as in canPerformAction; any further selected
		// parts are ignored.
		Object selection = ((StructuredSelection) getSelection())
				.getFirstElement();
		if (selection instanceof ONPlaceEditPart)
			return getEditONPlaceCommand((ONPlaceEditPart) selection);
		if (selection instanceof ONTransitionEditPart)
			return getEditONTransitionCommand((ONTransitionEditPart) selection);
		if (selection instanceof ONArcEditPart)
			return getEditONArcCommand((ONArcEditPart) selection);
		// Reached when the first selection is none of the three handled edit part types.
		return null;
	}

	/**
	 * creates the command for ONPlace
	 * 
	 * @param editPart
	 * @return
	 */
	public EditONPlaceCommand getEditONPlaceCommand(ONPlaceEditPart editPart) {
		EditONPlaceCommand editCommand = new EditONPlaceCommand();
		ONPlace onPlace = (ONPlace) editPart.getModel();
		editCommand.setONNode(onPlace);
		// The dialog is parented to the active workbench window's shell.
		Shell shell = RONActivator.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		ONPlacePropertiesDialog d = new ONPlacePropertiesDialog(shell,
				SWT.NONE);
		d.setTitle("Edit ONPlace");
		d.setPlaceName(onPlace.getName());
		d.setTokens(onPlace.getTokens());
		d.open();
		// An empty name becomes null, while null and non-empty names pass through unchanged; for
		// example "" gives null and "p1" stays "p1".
		String placeName = (d.getPlaceName() == null || (!d.getPlaceName()
				.equals(""))) ? d.getPlaceName() : null;
		// A negative token count is treated like a cancel and yields no command; zero tokens are
		// accepted.
		if (!d.isCancelled() && d.getTokens() >= 0) {
			// With name "p1" and 2 tokens left as they were, this returns null; a null name never
			// counts as unchanged, so it reaches setNewName.
			if (placeName != null && placeName.equals(onPlace.getName())
					&& d.getTokens() == onPlace.getTokens()) {
				return null;
			}
			editCommand.setNewName(placeName);
			editCommand.setNewTokens(d.getTokens());
		} else {
			return null;
		}
		return editCommand;
	}

	/**
	 * creates the command for ONTransition
	 * 
	 * @param editPart
	 * @return
	 */
	public EditONTransitionCommand getEditONTransitionCommand(
			ONTransitionEditPart editPart) {

		EditONTransitionCommand editCommand = new EditONTransitionCommand();
		ONTransition onTransition = (ONTransition) editPart.getModel();
		editCommand.setONNode(onTransition);
		Shell shell = RONActivator.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		ONTransitionPropertiesDialog d = new ONTransitionPropertiesDialog(
				shell, SWT.NONE);
		d.setTitle("Edit ONTransition");
		d.setTransitionName(onTransition.getName());
		d.open();
		String transitionName = (d.getTransitionName() == null || (!d
				.getTransitionName().equals(""))) ? d.getTransitionName()
				: null;
		// A command is built unless the dialog was cancelled or the name equals the current one;
		// as with places, an emptied name becomes null and counts as a change.
		if (!d.isCancelled()
				&& !(transitionName != null && transitionName
						.equals(onTransition.getName()))) {
			editCommand.setNewName(transitionName);
		} else {
			return null;
		}
		return editCommand;
	}

	/**
	 * creates the command for ONArc
	 * 
	 * @param editPart
	 * @return
	 */
	public EditONArcCommand getEditONArcCommand(ONArcEditPart editPart) {
		EditONArcCommand editCommand = new EditONArcCommand();
		ONArc onArc = (ONArc) editPart.getModel();
		editCommand.setOnArc(onArc);
		Shell shell = RONActivator.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		ONArcPropertiesDialog d = new ONArcPropertiesDialog(shell, SWT.NONE);
		d.setTitle("Edit ONArc");
		d.setWeight(onArc.getWeight());
		d.open();
		// The weight must be strictly positive: 0 or a negative value gives no command, and so
		// does keeping the old weight.
		if (!d.isCancelled() && d.getWeight() > 0) {
			if (d.getWeight() == onArc.getWeight()) {
				return null;
			}
			editCommand.setNewWeight(d.getWeight());
		} else {
			return null;
		}

		return editCommand;
	}

	protected boolean calculateEnabled() {
		return canPerformAction();
	}

	/**
	 * checks if current action is valid, looking only at the first selected
	 * object
	 * 
	 * @return true if valid, false if not
	 */
	private boolean canPerformAction() {
		// An empty selection disables the action.
		if (getSelectedObjects().isEmpty()) {
			return false;
		}
		List parts = getSelectedObjects();
		Object o = parts.get(0);
		if (!(o instanceof EditPart)) {
			return false;
		}
		EditPart part = (EditPart) o;
		// The check is on the model type, not on the edit part class that getCommand dispatches
		// on.
		if (!(part.getModel() instanceof ONNode || part.getModel() instanceof ONArc)) {
			return false;
		}
		return true;
	}

	protected void init() {
		super.init();
		setId(ID);
	}

}
