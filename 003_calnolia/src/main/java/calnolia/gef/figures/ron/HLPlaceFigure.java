/*
 * Draws a place as a shaded background rectangle with an orb and a one-letter type label centered
 * on its top edge, the bold name below them, and a content pane that stacks child figures. All
 * five parts sit in an XYLayout whose constraints updateLayout recomputes, and both validate and
 * getPreferredSize call it, so the sizes follow the current name and children. setType picks the
 * letter and the gradient colors, and both connection anchors chop against the whole figure's
 * bounds.
 */
package calnolia.gef.figures.ron;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

import calnolia.gef.figures.objectnet.NodeFigure;
import calnolia.gef.figures.objectnet.Orb;
import calnolia.gef.figures.objectnet.ShadedRectangleFigure;

import zenronor.HLPlaceType;

/**
 * This PlaceFigure is an editor's representation of the
 * Place and the visual design of the Place element as seen
 * within an editor.
 */
public class HLPlaceFigure extends NodeFigure 
{
	/** a constant for net type places. */
	protected static final int NET_TYPE = 0;
	
	/** a constant for rule type places. */	
	protected static final int RULE_TYPE = 1;
	
	/**
	 * the minimum width of the figure without the additional border widths.
	 */
	protected static final int MINIMUM_WIDTH = 100;
	
	/** the radius of the orb shown on the outline of this Place figure. */
	protected static final int RADIUS = 30;
	
	/** the margin between the surrounding rectangle and the PlaceFigure labels and children. */
	protected static final int MARGIN = 10;

	/** the shaded background figure. */
	protected ShadedRectangleFigure backgroundRectangle;
	
	/** the RectangleFigure that is the contentPane of this Place figure. */
	protected RectangleFigure contentRectangle;
	
	/** the orb shown on the outline of this Place figure. */
	protected Orb orb;
	
	/** Label used for the Place's type */
	protected Label typeLabel;

	/** Bold name font and gradient colors, shared by all place figures */
	private static Font nameFont;
	private static Color netGradientStart, netGradientEnd, ruleGradientStart, ruleGradientEnd;

	/** 
	 * Creates a new Place figure.
	 */
	public HLPlaceFigure() 
	{	
		// XYLayout places nothing by itself; every child needs a constraint, and updateLayout
		// supplies them.
		layout = new XYLayout();
		setLayoutManager(layout);
		setOutline(false);
		setFill(false);
		setOpaque(false);
		setBackgroundColor(ColorConstants.white);
		setForegroundColor(ColorConstants.black);
		
		// background rectangle
		backgroundRectangle = new ShadedRectangleFigure();
		backgroundRectangle.setOutline(true);
		backgroundRectangle.setOpaque(true);
		backgroundRectangle.setFill(true);
		
		backgroundRectangle.setForegroundColor(new Color(null, 255, 255, 255));
		backgroundRectangle.setForegroundColor(new Color(null, 200, 200, 200));
		
		add(backgroundRectangle);
		
		// content rectangle, in front of the others, with text labels
		contentRectangle = new RectangleFigure();
		contentRectangle.setOutline(false);
		contentRectangle.setOpaque(false);
		contentRectangle.setFill(false);
		FlowLayout flowLayout = new FlowLayout();
		// A vertical flow stacks child figures top to bottom, centered, with 5 pixels between
		// them.
		flowLayout.setHorizontal(false);
		flowLayout.setMinorSpacing(5);
		flowLayout.setMajorAlignment(FlowLayout.ALIGN_CENTER);
		
		contentRectangle.setLayoutManager(flowLayout);
		add(contentRectangle);
		
		// Place name label
		nameLabel = new Label(" ");
		nameLabel.setFont(JFaceResources.getFont("Sans12Bold"));
		Font initialFont = nameLabel.getFont();
		// The registry font's data is switched to bold and a new Font is built from it, so the
		// name is bold whatever style the registry entry has.
		if (nameFont == null) {
			FontData[] fontData = initialFont.getFontData();
			for (int i = 0; i < fontData.length; i++)
			    fontData[i].setStyle(SWT.BOLD);
			nameFont = new Font(null, (FontData[]) fontData);
		}
		nameLabel.setFont(nameFont);
		
		add(nameLabel);
		
		// Symbol
		orb = new Orb();
		add(orb);
		
		// updateLayout gives the type label the same box as the orb, so its letter is drawn on top
		// of the orb.
		typeLabel = new Label(" ");
		typeLabel.setFont(JFaceResources.getFont("Sans14Bold"));		
		add(typeLabel);


		// Incoming connection anchor
		incomingConnectionAnchor = new ChopboxAnchor(this);
		
		// Outgoing connection anchor
		outgoingConnectionAnchor = new ChopboxAnchor(this);
	}
	
	
	/**
	 * Set the Place type.
	 */
	public void setType(HLPlaceType t){
		Color colorGradientStart;
		Color colorGradientEnd;
		
		// A null type throws a NullPointerException here, and any type other than NET_LITERAL is
		// treated as a rule place and shown as R.
		if (netGradientStart == null) {
			netGradientStart = new Color(null, 183, 226, 250);
			netGradientEnd = new Color(null, 37, 148, 254);
			ruleGradientStart = new Color(null, 198, 250, 183);
			ruleGradientEnd = new Color(null, 86, 254, 37);
		}
		if(t.equals(HLPlaceType.NET_LITERAL)) {
			typeLabel.setText("O");
			colorGradientStart = netGradientStart;
			colorGradientEnd = netGradientEnd;
		}else{
			typeLabel.setText("R");
			colorGradientStart = ruleGradientStart;
			colorGradientEnd = ruleGradientEnd;
		}
		backgroundRectangle.setForegroundColor(ColorConstants.gray);
		backgroundRectangle.setGradientColor(colorGradientStart, colorGradientEnd);
		// The orb's fill matches the gradient's start color.
		orb.setBackgroundColor(colorGradientStart);
	}

