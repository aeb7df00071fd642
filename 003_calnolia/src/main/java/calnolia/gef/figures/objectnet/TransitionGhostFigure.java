/*
 * Grey copy of a transition that carries only the source's name. makeGhostShape is applied to the
 * whole figure, and then a solid line style and grey foreground are set, replacing the fire color
 * that super() applied.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;

/**
 * The ghost of a transition.
 */
public class TransitionGhostFigure extends TransitionFigure
{
	public TransitionGhostFigure(TransitionFigure transitionFigure)
	{
		super();
		
		setName(transitionFigure.getName());
		nameLabel.setForegroundColor(ColorConstants.gray);

		FigureUtilities.makeGhostShape(this);
		setLineStyle(Graphics.LINE_SOLID);
		setForegroundColor(ColorConstants.gray);
	}
}
