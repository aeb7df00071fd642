/*
 * Draws a transition as a fixed-height box with its name label at the top left. Connections attach
 * to the box outline through anchor 0. Setters update the label and call validate, and the
 * preferred width follows the label's current size.
 */
package calnolia.objectnetview.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

import calnolia.figures.AbstractNodeFigure;
import calnolia.figures.NodeConnectionAnchor;

public class ONTransitionFigure extends AbstractNodeFigure {
	
	public static final int NUMBER_OF_ANCHORS = 12;
	
	protected Label label;
	protected XYLayout layout = new XYLayout();
	
	public ONTransitionFigure() {
		this.setLayoutManager(layout);
		this.setBackgroundColor(ColorConstants.white);
		this.setOpaque(false);
		
		connectionAnchors.put(0, new ChopboxAnchor(this));
		
		label = new Label(" ");
		add(label);
		// This later call replaces the white background set above, so the box shows light green.
		this.setBackgroundColor(ColorConstants.lightGreen);
	}

	public void setName(String name) {
		if (name != null) label.setText(name);
		else label.setText(" ");
		validate();
	}
	
	/**
	 * Prefixes the current text, so it must follow setName: name t1 with id 3 gives "3: t1". Ids
	 * of zero or below, or the inherited showingMappingID flag off, leave it unchanged.
	 */
	public void setMappingID(int mappingID) {
		if (mappingID > 0 && showingMappingID == true) {
			label.setText(new StringBuilder().append(mappingID).append(": ").append(label.getText()).toString());
			validate();
		}
	}
	
	@Override
	public void validate() {
		layout.setConstraint(label, new Rectangle(5, 5, -1, -1));
		super.validate();
	}
	
	@Override
	protected boolean useLocalCoordinates() {
		return true;
	}
	
	@Override
	public Dimension getMinimumSize(int wHint, int hHint) {
		return getPreferredSize();
	}
	
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		// The width is the label's larger side plus 10, and the height is always 22.
		int diam = Math.max(label.getSize().width, label.getSize().height) + 10;
		return new Dimension(diam, 22);
	}
	
	/**
	 * Spreads the twelve anchor offsets clockwise: 1 to 5 along the top at quarter widths, 6 at
	 * right middle, 7 to 11 along the bottom from right to left, and 12 at left middle. A width of
	 * 40 gives top offsets 0, 10, 20, 30 and 40.
	 */
	private void refreshConnectionAnchors() {
		NodeConnectionAnchor anchor = null;
		int w, h;
		w = getBounds().width/4;
		h = getBounds().height/2;
		for (int i = 1; i < 6; i++) {
			anchor = (NodeConnectionAnchor) connectionAnchors.get(i);
			anchor.setOffsetH((i-1)*w);
			anchor.setOffsetV(0);
		}
		anchor = (NodeConnectionAnchor) connectionAnchors.get(6);
		anchor.setOffsetH(getBounds().width-1);
		anchor.setOffsetV(h);
		for (int i = 7; i < 12; i++) {
			anchor = (NodeConnectionAnchor) connectionAnchors.get(i);
			anchor.setOffsetH((11-i)*w);
			anchor.setOffsetV(getBounds().height-1);
		}
		anchor = (NodeConnectionAnchor) connectionAnchors.get(12);
		anchor.setOffsetH(0);
		anchor.setOffsetV(h);
	}
	
}
