/*
 * Draws a place as a token circle with its name centred beneath it. The inner circle figure shows
 * the token count and sizes itself around that text. The outer figure places both children in
 * validate from their current sizes and reports a preferred size that just encloses them. Setters
 * change label text and then call validate so positions follow. Connections attach to the circle
 * outline through anchor 0.
 */
package calnolia.objectnetview.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.EllipseAnchor;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

import calnolia.figures.AbstractNodeFigure;
import calnolia.figures.NodeConnectionAnchor;

public class ONPlaceFigure extends AbstractNodeFigure {
	
	public static final int NUMBER_OF_ANCHORS = 4;
	
	protected Label label;
	protected XYLayout layout = new XYLayout();
	
	private TokenEllipse tokenEllipse;
	
	public ONPlaceFigure() {
		this.setLayoutManager(layout);
		this.setOutline(false);
		
		tokenEllipse = new TokenEllipse();
		tokenEllipse.setBackgroundColor(ColorConstants.lightGray);

		connectionAnchors.put(0, new EllipseAnchor(tokenEllipse));
		
		label = new Label("  ");
		add(tokenEllipse);
		add(label);
	}
	
	public void setName(String name) {
		if (name == null) label.setText("  ");
		else label.setText(new StringBuilder().append(" ").append(name).append(" ").toString());
		validate();
	}

	public void setTokens(int tokens) {
		this.tokenEllipse.setTokens(tokens);
		validate();
	}
	
	/**
	 * Prefixes the current label text, so it must run after setName: id 2 with name p1 gives "2:
	 * p1 ". Ids of zero or below, or the inherited showingMappingID flag off, leave the label
	 * unchanged.
	 */
	public void setMappingID(int mappingID) {
		if (mappingID > 0 && showingMappingID == true) {
			label.setText(new StringBuilder().append(mappingID).append(":").append(label.getText()).toString());
			validate();
		}
	}
	
	/**
	 * Centres the circle horizontally one pixel from the top and puts the label below it with a 5
	 * pixel gap; a figure 60 wide with a 30 wide circle puts the circle at x 15. The -1 sizes let
	 * each child keep its preferred size.
	 */
	@Override
	public void validate() {
		layout.setConstraint(tokenEllipse, new Rectangle((this.getSize().width - tokenEllipse.getSize().width)/2, 1, -1, -1));
		layout.setConstraint(label, new Rectangle((this.getSize().width - label.getSize().width)/2, tokenEllipse.getSize().height+5, -1, -1));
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
	
	/**
	 * Uses the children's current sizes, so it depends on their having been laid out; a 30x30
	 * circle and a 40x15 label give 40x50.
	 */
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		int width = Math.max(tokenEllipse.getSize().width, label.getSize().width);
		int height = tokenEllipse.getSize().height + label.getSize().height + 5;
		return new Dimension(width, height);
	}
	
	
	private static class TokenEllipse extends Ellipse {
		Label label;
		XYLayout layout = new XYLayout();
		
		public TokenEllipse() {
			this.setLayoutManager(layout);
			this.setOpaque(false);
			this.setBackgroundColor(ColorConstants.white);
			label = new Label(" ");
			add(label);
		}

		public void setTokens(int tokens) {
			// Zero tokens show as blank spaces instead of 0.
			if (tokens == 0) label.setText("   ");
			else label.setText(new StringBuilder().append(" ").append(tokens).append(" ").toString());
			validate();
		}
		
		@Override
		protected boolean useLocalCoordinates() {
			return true;
		}

		@Override
		public void validate() {
			layout.setConstraint(label, new Rectangle(5, (this.getSize().height - label.getSize().height)/2, -1, -1));
			super.validate();
		}

		@Override
		public Dimension getPreferredSize(int wHint, int hHint) {
			// The diameter is the label's larger side plus 10, so a 20x15 label gives 30x30, which
			// leaves room for the 5 pixel left inset.
			int diam = Math.max(label.getSize().width, label.getSize().height) + 10;
			return new Dimension(diam, diam);
		}
		
		@Override
		public Dimension getMinimumSize(int wHint, int hHint) {
			return getPreferredSize();
		}
	}
	
	/**
	 * Sets anchors 1 to 4 to the top middle, right middle, bottom middle and left middle of the
	 * bounds; a 40x30 figure gives (20,0), (39,15), (20,29) and (0,15).
	 */
	private void refreshConnectionAnchors() {
		NodeConnectionAnchor anchor = null;
		int w, h;
		w = getBounds().width/2;
		h = getBounds().height/2;
		anchor = (NodeConnectionAnchor) connectionAnchors.get(1);
		anchor.setOffsetH(w);
		anchor.setOffsetV(0);
		anchor = (NodeConnectionAnchor) connectionAnchors.get(2);
		anchor.setOffsetH(getBounds().width-1);
		anchor.setOffsetV(h);
		anchor = (NodeConnectionAnchor) connectionAnchors.get(3);
		anchor.setOffsetH(w);
		anchor.setOffsetV(getBounds().height-1);
		anchor = (NodeConnectionAnchor) connectionAnchors.get(4);
		anchor.setOffsetH(0);
		anchor.setOffsetV(h);
	}
	
}
