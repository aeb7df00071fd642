package calnolia.objectnetview;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import calnolia.RONActivator;
import calnolia.objectnetview.commands.ConnectionONPlaceONTransCommand;
import calnolia.objectnetview.commands.ConnectionONTransONPlaceCommand;
import calnolia.objectnetview.commands.CreateONArcCommand;
import calnolia.objectnetview.dialog.ONArcPropertiesDialog;

/**
 * Creates ONArcs in the object net view. Before an arc between an ONPlace
 * and an ONTransition is created, a dialog asks for its weight.
 *
 */
public class ObjectNetConnectionCreationTool extends ConnectionCreationTool {
	
	private Notifier target;

	/**
	 * Default constructor
	 */
	public ObjectNetConnectionCreationTool() {
	}
	
	/**
	 * Construct a new Tool with the given factory. The factory is used
	 * to create connections (normally)
	 * @param factory used to create connections (it should return Connection objects)
	 */
	public ObjectNetConnectionCreationTool(CreationFactory factory){
		super(factory);
	}
	
	/**
	 * Executes the current command
	 */
	@Override
	protected void executeCurrentCommand() {
		Command command = getCurrentCommand();
		// when creating a arc between an ONPlace and an ONTransition,
		// first create the commmand, then show the dialog to configure it
		if (command instanceof ConnectionONPlaceONTransCommand && command.canExecute()) {
			if (!openONArcRoleDialog(command)) {
				return;
			}
		} else if (command instanceof ConnectionONTransONPlaceCommand && command.canExecute()) {
			if (!openONArcRoleDialog(command)) {
				return;
			}
		} else if (command instanceof CreateONArcCommand && command.canExecute()) {
			// arcs of the rule view (calnolia.ruleview.edit.policies.ONNodeEditPolicy)
			if (!openLinkRoleDialog(command)) {
				return;
			}
		}
		super.executeCurrentCommand();
	}
	
	/**
	 * this function opens the dialogs to configure the ONArcType.
	 * @param command the command allows to pass-over the properties
	 * @return false if the dialog was cancelled, otherwise true
	 */
	private boolean openONArcRoleDialog(Command command) {
		Shell shell = new Shell();
		ONArcPropertiesDialog d = new ONArcPropertiesDialog(shell, SWT.MODELESS);
		d.setText("Create ONArc");
		d.open();
		shell.dispose();
		
		if (d.isCancelled()) {
			return false;
		}

		if (command instanceof ConnectionONPlaceONTransCommand) {
			((ConnectionONPlaceONTransCommand) command).setWeight(d.getWeight());
		} else if (command instanceof ConnectionONTransONPlaceCommand) {
			((ConnectionONTransONPlaceCommand) command).setWeight(d.getWeight());
		}
		
		return true;
	}

	private boolean openLinkRoleDialog(Command ronConnectionCommand) {
		if (ronConnectionCommand instanceof CreateONArcCommand) {
			CreateONArcCommand connectionONNodeCommand = (CreateONArcCommand) ronConnectionCommand;

			Shell shell = RONActivator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();

			calnolia.objectnetview.dialogs.ONArcPropertiesDialog d = new calnolia.objectnetview.dialogs.ONArcPropertiesDialog(shell,
					SWT.NONE);
			d.setTitle("create ONArc");
			d.setWeight(1);
			d.open();

			// Check for cancel or an invalid weight
			if (d.isCancelled() || d.getWeight() <= 0) {
				return false;
			}
			connectionONNodeCommand.setWeight(d.getWeight());

		}

		return true;
	}
}
