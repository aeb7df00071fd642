/*
 * Draws a relationship as a gray, antialiased polyline connection and keeps the relationship name
 * as the text of a Label, which setName and getName write and read.
 */
package calnolia.gef.figures.ron;

import org.eclipse.draw2d.ConnectionEndpointLocator;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * This Figure is used to display connections.
 */
public class HLArcFigure extends PolylineConnection
{	
	/** a label storing the name of this relationship. */		
	protected Label relationshipLabel;
	
	/**
	 * Creates a new HLArcFigure with the given name.
	 * @param name the name of the relationship
	 */
	public HLArcFigure (String name)
	{
		setForegroundColor(new Color(null, 128, 128, 128));
		
		ConnectionEndpointLocator relationshipLocator = 
			new ConnectionEndpointLocator(this, false);
		// The locator is bound to the source end (the false argument) and is offset 5 pixels along
		// the line and 10 pixels across it.
		relationshipLocator.setUDistance(5);
		relationshipLocator.setVDistance(10);
		relationshipLabel = new Label (name);
	}
	
	public void paint (Graphics g)
	{
		// Antialiasing has to be set on the Graphics before the superclass draws the polyline, or
		// the line is drawn without it.
		g.setAntialias(SWT.ON);
		super.paint(g);
	}
	
	/**
	 * Changes the name of this relationship.
	 * @param name the new name
	 */
	public void setName (String name)
	{
		relationshipLabel.setText(name);
	}
	
	/**
	 * Returns the name of this relationship.
	 * @return the name
	 */
	public String getName ()
	{
		return relationshipLabel.getText();
	}
}
