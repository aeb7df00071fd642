/*
 * Base of the bend-point commands of an HL arc: holds the arc, the index of the bend point in the
 * arc's bend-point list and the two dimensions that place the bend point relative to the arc's
 * source and target. Subclasses keep the bend point they add, remove or replace in bendPoint.
 */
package calnolia.ronview.commands;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.commands.Command;

import zenronor.BendPoint;
import zenronor.HLArc;

public abstract class AbstractHLBendpointCommand extends Command {

	protected BendPoint bendPoint;

	private HLArc hlArc;
	private int index;
	private Dimension firstRelativeDimension;
	private Dimension secondRelativeDimension;

	public Dimension getFirstRelativeDimension() {
		return firstRelativeDimension;
	}

	public Dimension getSecondRelativeDimension() {
		return secondRelativeDimension;
	}

	public HLArc getHLArc() {
		return hlArc;
	}

	public int getIndex() {
		return index;
	}

	public void setRelativeDimensions(Dimension dim1, Dimension dim2) {
		firstRelativeDimension = dim1;
		secondRelativeDimension = dim2;
	}

	public void setHLArc(HLArc hlArc) {
		this.hlArc = hlArc;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