	/** 
	 * Updates the sizes of the component figures and sizes the
	 * entire figure to be centered when it might have been resized.
	 * This method is called from validate();
	 */
	protected void updateLayout() 
	{
		int w = Math.max(MINIMUM_WIDTH,nameLabel.getPreferredSize().width);
		w = Math.max(w,contentRectangle.getPreferredSize().width);
		w = w + 2*MARGIN;
		
		// The orb is centered at the top. With a 60-wide name and an 80-wide content pane, w =
		// max(100, 60, 80) + 20 = 120, so the orb box starts at x = (120 - 30) / 2 = 45.
		layout.setConstraint(orb,new Rectangle((w-RADIUS)/2,0,RADIUS,RADIUS));
		layout.setConstraint(typeLabel, new Rectangle((w-RADIUS)/2, 0, RADIUS, RADIUS));
		int y = nameLabel.getPreferredSize().height+5;
		
		// A width and height of -1 make XYLayout use the label's preferred size, and the name
		// starts at y = RADIUS, where the orb box ends.
		layout.setConstraint(nameLabel, new Rectangle(MARGIN, RADIUS, -1, -1));

		layout.setConstraint(contentRectangle,
				new Rectangle(MARGIN, RADIUS + y, w, -1));
		
		// The background starts at y = 2*MARGIN = 20, so the 30-high orb sticks 20 pixels above
		// it. With a 16-high name and a 40-high content pane, y = 21 and h = 40 + 21 + 20 = 81, so
		// the background ends at 101.
		int h = contentRectangle.getPreferredSize().height+y + 2*MARGIN;
		layout.setConstraint(backgroundRectangle, 
				new Rectangle(0, 2*MARGIN, w, h));
	}

	// @see org.eclipse.draw2d.IFigure#validate()
	public void validate() 
	{
		// Constraints must be updated before super.validate lays out the children, or the layout
		// would use stale sizes.
		updateLayout();
		super.validate();
	}

	/**
	 * Returns the contentPane to which figures representing children will be added.
	 */
	public RectangleFigure getContentPane() 
	{
		return contentRectangle;
	}
	
	public Rectangle getLabelClientArea ()
	{
		return nameLabel.getClientArea();
	}
	
	public Dimension getPreferredSize (int wHint, int hHint)
	{
		updateLayout();
		int w = Math.max(MINIMUM_WIDTH, nameLabel.getPreferredSize().width);
		w = Math.max(w, contentRectangle.getPreferredSize().width);
		w = w + 2*MARGIN;
		// This height meets the background's bottom only because RADIUS + MARGIN equals 4*MARGIN.
		// For the same 16 and 40, h = 30 + 10 + 40 + 16 + 5 = 101. Both size hints are ignored.
		int h = RADIUS + MARGIN + contentRectangle.getPreferredSize().height + nameLabel.getPreferredSize().height + 5;
		return new Dimension(w, h);
	}
}
