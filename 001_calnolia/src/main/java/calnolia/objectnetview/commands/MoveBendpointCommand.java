/*
 * Replaces one bend point of an ONArc with a new one built from the two relative dimensions. The
 * replaced point is kept so that undo can put it back at the same index.
 */
package calnolia.objectnetview.commands;

import calnolia.model.ZenroNorManager;

import zenronor.BendPoint;
import zenronor.ZenronorFactory;

public class MoveBendpointCommand extends AbstractBendpointCommand {

	ZenronorFactory mcf = ZenroNorManager.getFactory();

	@Override
	public void execute() {
		// Heights and widths are appended in pairs, first dimension then second, so index 0 of H
		// and W belongs to the first dimension and index 1 to the second.
		BendPoint bp = mcf.createBendPoint();
		bp.getH().add(new Integer(getFirstRelativeDimension().height));
		bp.getW().add(new Integer(getFirstRelativeDimension().width));
		bp.getH().add(new Integer(getSecondRelativeDimension().height));
		bp.getW().add(new Integer(getSecondRelativeDimension().width));
		// Must be saved before the set below overwrites it, since undo restores exactly this
		// object.
		setOldBendpoint((BendPoint) getONArc().getBendpoints().get(getIndex()));
		getONArc().getBendpoints().set(getIndex(), bp);
	}

	public BendPoint getOldBendpoint() {
		return bendPoint;
	}

	public void setOldBendpoint(BendPoint bp) {
		bendPoint = bp;
	}

	@Override
	public void undo() {
		getONArc().getBendpoints().set(getIndex(), getOldBendpoint());
	}
}
