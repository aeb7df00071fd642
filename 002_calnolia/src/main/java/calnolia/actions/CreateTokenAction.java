/*
 * Adds a named token to the selected place. A dialog shared with place creation asks for the name,
 * while its kind buttons are disabled and only mirror the place's kind. The command comes from the
 * selected edit part for a request whose type is the ID string and receives only the name.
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
import calnolia.commands.CreateHLTokenCommand;

import zenronor.HLPlace;
import zenronor.HLPlaceType;

/**
 * Creates a new token on the selected place
 * 
 */
public class CreateTokenAction extends SelectionAction {

	public final static String ID = "Create Token"; //$NON-NLS-1$
	
	/**
	 * @param part
	 */
	public CreateTokenAction(CalnoLia part) {
		super(part);
		this.setId(ID);
		this.setText(ID);
		this.setDescription("Create token on the place");
		this.setToolTipText("Create token on the place");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		Shell shell = this.getWorkbenchPart().getSite().getShell();
		CreateHLPlaceOrTokenDialog dialog = new CreateHLPlaceOrTokenDialog(shell, SWT.NONE) {
			@Override
			protected void init() {
				this.getDialogShell().setText("Create token");
				this.getNetRadioButton().setEnabled(false);
				this.getRuleRadioButton().setEnabled(false);
				// init reads the action's current selection through CreateTokenAction.this.
				Object selection = ((StructuredSelection)CreateTokenAction.this.getSelection()).getFirstElement();
				// Assumes the selected edit part's model is an HLPlace; calculateEnabled only
				// checks that the part understands the request, not the model type.
				HLPlace place = (HLPlace)((EditPart)selection).getModel();
				// The buttons are disabled, so the user cannot change the kind. NET places show as
				// net and every other type shows as rule.
				if(place.getType().equals(HLPlaceType.NET_LITERAL)) {
					this.getNetRadioButton().setSelection(true);
					this.getRuleRadioButton().setSelection(false);
				}
				else {
					this.getRuleRadioButton().setSelection(true);
					this.getNetRadioButton().setSelection(false);
				}
				this.getNameText().setText("newToken");
				this.getNameText().setFocus();
			}
		};
		dialog.open();
		if(dialog.isCancelled()) return;
		CreateHLTokenCommand command = getCommand();
		command.setName(dialog.getNameTextValue());
		this.execute(command);
	}
	
	private CreateHLTokenCommand getCommand() {
		Object selection = ((StructuredSelection)getSelection()).getFirstElement();
		// Enablement ensures that one edit part understands the request; the cast assumes its
		// answer is a CreateHLTokenCommand.
		CreateHLTokenCommand command = (CreateHLTokenCommand)(((EditPart)selection).getCommand(new Request(ID)));
		return command;
	}

	@Override
	protected boolean calculateEnabled() {
		if(!(getSelectedObjects().size() == 1 && getSelectedObjects().get(0) instanceof EditPart)) {
			return false;
		}
		EditPart editPart = (EditPart) getSelectedObjects().get(0);
		Request request = new Request(ID);
		Boolean state = editPart.understandsRequest(request);
		return state;
	}

}
