/*
 * Asks the user for the details of a new place or transition before the creation command runs.
 * When GEF is about to execute the command, executeCurrentCommand checks its type and whether it
 * can run, then calls openNodeRoleDialog. That method shows a modal dialog on the workbench shell
 * and copies the entered values into the command. A cancelled dialog stops the command, so nothing
 * is created.
 */
package calnolia.ronview;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.widgets.Shell;

import calnolia.RONActivator;
import calnolia.dialogs.CreateHLPlaceOrTokenDialog;
import calnolia.dialogs.HLTransitionPropertiesDialog;
import calnolia.ronview.commands.CreateHLPlaceCommand;
import calnolia.ronview.commands.CreateHLTransitionCommand;

import zenronor.HLPlaceType;

public class RONCreationTool extends CreationTool {

	public RONCreationTool() {
		super();
	}


	public RONCreationTool(CreationFactory factory) {
		super(factory);
	}


	protected void executeCurrentCommand() {
		// The command is checked with canExecute() first, so no dialog appears for a creation the
		// command would refuse anyway.
		Command cmd = getCurrentCommand();
		//Open a dialog only when it is necessary
		boolean canExecute = true;
		//---RONNode-related dialogs---
		if (cmd instanceof CreateHLPlaceCommand && cmd.canExecute()){
			canExecute = openNodeRoleDialog(cmd);
			if ( !canExecute)
				return;
		}
		else //---HLTransition dialogs---
			if (cmd instanceof CreateHLTransitionCommand && cmd.canExecute()){
				canExecute = openNodeRoleDialog(cmd);
				if ( !canExecute)
					return;
			}
		// Reached only when no dialog was needed or the dialog was confirmed; by this point the
		// command already holds the user's name, type or kind.
		super.executeCurrentCommand();
	}
	
	/**
	 * @return true if the command should be executed, false otherwise
	 */
	private boolean openNodeRoleDialog(Command cmd){
		//---RONNode-related dialogs---
		if (cmd instanceof CreateHLPlaceCommand){
			// For a place, the dialog's radio choice becomes the command's HLPlaceType and its
			// text becomes the name.
			CreateHLPlaceCommand c = (CreateHLPlaceCommand)cmd;
			Shell activeShell = RONActivator.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
			// The anonymous subclass overrides init() to preset the dialog: net is preselected,
			// and "newplace" is the default name with the focus on it.
			CreateHLPlaceOrTokenDialog dialog = new CreateHLPlaceOrTokenDialog(activeShell, 0) {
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
			// Results are read right after open(), so this relies on open() returning only once
			// the dialog has been closed.
			dialog.open();
			
			if (dialog.isCancelled())
				return false;
			else{
				c.setName(dialog.getNameTextValue()); //set used name into the command
				
				// If net is not selected, the type falls back to RULE_LITERAL; there is no third
				// outcome.
				if (dialog.isNetType())
					c.setType(HLPlaceType.NET_LITERAL);
				else
					c.setType(HLPlaceType.RULE_LITERAL);
			}
		}else //---HLTransition dialogs---
			if (cmd instanceof CreateHLTransitionCommand){
				CreateHLTransitionCommand c = (CreateHLTransitionCommand)cmd;
				Shell activeShell = RONActivator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();
				HLTransitionPropertiesDialog dialog = 
					new HLTransitionPropertiesDialog(activeShell, 0);
				dialog.setTitle("Create transition");
				dialog.open();
				if (!dialog.isCancelled()){//place the properties into command
					c.setName(dialog.getTransitionName());
					c.setKind(dialog.getKind());
				}else
					return false;
			}
		
 		// Commands of any other type fall through to here and are allowed to run unchanged.
 		return true;
	}
}
