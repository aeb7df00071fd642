/*
 * Renames a named model element and keeps the previous name for undo.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.NamedElement;

/**
 * Command for renaming a {@link NamedElement} in EMF
 * 
 *
 */
public class RenameNamedElementCommand extends Command {
	private NamedElement namedElement;
	/**
	 * Stays empty until execute runs, since the old name is read only then.
	 */
	private String oldName = "";
	private String newName = "";
	
	public RenameNamedElementCommand() {
		setLabel("Rename NamedElement");
	}
	
	/**
	 * Chains to the no-argument constructor so that the label is set as well.
	 */
	public RenameNamedElementCommand(NamedElement namedElement, String newName) {
		this();
		setNamedElement(namedElement);
		setNewName(newName);
	}
	
	@Override
	public void execute() {
		//store old name
		oldName = namedElement.getName();
		//rename
		namedElement.setName(newName);
	}
	
	public void undo() {
		namedElement.setName(oldName);
	}
	
	/**
	 * Redo writes the new name without reading the old one again, so oldName keeps the value
	 * captured by the first execute.
	 */
	public void redo() {
		namedElement.setName(newName);
	}

	public NamedElement getNamedElement() {
		return namedElement;
	}

	public void setNamedElement(NamedElement namedElement) {
		this.namedElement = namedElement;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
