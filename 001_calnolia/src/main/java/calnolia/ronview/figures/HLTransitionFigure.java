/*
 * Draws a transition as a fixed TRANSITION_FIGURE_SIZE square with outline and fill, and puts a
 * small bold label naming the transition kind in its top-right corner. Connections can attach to
 * 32 anchors on the square's border or to a center-based chopbox anchor. The constructor builds
 * the label, the chopbox anchors and the border anchors. validate places the label against the
 * right edge and pins every size to the square, and setTransitionKind changes the label text and
 * then calls validate. The ...At methods return the nearest anchor to a mouse point but favour the
 * chopbox anchor within a small tolerance.
 */
package calnolia.ronview.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

import calnolia.ronview.anchors.HLAnchor;

import zenronor.HLTransitionKind;

public class HLTransitionFigure extends RectangleFigure {
	protected ChopboxAnchor incomingCBConnectionAnchor; //CenterBasedAnchor for incoming connections
	protected ChopboxAnchor outgoingCBConnectionAnchor; // CenterBasedAnchor for outgoing connections
	
	/**
	 * Both lists hold the same 32 HLAnchor instances in id order, so the source and target anchor
	 * at one index are a single object.
	 */
	protected java.util.List<HLAnchor> incomingConnectionAnchors = new ArrayList<HLAnchor>(); //List of Anchors for the incoming connections
	protected java.util.List<HLAnchor> outgoingConnectionAnchors = new ArrayList<HLAnchor>(); //List of Anchors for the outgoing connections

	public final static int TRANSITION_FIGURE_SIZE = 40;

	protected Label transitionKindLabel;

	private static Font transitionKindFont; // shared by all transition figures


	public HLTransitionFigure() {
		this.setOutline(true);
		this.setLayoutManager(new XYLayout());
		this.setFill(true);
		
		transitionKindLabel = new Label("");

		FontData data = new FontData();

		data.setStyle(SWT.BOLD);
		data.setHeight(7);

		// The font is created by the first constructor call and reused by every later instance, so
		// the FontData built in later constructors goes unused.
		if (transitionKindFont == null) {
			transitionKindFont = new Font(null, data);
		}
		transitionKindLabel.setFont(transitionKindFont);
		
		this.add(transitionKindLabel);
		
		// Two separate ChopboxAnchors on this figure serve incoming and outgoing connections.
		incomingCBConnectionAnchor = new ChopboxAnchor(this);
		outgoingCBConnectionAnchor = new ChopboxAnchor(this);
		createAnchors();
	}
	
	public void setColor(Color color){
		this.setBackgroundColor(color);
	}

	public void validate() {		
		// Sets the label's x to the square's width minus the label's current width minus 1, so its
		// right edge sits one pixel inside; for example, a label 25 wide goes to x = 14. The width
		// and height of -1 make XYLayout use the label's preferred size. The width read here is
		// the one from before super.validate lays the label out.
		this.getLayoutManager().setConstraint(transitionKindLabel, new Rectangle(TRANSITION_FIGURE_SIZE - transitionKindLabel.getSize().width - 1, 0,-1,-1));

		super.validate();
		
		// After layout, minimum, maximum and preferred size are all pinned to the fixed square.
		Dimension d = getPreferredSize(-1, -1);
		setMaximumSize(d);
		setMinimumSize(d);
		setPreferredSize(d);		

		// transition figures always have the fixed size TRANSITION_FIGURE_SIZE
		this.getLayoutManager().setConstraint(this, new Rectangle(0, 0, TRANSITION_FIGURE_SIZE, TRANSITION_FIGURE_SIZE));
	}
	
	/**
	 * @return the CenterBasedConnectionAnchor
	 */
	public ChopboxAnchor getSourceCBConnectionAnchor() {
		return outgoingCBConnectionAnchor;
	}
	
	/**
	 * @return the CenterBasedConnectionAnchor
	 */
	public ChopboxAnchor getTargetCBConnectionAnchor() {
		return incomingCBConnectionAnchor;
	}
	/**
	 * @see org.eclipse.draw2d.IFigure#useLocalCoordinates()
	 */
	protected boolean useLocalCoordinates() {
		// With local coordinates, the label constraint and the anchor points are measured from
		// this figure's top-left corner.
		return true;
	}

	/**
	 * @see org.eclipse.draw2d.Figure#getMinimumSize(int, int)
	 */
	public Dimension getMinimumSize(int wHint, int hHint) {
		// Figure.getPreferredSize() delegates to getPreferredSize(-1,-1), so the minimum size is
		// always the fixed square.
		return getPreferredSize();
	}

