/*
 * Asks for a transition name and kind in a dialog and creates the transition through a command.
 * The single selected edit part returns that command for a request whose type is the ID string,
 * and enablement only asks whether that part understands the request.
 */
package calnolia.actions;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import calnolia.dialogs.HLTransitionPropertiesDialog;
import calnolia.editor.CalnoLia;
import calnolia.ronview.commands.CreateHLTransitionCommand;

/**
 * Creates a new high-level transition in the RON (gloabl action)
 * 
 */
public class CreateHLTransitionAction extends SelectionAction {

	public final static String ID = "Create HLTransition";
	
	/**
	 * @param part
	 */
	public CreateHLTransitionAction(CalnoLia part) {
		super(part);
		this.setId(ID);
		this.setText("Create HLTRansition");
		this.setDescription("Create a transition in the RON");
		this.setToolTipText("Create a transition in the RON");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		Shell shell = this.getWorkbenchPart().getSite().getShell();
		HLTransitionPropertiesDialog dialog = new HLTransitionPropertiesDialog(shell, SWT.NONE);
		dialog.setTitle("Create transition");
		dialog.open();
		// Cancelling leaves the model untouched; no command is fetched or executed.
		if(dialog.isCancelled()) return;
		CreateHLTransitionCommand command = getCommand();
		command.setName(dialog.getTransitionName());
		command.setKind(dialog.getKind());
		// execute runs the command through the editor's command stack, so the creation can be
		// undone.
		this.execute(command);
	}
	
	private CreateHLTransitionCommand getCommand() {
		Object selection = ((StructuredSelection)getSelection()).getFirstElement();
		// The cast assumes the edit part answers this request type with a
		// CreateHLTransitionCommand.
		CreateHLTransitionCommand command = (CreateHLTransitionCommand)(((EditPart)selection).getCommand(new Request(ID)));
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
