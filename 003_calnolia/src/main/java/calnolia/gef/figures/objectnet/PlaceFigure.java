/*
 * Place node: an Orb circle of side RADIUS, centred horizontally, with the name label below it and
 * the token count centred inside it. updateLayout places all three by setting layout constraints,
 * and it runs again on token changes, resizes and validate. The figure's width is the larger of
 * the name's preferred width and RADIUS, so a long name widens the figure without growing the
 * circle.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class PlaceFigure extends NodeFigure {
	protected Label tokenLabel;
	protected Ellipse placeEllipse;
	protected int tokens;

	protected int RADIUS = 30;
	protected Color defaultColor = new Color(null, 224, 229, 255);

	public PlaceFigure() {
		super();

		// The outer figure paints nothing itself; only its children draw.
		setOutline(false);
		setFill(false);
		
		tokens = 0;

		placeEllipse = new Orb();
		placeEllipse.setBackgroundColor(defaultColor);
		placeEllipse.setFill(true);
		add(placeEllipse);

		tokenLabel = new Label(" ");
		add(tokenLabel);

		// Anchoring on the circle rather than the whole figure makes arcs end at the circle's
		// edge, not at the name label.
		incomingConnectionAnchor = new ChopboxAnchor(placeEllipse);
		outgoingConnectionAnchor = new ChopboxAnchor(placeEllipse);

		setRuleMode(false);
	}
	
	public void setGlow(boolean glow) {
		if (glow) {
			placeEllipse.setForegroundColor(ColorConstants.red);
		} else {
			placeEllipse.setForegroundColor(ColorConstants.black);
		}
		super.setGlow(glow);
	}
	
	public Rectangle getEllipseBounds() {
			// With a name 80 wide and RADIUS 30, the diameter is 80 and the circle starts at x =
			// 40 - 15 = 25, which centres it.
			return new Rectangle(getDiameter() / 2 - RADIUS / 2, 0, RADIUS, RADIUS);
	}
	
	public Rectangle getLabelBounds() {
		Dimension d = nameLabel.getPreferredSize();
		// A width and height of -1 let the layout use the label's preferred size; y = RADIUS + 4
		// leaves a 4-pixel gap below the circle.
		return new Rectangle((getDiameter() - d.width) / 2, RADIUS + 4, -1, -1);
	}

	public Rectangle getLabelExactBounds() {
		Dimension d = nameLabel.getPreferredSize();
		Rectangle r = getLabelBounds();
		r.width = d.width;
		r.height = d.height;

		return r;
	}

	public Rectangle getTokenLabelBounds() {
		Dimension d = tokenLabel.getPreferredSize();
		// The label is centred inside the circle, then shifted down one pixel.
		return new Rectangle((getDiameter() - d.width) / 2, 1 + (RADIUS - d.height) / 2, -1,
			-1);
	}

	public void setTokens(int tokens) {
		this.tokens = tokens;
		if (tokens > 0) {
			tokenLabel.setText(String.valueOf(tokens));
		} else {
			// A count of zero or less shows empty text, leaving a bare circle.
			tokenLabel.setText("");
		}
		updateLayout();
	}

	public int getTokens() {
		return tokens;
	}

	public void makeGhostShape() {
		FigureUtilities.makeGhostShape(placeEllipse);
		// After ghosting, the circle is drawn with a dotted white line.
		placeEllipse.setLineStyle(Graphics.LINE_DOT);
		placeEllipse.setForegroundColor(ColorConstants.white);
		setFill(false);
		setLineWidth(0);
		setOutline(false);
	}

	protected int getDiameter() {
 			return Math.max(nameLabel.getPreferredSize().width, RADIUS);
	}

	/**
	 * Places the name label, the ellipse and the token label by hand.
	 */
	public void updateLayout() {
		layout.setConstraint(nameLabel, getLabelBounds());
		layout.setConstraint(placeEllipse, getEllipseBounds());
		layout.setConstraint(tokenLabel, getTokenLabelBounds());
	}

	public void validate() {
		updateLayout();
		
		super.validate();
	}

	public Dimension getMinimumSize(int wHint, int hHint) {
		return getPreferredSize();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		// This uses the name label's current size rather than its preferred size, with a minimum
		// width of 40 and a fixed height of 50.
		int diam = Math.max(nameLabel.getSize().width, 40);
		return new Dimension(diam, 50);
	}
	
	public void setSize(int w, int h) {
		height = h;
		width = w;
		
		// RADIUS becomes the rounded diagonal of the new size; for example, 40 by 50 gives the
		// square root of 4100, about 64.03, which rounds to 64.
		RADIUS = calcRadius();
		
		updateLayout();
	}

	private int calcRadius() {
		return Math.round((float) Math.sqrt(width * width + height * height));
	}

	public void setColor(Color c)
	{
		placeEllipse.setBackgroundColor(c);
	}

	public Color getColor()
	{
		return placeEllipse.getBackgroundColor();
	}
}
