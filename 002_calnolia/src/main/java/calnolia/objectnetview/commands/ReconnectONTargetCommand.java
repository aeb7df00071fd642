/*
 * Moves the target end of an ONArc to another node, undoably (the old target is read on execute).
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;

public class ReconnectONTargetCommand extends Command {

	private ONArc onArc;
	private ONNode newTarget;
	private ONNode oldTarget;

	public ReconnectONTargetCommand() {
		super("reconnect target");
	}

	public boolean canExecute() {
		return onArc != null && newTarget != null;
	}

	public void execute() {
		oldTarget = onArc.getTarget();
		onArc.setTarget(newTarget);
	}

	public void undo() {
		onArc.setTarget(oldTarget);
	}

	public void redo() {
		onArc.setTarget(newTarget);
	}

	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	public void setNewTarget(ONNode newTarget) {
		this.newTarget = newTarget;
	}
}