	/**
	 * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		return new Dimension(TRANSITION_FIGURE_SIZE, TRANSITION_FIGURE_SIZE);
	}

	protected void createAnchors() {
		// Index layout: 0–3 lie on the top edge at 1/8, 3/8, 5/8 and 7/8 of the width. 4 and 6 lie
		// on the left edge and 5 and 7 on the right edge, at 3/8 and 5/8 of the height. 8–11 lie
		// on the bottom edge at the odd eighths. 12–27 fill the remaining eighths of each edge,
		// and 28–31 are the corners. With size 40, index 0 is (5,0), index 5 is (40,15) and index
		// 26 is (20,40).
		Dimension dF = new Dimension(TRANSITION_FIGURE_SIZE, TRANSITION_FIGURE_SIZE);
		
		Point[] connectionPoints = new Point[32];
		
		connectionPoints[0] =
			new Point(dF.width * 1 / 8, 0);
		connectionPoints[12] =
			new Point(dF.width * 2 / 8, 0);
		connectionPoints[1] =
			new Point(dF.width * 3 / 8, 0);
		connectionPoints[13] =
			new Point(dF.width * 4 / 8, 0);
		connectionPoints[2] =
			new Point(dF.width * 5 / 8, 0);
		connectionPoints[14] =
			new Point(dF.width * 6 / 8, 0);
		connectionPoints[3] =
			new Point(dF.width * 7 / 8, 0);
		connectionPoints[15] =
			new Point(0, dF.height * 1 / 8);
		connectionPoints[16] =
			new Point(0, dF.height * 2 / 8);
		connectionPoints[4] =
			new Point(0, dF.height * 3 / 8);
		connectionPoints[17] =
			new Point(0, dF.height * 4 / 8);
		connectionPoints[6] =
			new Point(0, dF.height * 5 / 8);
		connectionPoints[18] =
			new Point(0, dF.height * 6 / 8);
		connectionPoints[19] =
			new Point(0, dF.height * 7 / 8);
		connectionPoints[20] =
			new Point(dF.width, dF.height * 1 / 8);
		connectionPoints[21] =
			new Point(dF.width, dF.height * 2 / 8);
		connectionPoints[5] =
			new Point(dF.width, dF.height * 3 / 8);
		connectionPoints[22] =
			new Point(dF.width, dF.height * 4 / 8);
		connectionPoints[7] =
			new Point(dF.width, dF.height * 5 / 8);
		connectionPoints[23] =
			new Point(dF.width, dF.height * 6 / 8);
		connectionPoints[24] =
			new Point(dF.width, dF.height * 7 / 8);
		connectionPoints[8] =
			new Point(dF.width * 1 / 8, dF.height);
		connectionPoints[25] =
			new Point(dF.width * 2 / 8, dF.height);
		connectionPoints[9] =
			new Point(dF.width * 3 / 8, dF.height);
		connectionPoints[26] =
			new Point(dF.width * 4 / 8, dF.height);
		connectionPoints[10] =
			new Point(dF.width * 5 / 8, dF.height);
		connectionPoints[27] =
			new Point(dF.width * 6 / 8, dF.height);
		connectionPoints[11] =
			new Point(dF.width * 7 / 8, dF.height);
		
		
		connectionPoints[28] =
			new Point(0, 0);
		connectionPoints[29] =
			new Point(0, dF.height);
		connectionPoints[30] =
			new Point(dF.width, 0);
		connectionPoints[31] =
			new Point(dF.width, dF.height);
	

		// Each anchor's id equals its array index, so the table above is the id scheme. This loop
		// must run only once, because refreshAnchors updates only entries 0–31.
		for (int i = 0; i < 32; i++) {
			final HLAnchor tempA = new HLAnchor(this);
			tempA.setRelativeDist(connectionPoints[i]);
			tempA.setId(i);
			incomingConnectionAnchors.add(tempA);
			outgoingConnectionAnchors.add(tempA);
		}
	}

	protected void refreshAnchors() {
		// getPreferredSize always returns the fixed square, so this reproduces exactly the points
		// set in createAnchors.
		Dimension dF = getPreferredSize(-1, -1);

		Point[] connectionPoints = new Point[32];
		
		connectionPoints[0] =
			new Point(dF.width * 1 / 8, 0);
		connectionPoints[12] =
			new Point(dF.width * 2 / 8, 0);
		connectionPoints[1] =
			new Point(dF.width * 3 / 8, 0);
		connectionPoints[13] =
			new Point(dF.width * 4 / 8, 0);
		connectionPoints[2] =
			new Point(dF.width * 5 / 8, 0);
		connectionPoints[14] =
			new Point(dF.width * 6 / 8, 0);
		connectionPoints[3] =
			new Point(dF.width * 7 / 8, 0);
		connectionPoints[15] =
			new Point(0, dF.height * 1 / 8);
		connectionPoints[16] =
			new Point(0, dF.height * 2 / 8);
		connectionPoints[4] =
			new Point(0, dF.height * 3 / 8);
		connectionPoints[17] =
			new Point(0, dF.height * 4 / 8);
		connectionPoints[6] =
			new Point(0, dF.height * 5 / 8);
		connectionPoints[18] =
			new Point(0, dF.height * 6 / 8);
		connectionPoints[19] =
			new Point(0, dF.height * 7 / 8);
		connectionPoints[20] =
			new Point(dF.width, dF.height * 1 / 8);
		connectionPoints[21] =
			new Point(dF.width, dF.height * 2 / 8);
		connectionPoints[5] =
			new Point(dF.width, dF.height * 3 / 8);
		connectionPoints[22] =
			new Point(dF.width, dF.height * 4 / 8);
		connectionPoints[7] =
			new Point(dF.width, dF.height * 5 / 8);
		connectionPoints[23] =
			new Point(dF.width, dF.height * 6 / 8);
		connectionPoints[24] =
			new Point(dF.width, dF.height * 7 / 8);
		connectionPoints[8] =
			new Point(dF.width * 1 / 8, dF.height);
		connectionPoints[25] =
			new Point(dF.width * 2 / 8, dF.height);
		connectionPoints[9] =
			new Point(dF.width * 3 / 8, dF.height);
		connectionPoints[26] =
			new Point(dF.width * 4 / 8, dF.height);
		connectionPoints[10] =
			new Point(dF.width * 5 / 8, dF.height);
		connectionPoints[27] =
			new Point(dF.width * 6 / 8, dF.height);
		connectionPoints[11] =
			new Point(dF.width * 7 / 8, dF.height);
		
		
		connectionPoints[28] =
			new Point(0, 0);
		connectionPoints[29] =
			new Point(0, dF.height);
		connectionPoints[30] =
			new Point(dF.width, 0);
		connectionPoints[31] =
			new Point(dF.width, dF.height);


		for (int i = 0; i < 32; i++) {
			this.incomingConnectionAnchors.get(i).setRelativeDist(connectionPoints[i]);
			this.outgoingConnectionAnchors.get(i).setRelativeDist(connectionPoints[i]);
		}
	}


	public List<HLAnchor> getSourceConnectionAnchors() {
		return outgoingConnectionAnchors;
	}

	public List<HLAnchor> getTargetConnectionAnchors() {
		return incomingConnectionAnchors;
	}

	/**
	 * Source and target lookups differ only in the list and chopbox anchor they pass. Both lists
	 * share anchors, so the nearest border anchor is the same for either.
	 */
	public ConnectionAnchor getSourceConnectionAnchorAt(Point mousePoint) {
		return getClosestConnectionAnchorAt(
			mousePoint,
			getSourceConnectionAnchors(),
			getSourceCBConnectionAnchor());
	}

