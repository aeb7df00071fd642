/*
 * Connection-creation tool that asks the user for an arc weight before an arc-creation command
 * runs, and writes that weight into the command. executeCurrentCommand looks at the current
 * command, and for an executable CreateONArcCommand calls openLinkRoleDialog. The inherited
 * execution runs only when that call returns true, so cancelling the dialog or giving a weight
 * below one discards the arc.
 */
package calnolia.objectnetview;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import calnolia.RONActivator;
import calnolia.objectnetview.commands.CreateONArcCommand;
import calnolia.objectnetview.dialogs.ONArcPropertiesDialog;

/**
 * Extended ConnectionCreationTool to support Dialogs
 *
 */
public class ObjectNetConnectionCreationTool extends ConnectionCreationTool {
	/**
	 * Default constructor.
	 */
	public ObjectNetConnectionCreationTool() {
		super();
	}

	public ObjectNetConnectionCreationTool(CreationFactory factory) {
		super(factory);
	}

	@Override
	protected void executeCurrentCommand() {
		Command command = getCurrentCommand();
		// Any other command, or an arc command that cannot execute, skips the dialog and goes
		// straight to the inherited execution.
		if (command instanceof CreateONArcCommand && command.canExecute()) {
			if (!openLinkRoleDialog(command)) {
				return;
			}
		}
		super.executeCurrentCommand();
	}

	private boolean openLinkRoleDialog(Command ronConnectionCommand) {
		if (ronConnectionCommand instanceof CreateONArcCommand) {
			CreateONArcCommand connectionONNodeCommand = (CreateONArcCommand) ronConnectionCommand;

			Shell shell = RONActivator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();

			ONArcPropertiesDialog d = new ONArcPropertiesDialog(shell,
					SWT.NONE);
			d.setTitle("create ONArc");
			// The dialog opens with a weight of 1, the smallest value the check below accepts.
			d.setWeight(1);
			d.open();

			// Check for cancel or an invalid weight
			if (d.isCancelled() || d.getWeight() <= 0) {
				return false;
			}
			// The weight is copied into the command only after it passes the check, so a rejected
			// dialog leaves the command untouched.
			connectionONNodeCommand.setWeight(d.getWeight());

		}

		return true;
	}
}
