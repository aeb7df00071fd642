/*
 * Removes the bend point at the command's index, and undo puts it back at that same index.
 */
package calnolia.ronview.commands;

import zenronor.BendPoint;

public class DeleteHLBendpointCommand extends AbstractHLBendpointCommand {

	public void execute() {
		bendPoint = (BendPoint) getHLArc().getBendpoints().get(getIndex());
		getHLArc().getBendpoints().remove(bendPoint);
	}

	public void undo() {
		getHLArc().getBendpoints().add(getIndex(), bendPoint);
	}
}