	public  ConnectionAnchor getTargetConnectionAnchorAt(Point mousePoint) {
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
	public static ConnectionAnchor getClosestConnectionAnchorAt(
		Point p,
		java.util.List<HLAnchor> connectionAnchors,
		ChopboxAnchor cba) {
		// Ranks anchors by squared distance. On a tie the lowest index wins, because only a
		// strictly smaller distance replaces the current choice.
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

		// test the center based anchor, which is preferred within a tolerance of 50
		p2 = cba.getReferencePoint();
		// The chopbox anchor is chosen when its squared distance is below the nearest border
		// anchor's plus 50. If the nearest border anchor is at 100, a center at 140 wins (140 <
		// 150) but a center at 160 does not. With an empty list, Long.MAX_VALUE + 50 wraps to a
		// negative number, so the chopbox is never chosen and null is returned.
		long d = p.getDistance2(p2);
		if (d < min + 50) {
			min = d;
			o = cba;
		}

		return (ConnectionAnchor) o;
	}

	public void setTransitionKind(HLTransitionKind kind) {	
		// Kind values 1 and 3 show the first five characters of the kind's name and 2 shows the
		// first four. 0 clears the label, and any other value leaves the text unchanged. The name
		// must be at least that long, or substring throws StringIndexOutOfBoundsException.
		switch (kind.getValue()) {
			case 0: 
				transitionKindLabel.setText(""); 
				break;
			case 1: 
				transitionKindLabel.setText(kind.getName().substring(0, 5));
				break;
			case 2:
				transitionKindLabel.setText(kind.getName().substring(0, 4));
				break;
			case 3: 
				transitionKindLabel.setText(kind.getName().substring(0, 5));
				break;
			default:
				break;
		}
		// Calls validate so the label's constraint is recomputed from its width and the fixed
		// sizes are applied again.
		validate();
	}
}
