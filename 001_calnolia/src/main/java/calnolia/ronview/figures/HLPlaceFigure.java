/*
 * Draws a place as a circle of diameter eSize inside a rectangular container that has no outline
 * or fill. Connections can attach to twelve anchors on the circle's edge or to a center-based
 * ellipse anchor. The constructor builds the inner EllipseFigure e, its two ellipse anchors and
 * the edge anchors. validate later moves the anchors and pins both the container and e to an eSize
 * square, so a change to eSize (for example from addToE) appears only after the next validate.
 * addToE lays out child figures in a grid inside e and enlarges eSize to fit them, and the ...At
 * methods pick the anchor nearest a mouse point.
 */
package calnolia.ronview.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.EllipseAnchor;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

import calnolia.ronview.anchors.HLAnchor;

public class HLPlaceFigure extends RectangleFigure {

	/**
	 * Diameter of the circle in pixels and also the figure's width and height; anchor placement,
	 * getPreferredSize and validate read it, and addToE overwrites it.
	 */
	private int eSize = 50; // size of the cycle
	
	protected EllipseAnchor incomingCBConnectionAnchor; //CenterBasedAnchor for incoming connections
	protected EllipseAnchor outgoingCBConnectionAnchor; // CenterBasedAnchor for outgoing connections
	
	protected FlowLayout layout;
	
	/**
	 * Both lists receive the same HLAnchor objects in the same order, so index i in either list
	 * refers to one anchor instance.
	 */
	protected List<HLAnchor> incomingConnectionAnchors = new ArrayList<HLAnchor>(); //List of Anchors for the incoming connections
	protected List<HLAnchor> outgoingConnectionAnchors = new ArrayList<HLAnchor>(); //List of Anchors for the outgoing connections

	/**
	 * Inner circle; every edge anchor is created on it, and addToE places children into it.
	 */
	private EllipseFigure e;
	
	/**
	 * The XYLayout lets children added by addToE keep the locations addToE assigns them.
	 */
	protected class EllipseFigure extends Ellipse {

		public EllipseFigure() {
			XYLayout l = new XYLayout();
			setLayoutManager(l);
			setFill(true);
		}

