/*
 * Builds a bend point from the two relative dimensions and inserts it into the arc's bend-point
 * list at the command's index.
 */
package calnolia.ronview.commands;

import calnolia.model.ZenroNorManager;

import zenronor.ZenronorFactory;

public class CreateHLBendpointCommand extends AbstractHLBendpointCommand {

	public void execute() {
		ZenronorFactory mfc = ZenroNorManager.getFactory();
		bendPoint = mfc.createBendPoint();
		// Heights and widths are kept as parallel lists: entry 0 holds the first dimension and
		// entry 1 the second.
		bendPoint.getH().add(new Integer(getFirstRelativeDimension().height));
		bendPoint.getW().add(new Integer(getFirstRelativeDimension().width));
		bendPoint.getH().add(new Integer(getSecondRelativeDimension().height));
		bendPoint.getW().add(new Integer(getSecondRelativeDimension().width));
		getHLArc().getBendpoints().add(getIndex(), bendPoint);
	}

	public void undo() {
		getHLArc().getBendpoints().remove(bendPoint);
	}

}
