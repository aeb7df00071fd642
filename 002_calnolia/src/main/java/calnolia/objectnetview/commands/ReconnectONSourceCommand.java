/*
 * Moves the source end of an ONArc to another node, undoably (the old source is read on execute).
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;

public class ReconnectONSourceCommand extends Command {

	private ONArc onArc;
	private ONNode newSource;
	private ONNode oldSource;

	public ReconnectONSourceCommand() {
		super("reconnect source");
	}

	public boolean canExecute() {
		return onArc != null && newSource != null;
	}

	public void execute() {
		oldSource = onArc.getSource();
		onArc.setSource(newSource);
	}

	public void undo() {
		onArc.setSource(oldSource);
	}

	public void redo() {
		onArc.setSource(newSource);
	}

	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	public void setNewSource(ONNode newSource) {
		this.newSource = newSource;
	}
}
