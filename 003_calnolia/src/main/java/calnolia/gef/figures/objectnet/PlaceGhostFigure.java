/*
 * Builds a grey copy of a given PlaceFigure from its name, its label fonts and its token count,
 * with a plain ghosted Ellipse instead of the Orb shading. After super() returns, the layout,
 * nameLabel, placeEllipse and tokenLabel fields are reassigned to new children, so later
 * updateLayout calls position these.
 */
package calnolia.gef.figures.objectnet;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;

public class PlaceGhostFigure extends PlaceFigure
{
	public PlaceGhostFigure(PlaceFigure placeFigure)
	{
		super();
		
		layout = new XYLayout();
		setLayoutManager(layout);
		
		nameLabel = new Label(placeFigure.getName());
		nameLabel.setFont(placeFigure.nameLabel.getFont());
		nameLabel.setForegroundColor(ColorConstants.gray);

		add(nameLabel);

		setBackgroundColor(ColorConstants.white);
		setOpaque(false);
		setOutline(false);
		setFill(false);
		
		placeEllipse = new Ellipse();
		placeEllipse.setLineStyle(Graphics.LINE_SOLID);
		placeEllipse.setForegroundColor(ColorConstants.gray);
		FigureUtilities.makeGhostShape(placeEllipse);
		add(placeEllipse);
		
		tokenLabel = new Label("");
		tokenLabel.setFont(placeFigure.tokenLabel.getFont());
		tokenLabel.setForegroundColor(ColorConstants.gray);
		// This call must come after nameLabel, placeEllipse and tokenLabel are reassigned, because
		// setTokens runs updateLayout, which reads all three fields.
		setTokens(placeFigure.getTokens());

		add(tokenLabel);
	}
}
