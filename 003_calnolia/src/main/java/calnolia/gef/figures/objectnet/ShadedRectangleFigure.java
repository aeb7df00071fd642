/*
 * Rectangle filled with a vertical gradient from gradientColorStart at the top to gradientColorEnd
 * at the bottom, both set through setGradientColor. fillShape sets these on the Graphics only for
 * the fill and then resets them.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.graphics.Color;

public class ShadedRectangleFigure extends RectangleFigure
{
	protected Color gradientColorStart;
	protected Color gradientColorEnd;
	
	/**
	 * Sets the gradient colors for the object
	 * 
	 * @param gradientColorStart
	 * @param gradientColorEnd
	 */
	public void setGradientColor(Color gradientColorStart, Color gradientColorEnd)
	{
		this.gradientColorStart = gradientColorStart;
		this.gradientColorEnd = gradientColorEnd;
	}

	/**
	 * @param graphics
	 * @see org.eclipse.draw2d.Shape#fillShape(org.eclipse.draw2d.Graphics)
	 */
	protected void fillShape(Graphics graphics)
	{
		Color oldForegroundColor = getForegroundColor();
		Color oldBackgroundColor = getBackgroundColor();

		// A null end leaves the color the Graphics already holds in use for that end of the
		// gradient.
		if (gradientColorStart != null)
		{
			graphics.setForegroundColor(gradientColorStart);			
		}
		
		if (gradientColorEnd != null)
		{
			graphics.setBackgroundColor(gradientColorEnd);
		}
		
		// In XOR mode the rectangle is filled solid in the background color instead of with a
		// gradient.
		if (graphics.getXORMode()) {
			graphics.fillRectangle(getBounds());
		} else {
			graphics.fillGradient(getBounds(), true);
		}

		// The Graphics is reset to the figure's own colors, not to the ones it held on entry, so
		// the outline drawn next uses the figure's foreground.
		graphics.setForegroundColor(oldForegroundColor);
		graphics.setBackgroundColor(oldBackgroundColor);
	}

	/**
	 * @param graphics
	 * @see org.eclipse.draw2d.Shape#outlineShape(org.eclipse.draw2d.Graphics)
	 */
	protected void outlineShape(Graphics graphics)
	{
		super.outlineShape(graphics);
	}
}
