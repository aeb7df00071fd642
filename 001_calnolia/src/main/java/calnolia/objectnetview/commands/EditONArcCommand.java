/*
 * Changes the weight of an ONArc and keeps the previous weight so undo can restore it.
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;

public class EditONArcCommand extends Command {

	private ONArc onArc;
	private int oldWeight, newWeight;

	public EditONArcCommand() {
		super();
		setLabel("Edit ONArc");
	}

	public void execute() {
		oldWeight = onArc.getWeight();
		onArc.setWeight(newWeight);
	}

	public void undo() {
		onArc.setWeight(oldWeight);
	}

	public void redo() {
		onArc.setWeight(newWeight);
	}

	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	public void setNewWeight(int newWeight) {
		this.newWeight = newWeight;
	}
}
