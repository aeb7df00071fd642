/*
 * Creates a new high-level place in the RON tree editor from a wizard. The one selected edit part
 * must understand a Request whose type is the ID string, and it supplies the CreateHLPlaceCommand.
 * run fills that command with the name and type chosen in the wizard and executes it.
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

import calnolia.gef.commands.ron.CreateHLPlaceCommand;
import calnolia.ui.part.RONTreeEditor;
import calnolia.ui.wizard.CreateHLPlaceWizard;

import zenronor.HLPlaceType;

public class CreateHLPlaceAction extends SelectionAction {

	/**
	 * Serves as the action id, the menu text and the request type that the selected edit part is
	 * asked about, so changing it changes all three.
	 */
	public static final String ID = "Create HLPlace";

	public CreateHLPlaceAction(RONTreeEditor part) {
		super(part);

		setId(ID);
		setText(ID);
		setDescription("Create a place in the RON");
		setToolTipText("Create a place in the RON");
	}

	/**
	 * Runs the CreateHLPlaceAction. Shows a wizard, where the user chooses the
	 * place name and whether it is a rule or a net place.
	 */
	@Override
	public void run() {
		Shell shell = getWorkbenchPart().getSite().getShell();
		IWorkbench workbench = getWorkbenchPart().getSite().getWorkbenchWindow().getWorkbench();

		CreateHLPlaceWizard placeWizard = new CreateHLPlaceWizard();
		// The wizard is given the current selection so it can relate the new place to it.
		placeWizard.init(workbench, (IStructuredSelection) getSelection());

		WizardDialog dialog = new WizardDialog(shell, placeWizard);
		dialog.create();
		dialog.open();

		// A cancelled wizard creates nothing; no command is built.
		if (dialog.getReturnCode() == Window.CANCEL)
			return;

		// The command is obtained only after the wizard is confirmed, so no command object is
		// built for a cancelled wizard.
		CreateHLPlaceCommand command = getCommand();

		// set Name
		command.setName(placeWizard.getPlaceName());



		// rule or net place?
		if(placeWizard.isRule())
			command.setType(HLPlaceType.RULE_LITERAL);
		else
			command.setType(HLPlaceType.NET_LITERAL);

		// Execute the command
		execute(command);
	}

	/**
	 * Assumes the first selected element is an EditPart whose command for this request is a
	 * CreateHLPlaceCommand; calculateEnabled checks only the first part of that.
	 */
	private CreateHLPlaceCommand getCommand() {

		Object selection = ((StructuredSelection) getSelection()).getFirstElement();
		return (CreateHLPlaceCommand) ((EditPart) selection)
				.getCommand(new Request(ID));
	}

	@Override
	protected boolean calculateEnabled() {

		// Exactly one EditPart must be selected; multi-selection disables the action.
		if (getSelectedObjects().size() == 1
				&& (getSelectedObjects().get(0) instanceof EditPart)) {
			EditPart part = (EditPart) getSelectedObjects().get(0);
			return part.understandsRequest(new Request(ID));
		}
		return false;
	}
}
