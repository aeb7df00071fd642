/*
 * Creation tool that asks for node properties in a dialog before a place or transition creation
 * command runs. executeCurrentCommand checks whether the current command is an executable
 * CreateONPlaceCommand or CreateONTransitionCommand and calls openNodeRoleDialog for it. The
 * inherited execution runs only when that call returns true. Any other command is executed without
 * a dialog.
 */
package calnolia.objectnetview;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import calnolia.RONActivator;
import calnolia.objectnetview.commands.CreateONPlaceCommand;
import calnolia.objectnetview.commands.CreateONTransitionCommand;
import calnolia.objectnetview.dialogs.ONPlacePropertiesDialog;
import calnolia.objectnetview.dialogs.ONTransitionPropertiesDialog;

/**
 * Extended CreationTool to support Dialogs
 *
 */
public class ObjectNetCreationTool extends CreationTool {
	/**
	 * Default constructor.
	 */
	public ObjectNetCreationTool() {
		super();
	}

	public ObjectNetCreationTool(CreationFactory factory) {
		super(factory);
	}

	@Override
	protected void executeCurrentCommand() {
		Command command = getCurrentCommand();
		// Both branches make the same call; openNodeRoleDialog decides again by type which dialog
		// to show.
		if (command instanceof CreateONPlaceCommand && command.canExecute()) {
			if (!openNodeRoleDialog(command)) {
				return;
			}
		} else if (command instanceof CreateONTransitionCommand && command.canExecute()) {
			if (!openNodeRoleDialog(command)) {
				return;
			}
		}
		super.executeCurrentCommand();
	}

	private boolean openNodeRoleDialog(Command ronNodeCommand) {
		if (ronNodeCommand instanceof CreateONPlaceCommand) {
			CreateONPlaceCommand createONPlaceCommand=(CreateONPlaceCommand) ronNodeCommand;

			Shell shell = RONActivator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();

			ONPlacePropertiesDialog d =
					new ONPlacePropertiesDialog(shell, SWT.NONE);
			d.setTitle("Create ONPlace");
			d.setTokens(0);
			d.open();
			// An empty name field becomes null, so the command receives null rather than "" when
			// no name is typed.
			String placeName = "".equals(d.getPlaceName()) ? null : d.getPlaceName();
			
			// Check for cancel
			if (d.isCancelled() || d.getTokens()<0) {
				// A token count of 0, which is the preset value, passes the check; -1 rejects the
				// place just as a cancel does.
				return false;
			}
			// Name and tokens are set only after validation, so a rejected dialog leaves the
			// command unchanged.
			createONPlaceCommand.setName(placeName);
			createONPlaceCommand.setTokens(d.getTokens());
			
		} else if (ronNodeCommand instanceof CreateONTransitionCommand) {
			CreateONTransitionCommand createONTransitionCommand=(CreateONTransitionCommand) ronNodeCommand;

			Shell shell = RONActivator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();

			ONTransitionPropertiesDialog d =
					new ONTransitionPropertiesDialog(shell, SWT.NONE);
			d.setTitle("Create ONTransition");
			d.open();
			// Transitions get the same empty-to-null name rule, but no other value is checked.
			String transitionName="".equals(d.getTransitionName()) ? null : d.getTransitionName();

			// Check for cancel
			if (d.isCancelled()) {
				return false;
			}
			createONTransitionCommand.setName(transitionName);
				
		}
		
		return true;
	}
	
}
