/*
 * Replaces the bend point at the command's index with a new one built from the two relative
 * dimensions, keeping the replaced one for undo.
 */
package calnolia.ronview.commands;

import calnolia.model.ZenroNorManager;

import zenronor.BendPoint;
import zenronor.ZenronorFactory;

public class MoveHLBendpointCommand
extends AbstractHLBendpointCommand {

	ZenronorFactory mcf = ZenroNorManager.getFactory();

	public void execute() {
		BendPoint bp = mcf.createBendPoint();
		bp.getH().add(getFirstRelativeDimension().height);
		bp.getW().add(getFirstRelativeDimension().width);
		bp.getH().add(getSecondRelativeDimension().height);
		bp.getW().add(getSecondRelativeDimension().width);
		// The old bend point must be saved before set overwrites its slot; undo puts that same
		// object back.
		setOldBendpoint((BendPoint)getHLArc().getBendpoints().get(getIndex()));
		getHLArc().getBendpoints().set(getIndex(), bp);
	}

	public BendPoint getOldBendpoint() {
		return bendPoint;
	}

	public void setOldBendpoint(BendPoint bp) {
		bendPoint = bp;
	}

	public void undo() {
		getHLArc().getBendpoints().set(getIndex(), getOldBendpoint());
	}

}
