/*
 * Inserts a new bend point into an arc's bend point list at the stored index, and undo removes
 * that same object again.
 */
package calnolia.objectnetview.commands;

import calnolia.model.ZenroNorManager;

import zenronor.ZenronorFactory;

public class CreateBendpointCommand extends AbstractBendpointCommand {

	public CreateBendpointCommand() {
	}

	public void execute() {
		ZenronorFactory mfc = ZenroNorManager.getFactory();
		bendPoint = mfc.createBendPoint();
		// Heights go to H and widths to W, with the first dimension at position 0 and the second
		// at position 1 of each list.
		bendPoint.getH().add(new Integer(getFirstRelativeDimension().height));
		bendPoint.getW().add(new Integer(getFirstRelativeDimension().width));
		bendPoint.getH().add(new Integer(getSecondRelativeDimension().height));
		bendPoint.getW().add(new Integer(getSecondRelativeDimension().width));

		getONArc().getBendpoints().add(getIndex(), bendPoint);
	}

	public void undo() {
		getONArc().getBendpoints().remove(bendPoint);
	}
}
