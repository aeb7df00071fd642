/*
 * Renames an HL place and keeps its previous name so undo can restore it.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;

public class EditHLPlaceCommand
extends Command {

	private HLPlace onPlace;
	private String oldName="", newName="";

	public EditHLPlaceCommand() {
		super();
		setLabel("Edit Place");
	}

	public void execute() {
		// The old name is read when execute runs, so the place must be set first; redo skips this
		// and reuses the saved name.
		oldName = getHLPlace().getName();
		onPlace.setName(newName);
	}

	public void undo() {
		onPlace.setName(oldName);
	}

	public void redo(){
		onPlace.setName(newName);
	}

	public HLPlace getHLPlace() {
		return onPlace;
	}

	public void setHLPlace(HLPlace newPlace) {
		this.onPlace = newPlace;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
