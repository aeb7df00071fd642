/*
 * Renames one named element as an undoable edit command. The caller sets the new name before
 * execute runs. Execute saves the old name so undo can restore it.
 */
package calnolia.commands;

import org.eclipse.gef.commands.Command;

import zenronor.NamedElement;

public class RenameNamedElementCommand extends Command {

	private static final String EditCommand_Label = "Rename Element";

	protected NamedElement namedElement;
	protected String oldName;
	protected String newName;

	/**
	 * Constructor RenameNamedElementCommand.
	 * @param namedElement
	 */
	public RenameNamedElementCommand(NamedElement namedElement) {
		super(EditCommand_Label);
		this.namedElement = namedElement;
	}

	@Override
	public void execute() {
		// The old name is read here rather than in the constructor, so undo restores the name the
		// element had when the command ran.
		oldName = namedElement.getName();
		namedElement.setName(newName);
	}

	/**
	 * @see Command#undo()
	 */
	public void undo() {
		namedElement.setName(oldName);
	}

	/**
	 * @see Command#redo()
	 */
	public void redo() {
		namedElement.setName(newName);
	}

	/**
	 * The new name for the element
	 * @param newName
	 */
	public void setNewName(String newName) {
		// If this is never called, newName stays null and execute sets the name to null.
		this.newName = newName;
	}
}
