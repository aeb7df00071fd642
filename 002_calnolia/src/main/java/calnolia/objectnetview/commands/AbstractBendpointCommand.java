/*
 * Base of the ONArc bend point commands (create, delete, move): the arc, the index of the bend
 * point in its list and, for create and move, the two dimensions of a draw2d RelativeBendpoint
 * (offsets from the source and from the target end). The subclasses keep the bend point they
 * add or remove in bendPoint for undo.
 */
package calnolia.objectnetview.commands;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.commands.Command;

import zenronor.BendPoint;
import zenronor.ONArc;

public abstract class AbstractBendpointCommand extends Command {

	protected BendPoint bendPoint;

	private ONArc onArc;
	private int index;
	private Dimension firstRelativeDimension;
	private Dimension secondRelativeDimension;

	public Dimension getFirstRelativeDimension() {
		return firstRelativeDimension;
	}

	public Dimension getSecondRelativeDimension() {
		return secondRelativeDimension;
	}

	public void setRelativeDimensions(Dimension first, Dimension second) {
		firstRelativeDimension = first;
		secondRelativeDimension = second;
	}

	public ONArc getONArc() {
		return onArc;
	}

	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
