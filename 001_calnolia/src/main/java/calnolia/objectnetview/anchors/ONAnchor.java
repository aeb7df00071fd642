/*
 * Connection anchor of an object-net node figure, fixed at a set offset from its owner figure's
 * top-left corner, whatever the reference point, and carrying an integer id (the anchorNrS/T an
 * ONArc stores). Twin of calnolia.ronview.anchors.HLAnchor.
 */
package calnolia.objectnetview.anchors;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

public class ONAnchor extends AbstractConnectionAnchor {
	
	private Point relativeDist;
	private int id;

	public ONAnchor(IFigure owner) {
		super(owner);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.ConnectionAnchor#getLocation(org.eclipse.draw2d.geometry.Point)
	 */
	public Point getLocation(Point reference) {
		Rectangle r = getOwner().getBounds();
		// relativeDist must be set before the first location query, or this throws a
		// NullPointerException; bounds at (100, 50) with offset (10, 20) give (110, 70) before
		// translation to absolute coordinates.
		int x = r.x + relativeDist.x;
		int y = r.y + relativeDist.y;
		Point p = new PrecisionPoint(x, y);
		getOwner().translateToAbsolute(p);
		return p;
	}

	protected Rectangle getBox() {
		return getOwner().getBounds();
	}

	public Point getReferencePoint() {
		return getLocation(null);
	}

	public Point getRelativeDist() {
		return relativeDist;
	}

	public void setRelativeDist(Point relativeDist) {
		this.relativeDist = relativeDist;
	}

	public int getId() {
		return id;
	}

	public void setId(int i) {
		id = i;
	}
}