		/**
		 * definition of the positions of the anchors
		 */
		protected void createAnchors() {
			// Each offset from the center is (eSize/2·cos a, eSize/2·sin a), truncated to int.
			// Indices 0–3 hold 0, 90, 180 and 270 degrees, and 4–11 hold the other multiples of 30
			// degrees. Because y grows downward, 90 degrees is the bottom. With eSize 50, index 0
			// is (25,0) and index 4 is (21,12); adding the center (25,25) gives positions (50,25)
			// and (46,37).
			Point[] connectionPoints = new Point[12];
			Point relativerMittelPunkt =
				new Point(eSize/2, eSize/2);
			connectionPoints[0] =
				new Point((int) (eSize / 2 * Math.cos(0)), (int) (eSize / 2 * Math.sin(0)));
			connectionPoints[1] =
				new Point(
					(int) (eSize / 2 * Math.cos(Math.PI / 2)),
					(int) (eSize / 2 * Math.sin(Math.PI / 2)));
			connectionPoints[2] =
				new Point(
					(int) (eSize / 2 * Math.cos(Math.PI)),
					(int) (eSize / 2 * Math.sin(Math.PI)));
			connectionPoints[3] =
				new Point(
					(int) (eSize / 2 * Math.cos(3.0 * Math.PI / 2)),
					(int) (eSize / 2 * Math.sin(3.0 * Math.PI / 2)));
			
			connectionPoints[4] =
				new Point(
					(int) (eSize / 2 * Math.cos(Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(Math.PI / 6)));
			connectionPoints[5] =
				new Point(
					(int) (eSize / 2 * Math.cos(2 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(2 * Math.PI / 6)));
			connectionPoints[6] =
				new Point(
					(int) (eSize / 2 * Math.cos(4 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(4 * Math.PI / 6)));
			connectionPoints[7] =
				new Point(
					(int) (eSize / 2 * Math.cos(5 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(5 * Math.PI / 6)));
			connectionPoints[8] =
				new Point(
					(int) (eSize / 2 * Math.cos(7 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(7 * Math.PI / 6)));
			connectionPoints[9] =
				new Point(
					(int) (eSize / 2 * Math.cos(8 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(8 * Math.PI / 6)));
			connectionPoints[10] =
				new Point(
					(int) (eSize / 2 * Math.cos(10 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(10 * Math.PI / 6)));
			connectionPoints[11] =
				new Point(
					(int) (eSize / 2 * Math.cos(11 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(11 * Math.PI / 6)));

			// Each anchor's id is its index. This loop must run only once, because refreshAnchors
			// updates only the first 12 entries of each list.
			for (int i = 0; i < 12; i++) {
				HLAnchor tempA = new HLAnchor(HLPlaceFigure.this.e);
				tempA.setRelativeDist(
					relativerMittelPunkt.getTranslated(connectionPoints[i]));
				tempA.setId(i);
				incomingConnectionAnchors.add(tempA);
				outgoingConnectionAnchors.add(tempA);
			}
		}

		protected void refreshAnchors() {
			// Recomputes the same angle table from the current eSize and only moves the existing
			// anchors, so createAnchors must have run first or get(i) throws
			// IndexOutOfBoundsException.
			Point[] connectionPoints = new Point[12];
			Point relativerMittelPunkt =
				new Point(eSize/2, eSize/2);
			connectionPoints[0] =
				new Point((int) (eSize / 2 * Math.cos(0)), (int) (eSize / 2 * Math.sin(0)));
			connectionPoints[1] =
				new Point(
					(int) (eSize / 2 * Math.cos(Math.PI / 2)),
					(int) (eSize / 2 * Math.sin(Math.PI / 2)));
			connectionPoints[2] =
				new Point(
					(int) (eSize / 2 * Math.cos(Math.PI)),
					(int) (eSize / 2 * Math.sin(Math.PI)));
			connectionPoints[3] =
				new Point(
					(int) (eSize / 2 * Math.cos(3.0 * Math.PI / 2)),
					(int) (eSize / 2 * Math.sin(3.0 * Math.PI / 2)));
			
			connectionPoints[4] =
				new Point(
					(int) (eSize / 2 * Math.cos(Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(Math.PI / 6)));
			connectionPoints[5] =
				new Point(
					(int) (eSize / 2 * Math.cos(2 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(2 * Math.PI / 6)));
			connectionPoints[6] =
				new Point(
					(int) (eSize / 2 * Math.cos(4 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(4 * Math.PI / 6)));
			connectionPoints[7] =
				new Point(
					(int) (eSize / 2 * Math.cos(5 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(5 * Math.PI / 6)));
			connectionPoints[8] =
				new Point(
					(int) (eSize / 2 * Math.cos(7 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(7 * Math.PI / 6)));
			connectionPoints[9] =
				new Point(
					(int) (eSize / 2 * Math.cos(8 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(8 * Math.PI / 6)));
			connectionPoints[10] =
				new Point(
					(int) (eSize / 2 * Math.cos(10 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(10 * Math.PI / 6)));
			connectionPoints[11] =
				new Point(
					(int) (eSize / 2 * Math.cos(11 * Math.PI / 6)),
					(int) (eSize / 2 * Math.sin(11 * Math.PI / 6)));

			for (int i = 0; i < 12; i++) {
				incomingConnectionAnchors.get(i).setRelativeDist(
					relativerMittelPunkt.getTranslated(connectionPoints[i]));
				outgoingConnectionAnchors.get(i).setRelativeDist(
					relativerMittelPunkt.getTranslated(connectionPoints[i]));
			}
		}
	}	
	
	/**
	 * e must be assigned before createAnchors, because the anchors are built on
	 * HLPlaceFigure.this.e.
	 */
	public HLPlaceFigure() {
			
		this.setLayoutManager(new XYLayout());
			
		this.setOutline(false);
		this.setFill(false);	
		
		e = new EllipseFigure();
		e.setSize(eSize, eSize);
		e.setFill(false);
		e.setBackgroundColor(ColorConstants.white);
		e.setOpaque(false);
		e.setLineWidth(2);
		incomingCBConnectionAnchor = new EllipseAnchor(e);
		outgoingCBConnectionAnchor = new EllipseAnchor(e);
		createAnchors();	
		this.add(e);
	}
	
	public void validate() {
		// Refreshes the anchors first so they follow any eSize change made since the last pass,
		// then pins preferred, minimum and maximum size to the eSize square.
		Dimension d = getPreferredSize(-1, -1);
		refreshAnchors();
		setMaximumSize(d);
		setMinimumSize(d);
		setPreferredSize(d);		
		// Set the outline of the rectangle to false
		setOutline(false);		
		// Giving e a constraint of the current eSize square before super.validate lets the
		// XYLayout resize the circle during this pass.
		this.getLayoutManager().setConstraint(
			e,
			new Rectangle(0, 0, eSize, eSize));

		super.validate();
	}
	
	/**
	 * @return the CenterBasedConnectionAnchor
	 */
	public EllipseAnchor getSourceCBConnectionAnchor() {
		return outgoingCBConnectionAnchor;
	}
	
	/**
	 * @return the CenterBasedConnectionAnchor
	 */
	public EllipseAnchor getTargetCBConnectionAnchor() {
		return incomingCBConnectionAnchor;
	}
	/**
	 * @see org.eclipse.draw2d.IFigure#useLocalCoordinates()
	 */
	protected boolean useLocalCoordinates() {
		// With local coordinates, the (0,0) constraint on e and the children placed by addToE are
		// measured from this figure's top-left corner.
		return true;
	}

	/**
	 * @see org.eclipse.draw2d.Figure#getMinimumSize(int, int)
	 */
	public Dimension getMinimumSize(int wHint, int hHint) {
		// Figure.getPreferredSize() delegates to getPreferredSize(-1,-1), so the minimum size
		// always equals the current eSize square.
		return getPreferredSize();
	}

	/**
	 * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		return new Dimension(eSize, eSize);
	}

	/**
	 * definition of the positions of the anchors.
	 */
	protected void createAnchors() {
		e.createAnchors();
	}

	protected void refreshAnchors() {			
		e.refreshAnchors();
	}
	
	/**
	 * @return all SourceConnections
	 */
	public List<HLAnchor> getSourceConnectionAnchors() {
		// Returns the live list itself, so callers see every position change made by
		// refreshAnchors.
		return outgoingConnectionAnchors;
	}

	/**
	 * @return all TargetConnections
	 */
	public List<HLAnchor> getTargetConnectionAnchors() {
		return incomingConnectionAnchors;
	}

	/**
	 * Source and target lookups differ only in the list and center anchor they pass. Since both
	 * lists hold the same anchors, both return the same edge anchor for a given point.
	 */
	public ConnectionAnchor getSourceConnectionAnchorAt(Point mousePoint) {
		return getClosestConnectionAnchorAt(
			mousePoint,
			getSourceConnectionAnchors(),
			getSourceCBConnectionAnchor());
	}

	public ConnectionAnchor getTargetConnectionAnchorAt(Point mousePoint) {
		return getClosestConnectionAnchorAt(
			mousePoint,
			getTargetConnectionAnchors(),
			getTargetCBConnectionAnchor());
	}

	/**
	 * Calculates the closest anchor in the list of anchors to the point.
	 *
	 * @param p the point
	 * @param connectionAnchors the list of anchors
	 * @return the closest anchor in the list of anchors to the point
	 */
	private static ConnectionAnchor getClosestConnectionAnchorAt(
		Point p,
		List<HLAnchor> connectionAnchors,
		EllipseAnchor cba) {
		// Compares squared distances from getDistance2, which rank points the same way as true
		// distances. On a tie the earlier anchor stays, because only a strictly smaller distance
		// replaces it.
		Object o = null;
		long min = Long.MAX_VALUE;
		int anz_Anchors = connectionAnchors.size();
		Point p2 = new Point(0, 0);

		for (int i = 0; i < anz_Anchors; i++) {
			final HLAnchor a = connectionAnchors.get(i);
			p2 = a.getLocation(null);
			long d = p.getDistance2(p2);
			if (d < min) {
				min = d;
				o = a;
			}
		}

		// ellipsenfigur testen
		p2 = cba.getReferencePoint();
		// The ellipse anchor wins only when it is strictly nearer than every edge anchor. With an
		// empty list, min stays Long.MAX_VALUE, so the ellipse anchor is returned.
		long d = p.getDistance2(p2);
		if (d < min) {
			min = d;
			o = cba;
		}
		return (ConnectionAnchor) o;
	}
	
	
	/**
	 * Every call recomputes eSize from children alone, so the last call decides the circle size.
	 * The circle bounds and anchors catch up only at the next validate.
	 */
	public void addToE(IFigure figure, int index, int children) {
		int childrenPerLine = 2; // auger bei < 2 dann 2 und immer dann wenn die wurzel genau 2 ist
		// Example: 5 children of height 10 give childrenPerLine = ceil(sqrt 5) = 3, quadSize =
		// 3·14 = 42 and eSize = (int) sqrt(2·42²) = 59. The center is then 29 and begin = 29 − 21
		// + 2 = 10. With 0 or 1 children the grid stays 2 wide.
		if (children != 0 && children != 1)
			childrenPerLine = (int) Math.ceil(Math.sqrt(children));

		// size of the square holding the children
		int quadSize = childrenPerLine * (figure.getSize().height + 4);
		// size of the e is the diameter of the circle around the square (diameter = root(2*quadSize^2))
		setESize((int) Math.sqrt(2.0 * Math.pow(quadSize, 2.0)));
		// mPointXY is located in the center
		int mPointXY = getESize() / 2;
		// begin is in the top left corner
		int begin = mPointXY - (quadSize / 2) + 2;

		if (childrenPerLine == 0)
			children = 1;

		// The column is index % childrenPerLine and the row is the integer quotient index /
		// childrenPerLine, with each cell height + 4 pixels on both axes. In the example above,
		// index 4 lands at column 1, row 1, which is (24,24).
		figure.setLocation(
			new Point(
				begin + ((figure.getSize().height + 4) * (index % childrenPerLine)),
				begin + ((figure.getSize().height + 4) * Math.ceil(index / childrenPerLine))));
		e.add(figure, index);
	}
	
	/**
	 * Removing children leaves eSize unchanged; only a later addToE recomputes it.
	 */
	public void removeAllChildrenFromE() {
		e.removeAll();
	}

	public void removeChildFromE(IFigure figure) {
		e.remove(figure);
	}

	public int getESize() {
		return eSize;
	}

	public void setESize(int size) {
		eSize = size;
	}

	public EllipseFigure getE() {
		return e;
	}

	public void setE(EllipseFigure e) {
		this.e = e;
	}

	/**
	 * Sets e's foreground color, which draw2d uses to draw the circle's outline.
	 */
	public void setEclipseForegroundColor(Color color) {
		e.setForegroundColor(color);
	}
}
