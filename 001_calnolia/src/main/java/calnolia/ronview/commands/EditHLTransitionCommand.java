/*
 * Renames an HL transition and restores its previous name on undo; if no new name was set, it
 * renames to the empty string.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLTransition;

public class EditHLTransitionCommand
extends Command {

	private HLTransition onTransition;
	private String oldName="", newName="";

	public EditHLTransitionCommand() {
		super();
		setLabel("Edit Transition");
	}

	public void execute() {
		// The old name is read when execute runs, so the transition must be set first; redo skips
		// this and reuses the saved name.
		oldName = getHLTransition().getName();
		onTransition.setName(newName);
	}

	public void undo() {
		onTransition.setName(oldName);
	}

	public void redo(){
		onTransition.setName(newName);
	}

	public HLTransition getHLTransition() {
		return onTransition;
	}

	public void setHLTransition(HLTransition newTransition) {
		this.onTransition = newTransition;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
