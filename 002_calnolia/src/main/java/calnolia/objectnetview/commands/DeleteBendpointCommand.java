/*
 * Removes the arc's bend point at the stored index and keeps the object, so undo can reinsert it
 * at that same index.
 */
package calnolia.objectnetview.commands;

import zenronor.BendPoint;

public class DeleteBendpointCommand extends AbstractBendpointCommand {

	public DeleteBendpointCommand() {
	}

	public void execute() {
		bendPoint = (BendPoint) getONArc().getBendpoints().get(getIndex());
		getONArc().getBendpoints().remove(bendPoint);
	}

	public void undo() {
		getONArc().getBendpoints().add(getIndex(), bendPoint);
	}
}
