/*
 * Rectangular transition node. It is filled with a vertical gradient from its foreground color
 * down to a darker background color, both derived in setColor. setFireColor picks between two
 * fixed colors unless rule mode is on. The outline is red while glowing and black otherwise. The
 * name label sits at (5, 5), and the size follows the label. Connections anchor on the whole
 * rectangle.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

public class TransitionFigure extends NodeFigure {
	boolean fireColor;
	private Color gradientBackground;
	private static Color canFireColor;
	private static Color cannotFireColor;

	public TransitionFigure() {
		super();

		incomingConnectionAnchor = new ChopboxAnchor(this);
		outgoingConnectionAnchor = new ChopboxAnchor(this);

		setFireColor(false);
		setRuleMode(false);
	}

	/**
	 * @see org.eclipse.draw2d.Shape#fillShape(org.eclipse.draw2d.Graphics)
	 */
	protected void fillShape(Graphics graphics) {
		if (graphics.getXORMode()) {
			graphics.fillRectangle(getBounds());
		} else {
			graphics.fillGradient(getBounds(), true);
		}
	}

	/**
	 * @see org.eclipse.draw2d.Shape#outlineShape(org.eclipse.draw2d.Graphics)
	 */
	protected void outlineShape(Graphics graphics) {
		if (glow) {
			graphics.setForegroundColor(ColorConstants.red);
		} else {
			graphics.setForegroundColor(ColorConstants.black);
		}
		
		super.outlineShape(graphics);
	}
	
	protected void glowShape(Graphics graphics)
	{
		Rectangle r = getBounds();
		
		// Four nested rectangles, each inset one more pixel, form a 4-pixel border inside the
		// bounds in the current foreground color.
		for (int i = 0; i < 4; ++i)
		{
			int x = r.x + i;
			int y = r.y + i;
			int w = r.width - i * 2;
			int h = r.height - i * 2;
			
			graphics.drawRectangle(x, y, w, h);
		}
	}

	/**
	 * Sets the icon shown on the name label.
	 * 
	 * @param image
	 */
	public void setIcon(Image image) {
		nameLabel.setIcon(image);
	}

	public void validate() {
		layout.setConstraint(nameLabel, new Rectangle(5, 5, -1, -1));

		super.validate();
	}

	public void setFireColor(boolean fireColor)
	{
		this.fireColor = fireColor;
		// In rule mode the flag is stored but the color is left unchanged.
		if (!ruleMode)
		{
			if (canFireColor == null)
			{
				canFireColor = new Color(null, 225, 255, 220);
				cannotFireColor = new Color(null, 255, 170, 170);
			}
			if (fireColor)
				setColor(canFireColor);
			else
				setColor(cannotFireColor);
		}
	}

	public Color getColor() {
		return getForegroundColor();
	}

	public void setColor(Color c)
	{
		// SWT's getHSB gives hue in degrees from 0 to 360 and saturation and brightness from 0 to
		// 1.
		float[] hsv = c.getRGB().getHSB();
		float hue = hsv[0];
		float satuartion = hsv[1];
		float value = hsv[2];
		
		Color fg;
		
		// Hues above 180 get white name text; all others get black.
		if (hue > 180)
			fg = ColorConstants.white;
		else
			fg = ColorConstants.black;
		
		nameLabel.setForegroundColor(fg);
		
		// The background keeps the hue and saturation but is darker; a brightness of 1.0 becomes
		// 0.9 when highlighted and 0.8 otherwise, so the gradient darkens toward the bottom.
		if (highlight)
			value *= .9;
		else
			value *= .8;
		
		// getColor returns this foreground, which is the color passed in, not the darkened
		// background.
		setForegroundColor(c);
			
		Color oldBackground = gradientBackground;
		gradientBackground = new Color(null, new RGB(hue, satuartion, value));
		setBackgroundColor(gradientBackground);
		if (oldBackground != null)
			oldBackground.dispose();
	}

	public Dimension getMinimumSize(int wHint, int hHint) {
		return getPreferredSize();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		// For a label of 60 by 16 this gives a size of 70 by 22.
		int diam = Math.max(nameLabel.getSize().width, nameLabel
			.getSize().height) + 10;

		return new Dimension(diam, 22);
	}
}
