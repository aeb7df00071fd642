/*
 * Turns antialiasing on in the Graphics before Ellipse paints. The setting stays on that Graphics
 * for everything super.paint draws.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.SWT;

/**
 * An Ellipse that is antialiased
 */
public class AntialiasedEllipse extends Ellipse
{
	/**
	 * @see org.eclipse.draw2d.Ellipse#paint(org.eclipse.draw2d.Graphics)
	 */
	public void paint(Graphics graphics)
	{
		graphics.setAntialias(SWT.ON);
		super.paint(graphics);
	}
}
