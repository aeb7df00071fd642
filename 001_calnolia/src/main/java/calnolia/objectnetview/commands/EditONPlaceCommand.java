/*
 * Changes the name and the token count of an ONPlace and keeps the previous values so undo can
 * restore them.
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONPlace;

public class EditONPlaceCommand extends Command {

	private ONPlace onPlace;
	private String oldName = "", newName = "";
	private int oldTokens, newTokens;

	public EditONPlaceCommand() {
		super();
		setLabel("Edit ONPlace");
	}

	public void execute() {
		oldName = onPlace.getName();
		oldTokens = onPlace.getTokens();
		redo();
	}

	public void undo() {
		onPlace.setName(oldName);
		onPlace.setTokens(oldTokens);
	}

	public void redo() {
		onPlace.setName(newName);
		onPlace.setTokens(newTokens);
	}

	public void setONPlace(ONPlace onPlace) {
		this.onPlace = onPlace;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public void setNewTokens(int newTokens) {
		this.newTokens = newTokens;
	}
}
