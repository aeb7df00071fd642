/*
 * Draws a transition as a transparent rectangle that holds a name label above a kind label, placed
 * by an XY layout, with a horizontal line across its middle. Setting either label calls validate,
 * which places the labels again. Connections attach to the whole rectangle through a chopbox
 * anchor.
 */
package calnolia.ronview.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

import zenronor.HLTransitionKind;

public class HLTransitionFigure extends RectangleFigure {
	public static final int NUMBER_OF_ANCHORS = 12;

	protected Label nameLabel;
	protected Label kindLabel;
	
	protected XYLayout layout = new XYLayout(); 
	
	protected ConnectionAnchor connectionAnchor;

	public HLTransitionFigure() {		
		
		setLayoutManager(layout);		
		setBackgroundColor(ColorConstants.white);
		setOpaque(false);
		
		connectionAnchor = new ChopboxAnchor(this);
		nameLabel = new Label(" ");
		kindLabel = new Label(" ");
		
		add(nameLabel);
		add(kindLabel);
	}

	/**
	 * 
	 * @param name
	 */
	public void setName(String name) {
		if (name != null)
			nameLabel.setText(name);
		else
			nameLabel.setText(" ");
		validate();
	}
	
	public void setKind(HLTransitionKind kind) {
		// A null kind is shown as kind=null, through string concatenation.
		kindLabel.setText("kind="+kind);
		validate();
	}

	

	/**
	 * places the name label at the top and the kind label below it
	 */
	 @Override 
	 public void validate() {		 		 
		 layout.setConstraint(nameLabel, new Rectangle(5,5,-1,-1));
		 // The kind label's y comes from the name label's current height: a name label 15 high
		 // puts the kind label at 5+15+5 = 25.
		 layout.setConstraint(kindLabel, new Rectangle(5,5+nameLabel.getBounds().height+5,-1,-1));
	    super.validate();
	 }
	 
		@Override
		protected boolean useLocalCoordinates() {
			return true;
		}
		
		public Dimension getMinimumSize(int wHint, int hHint) {
			return getPreferredSize();
		}	

		/**
		 * compute the preferred size.
		 * 
		 */
		public Dimension getPreferredSize(int wHint, int hHint) {
			// Adds 5 pixels on each side. The extra 15 in height covers the top margin, the gap
			// and the bottom margin, 5 each, so labels 40 and 60 wide and 15 high give 70x45.
			int width = Math.max(nameLabel.getSize().width , kindLabel.getSize().width) + 5 *2;
			return new Dimension(width, nameLabel.getSize().height + kindLabel.getSize().height+15);
		}
		

	public ConnectionAnchor getConnectionAnchor() {
		return connectionAnchor;
	}
	
	/**
	 * draws a horizontal line through the middle of the figure
	 */
	@Override
	protected void paintChildren(Graphics graphics) {
		super.paintChildren(graphics);        
		// The line is drawn after the children, so it lies over the labels.
		graphics.drawLine(0, getBounds().height/2, getBounds().width-1, getBounds().height/2);
	}

}
