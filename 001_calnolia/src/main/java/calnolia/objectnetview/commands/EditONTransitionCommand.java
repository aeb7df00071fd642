/*
 * Renames an ONTransition and keeps its previous name so undo can restore it.
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONTransition;

/**
 * execute reads the transition's current name into oldName just before writing newName, so undo
 * restores the name it had at that moment; redo writes newName again without reading it.
 * setONTransition must be called before execute, or execute throws NullPointerException.
 */
public class EditONTransitionCommand extends Command {

	private ONTransition onTransition;
	private String oldName = "", newName = "";

	public EditONTransitionCommand() {
		super();
		setLabel("Edit ONTransition");
	}

	public void execute() {
		oldName = onTransition.getName();
		onTransition.setName(newName);
	}

	public void undo() {
		onTransition.setName(oldName);
	}

	public void redo() {
		onTransition.setName(newName);
	}

	public void setONTransition(ONTransition onTransition) {
		this.onTransition = onTransition;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
