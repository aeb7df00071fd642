/*
 * Sets the weight of one arc, and undo restores the previous weight.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;

public class SetArcWeightCommand extends Command {
	int oldWeight, newWeight;
	ONArc arc;
	
	public SetArcWeightCommand(ONArc arc, int newWeight) {
		this.arc = arc;
		this.newWeight = newWeight;
		// Read at construction, not in execute, so undo returns the weight the arc had when the
		// command was built.
		oldWeight = arc.getWeight();
	}
	
	public void execute() {
		arc.setWeight(newWeight);
	}
	
	public void undo() {
		arc.setWeight(oldWeight);
	}
	
	public void redo() {
		arc.setWeight(newWeight);
	}
	
}
