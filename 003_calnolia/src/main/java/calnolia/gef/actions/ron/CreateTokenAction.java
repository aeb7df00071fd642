/*
 * Adds a named token to the selected high-level place in the RON tree editor. It asks the single
 * selected edit part for a CreateHLTokenCommand using a Request typed with the ID string. It names
 * the command from the wizard and executes it. Enablement depends only on whether that edit part
 * understands the request.
 */
package calnolia.gef.actions.ron;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;

import calnolia.commands.CreateHLTokenCommand;
import calnolia.ui.part.RONTreeEditor;
import calnolia.ui.wizard.CreateTokenWizard;

public class CreateTokenAction extends SelectionAction {

	/**
	 * Serves as the action id, the menu text and the request type that the edit part must
	 * understand.
	 */
	public static final String ID = "Create Token";

	public CreateTokenAction(RONTreeEditor part) {
		super(part);

		setId(ID);
		setText(ID);
		setDescription("Create token on the place");
		setToolTipText("Create token on the place");
	}

	/**
	 * Runs the CreateTokenAction. Shows a wizard, where the user chooses the
	 * token name.
	 */
	@Override
	public void run() {
		Shell shell = getWorkbenchPart().getSite().getShell();
		IWorkbench workbench = getWorkbenchPart().getSite().getWorkbenchWindow().getWorkbench();

		CreateTokenWizard tokenWizard = new CreateTokenWizard();
		tokenWizard.init(workbench, (IStructuredSelection) getSelection());

		WizardDialog dialog = new WizardDialog(shell, tokenWizard);
		dialog.create();
		dialog.open();

		// Cancelling the wizard leaves the model untouched.
		if (dialog.getReturnCode() == Window.CANCEL)
			return;

		CreateHLTokenCommand command = getCommand();

		// set Name
		command.setName(tokenWizard.getTokenName());

		// Execute the command
		execute(command);
	}

	/**
	 * The edit part's answer to the request is cast to CreateHLTokenCommand, so the edit part that
	 * understands this request must return that type.
	 */
	private CreateHLTokenCommand getCommand() {

		Object selection = ((StructuredSelection) getSelection()).getFirstElement();
		return (CreateHLTokenCommand) ((EditPart) selection)
				.getCommand(new Request(ID));
	}

	@Override
	protected boolean calculateEnabled() {

		// Requires exactly one selected EditPart and leaves the decision to its
		// understandsRequest.
		if (getSelectedObjects().size() == 1
				&& (getSelectedObjects().get(0) instanceof EditPart)) {
			EditPart part = (EditPart) getSelectedObjects().get(0);
			return part.understandsRequest(new Request(ID));
		}
		return false;
	}
}
