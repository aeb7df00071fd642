/*
 * Fills an ellipse as a shaded sphere. First it draws concentric filled circles from largest to
 * smallest, each brighter than the last. Then it adds a white glare disc above the centre, drawn
 * row by row with falling alpha. In XOR mode it uses the plain Ellipse fill instead. The outline
 * is drawn antialiased in the figure's foreground color.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class Orb extends Ellipse {
	/**
	 * @see org.eclipse.draw2d.Shape#fillShape(org.eclipse.draw2d.Graphics)
	 */
	protected void fillShape(org.eclipse.draw2d.Graphics graphics) {
		if (graphics.getXORMode()) {
			super.fillShape(graphics);
			return;
		}
		
		// 0 is SWT.OFF, so the many stacked ovals are filled without antialiasing.
		graphics.setAntialias(0);
		
		Rectangle rect = getBounds();
		
		int x = rect.x + rect.width / 2;
		int y = rect.y + (rect.width) / 2;
			
		// Each ring keeps this hue and saturation; only its brightness is scaled.
		float[] hsv = graphics.getBackgroundColor().getRGB().getHSB();
		
		int radius = rect.width;
		
		// Borders
		Color previous = null;
		for (int i = radius; i > 1; --i)
		{
			// With radius 40, the outermost circle (i = 40) gets v = 1 - 40/160 = 0.75 and the
			// innermost (i = 2) gets about 0.99. Drawing the largest first lets each smaller,
			// brighter circle cover the middle of the one before.
			float v = 1.0f - i / (float) (radius * 4.0f);
			Color ring = new Color(null, new RGB(hsv[0], hsv[1], hsv[2] * v));
			graphics.setForegroundColor(ring);
			graphics.setBackgroundColor(ring);
			graphics.fillOval(x - i / 2, y - i / 2, i, i);
			if (previous != null)
				previous.dispose();
			previous = ring;
		}
		
		int glareRadius = 2 * radius / 5;
		int startY = y - radius / 6;
		int centerX = x;

		graphics.setForegroundColor(ColorConstants.white);
		graphics.setBackgroundColor(ColorConstants.white);
		if (previous != null)
			previous.dispose();
		// Glare
		int alpha = 255;
		int finalY = startY + glareRadius;
		
		for (int cy = startY - glareRadius; cy <= finalY; cy++)
		{
			// Alpha falls by a fixed integer step before each row. With radius 40, glareRadius is
			// 16 and the step is 255/32 = 7, so the 33 rows run from alpha 248 down to 24.
			alpha -= (int) ((255) / ((glareRadius * 2)));
			
			int a2 = glareRadius * glareRadius;
			// Each row is a trapezoid whose half-widths are the rounded chord half-widths at cy
			// and cy + 1. Stacked together, the rows approximate a disc centred at (centerX,
			// startY).
			int value1 = (int) (Math.sqrt(a2 - ((cy - startY) * (cy - startY))) + 0.5);
			int value2 = (int) (Math.sqrt(a2 - ((cy - startY + 1) * (cy - startY + 1))) + 0.5);
			
			graphics.setAlpha(alpha);
			graphics.fillPolygon(new int[] {
				centerX - value1, cy,
				centerX + value1, cy,																				
				centerX + value2, cy + 1,
				centerX - value2, cy + 1
			});
		}
		
		// Full opacity is restored so later drawing on the same Graphics is not faded.
		graphics.setAlpha(255);
	}
	
	/**
	 * @see org.eclipse.draw2d.Shape#outlineShape(org.eclipse.draw2d.Graphics)
	 */
	protected void outlineShape(Graphics graphics)
	{
		graphics.setAntialias(SWT.ON);
		graphics.setForegroundColor(getForegroundColor());
		super.outlineShape(graphics);
	}
}
