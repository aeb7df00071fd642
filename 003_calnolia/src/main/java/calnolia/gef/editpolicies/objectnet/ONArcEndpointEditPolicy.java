/*
 * Widens a selected arc's line to two pixels and sets it back to one pixel when the arc is
 * deselected.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

public class ONArcEndpointEditPolicy extends ConnectionEndpointEditPolicy{
	
	@Override
	protected void addSelectionHandles() { 
		super.addSelectionHandles();
		getConnectionFigure().setLineWidth(2);
	} 
	
	/**
	 * Returns the casted host.
	 * @return the connection
	 */
	protected PolylineConnection getConnectionFigure() {
		// Each call also installs a new PolygonDecoration as the host connection's source
		// decoration. As a result, both selecting and deselecting replace whatever source
		// decoration was there before.
		PolylineConnection con = (PolylineConnection)((GraphicalEditPart)getHost()).getFigure(); 
		PolygonDecoration decoration = new PolygonDecoration();
		con.setSourceDecoration(decoration );
		return con;
	}
	
	@Override
	protected void removeSelectionHandles() { 
		super.removeSelectionHandles();	
		getConnectionFigure().setLineWidth(1);
	} 
}
