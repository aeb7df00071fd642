/*
 * Asks for a place name and kind in a dialog and creates the place through a command obtained from
 * the selected edit part. The ID string is also the request type. For enablement the edit part
 * must understand that request, and it must answer it with a CreateHLPlaceCommand, which is then
 * filled in and executed.
 */
package calnolia.actions;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import calnolia.dialogs.CreateHLPlaceOrTokenDialog;
import calnolia.editor.CalnoLia;
import calnolia.ronview.commands.CreateHLPlaceCommand;

import zenronor.HLPlaceType;

/**
 * Creates a high-level place in the RON (global)
 * 
 */
public class CreateHLPlaceAction extends SelectionAction {

	public final static String ID = "Create HLPlace"; //$NON-NLS-1$
	
	/**
	 * @param part
	 */
	public CreateHLPlaceAction(CalnoLia part) {
		super(part);
		this.setId(ID);
		this.setText(ID);
		this.setDescription("Create a place in the RON");
		this.setToolTipText("Create a place in the RON");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		Shell shell = this.getWorkbenchPart().getSite().getShell();
		// The anonymous subclass presets the shared dialog for places: both kinds are selectable,
		// net is the default and the name starts as newplace.
		CreateHLPlaceOrTokenDialog dialog = new CreateHLPlaceOrTokenDialog(shell, SWT.NONE) {
			@Override
			protected void init() {
				this.getDialogShell().setText("Create place");
				this.getNetRadioButton().setEnabled(true);
				this.getNetRadioButton().setSelection(true);
				this.getRuleRadioButton().setEnabled(true);
				this.getRuleRadioButton().setSelection(false);
				this.getNameText().setText("newplace");
				this.getNameText().setFocus();
			}
		};
		dialog.open();
		if(dialog.isCancelled()) return;
		CreateHLPlaceCommand command = getCommand();
		command.setName(dialog.getNameTextValue());
		// Any choice other than the net button maps to a rule place.
		if(dialog.isNetType()) command.setType(HLPlaceType.NET_LITERAL);
		else command.setType(HLPlaceType.RULE_LITERAL);
		this.execute(command);
	}
	
	private CreateHLPlaceCommand getCommand() {
		Object selection = ((StructuredSelection)getSelection()).getFirstElement();
		CreateHLPlaceCommand command = (CreateHLPlaceCommand)(((EditPart)selection).getCommand(new Request(ID)));
		return command;
	}

	@Override
	protected boolean calculateEnabled() {
		// Requires exactly one selected edit part; a multi-selection disables the action even if
		// every part would understand the request.
		if(!(getSelectedObjects().size() == 1 && getSelectedObjects().get(0) instanceof EditPart)) {
			return false;
		}
		EditPart editPart = (EditPart) getSelectedObjects().get(0);
		Request request = new Request(ID);
		Boolean state = editPart.understandsRequest(request);
		return state;
	}

}
