/*
 * Numbered connection anchor of a node figure (AbstractNodeFigure keeps them by id): it sits at a
 * horizontal and vertical offset from the owner's top-left corner, whatever the reference point.
 * The id is what an ONArc stores as its anchor number.
 */
package calnolia.figures;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

public class NodeConnectionAnchor extends AbstractConnectionAnchor {

	private int id;
	private int offsetH;
	private int offsetV;

	public NodeConnectionAnchor(IFigure owner, int id) {
		super(owner);
		this.id = id;
	}

	public Point getLocation(Point reference) {
		Rectangle r = getOwner().getBounds();
		Point p = new PrecisionPoint(r.x + offsetH, r.y + offsetV);
		getOwner().translateToAbsolute(p);
		return p;
	}

	public int getId() {
		return id;
	}

	public void setOffsetH(int offsetH) {
		this.offsetH = offsetH;
		fireAnchorMoved();
	}

	public void setOffsetV(int offsetV) {
		this.offsetV = offsetV;
		fireAnchorMoved();
	}
}
