/*
 * Thickens an arc's line to 3 pixels while it is selected and sets it back to 1 when deselected,
 * by hooking the endpoint policy's selection-handle methods and changing the host's connection
 * figure.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

public class HLArcEndpointEditPolicy extends ConnectionEndpointEditPolicy {

	/**
	 * @see ConnectionEndpointEditPolicy#addSelectionHandles()
	 */

	protected void addSelectionHandles() {
		super.addSelectionHandles();
		getConnectionFigure().setLineWidth(3);
	}

	protected PolylineConnection getConnectionFigure() {
		PolylineConnection con = (PolylineConnection) ((GraphicalEditPart) getHost())
				.getFigure();
		// A new decoration is made and set as source decoration on every call, so each select and
		// deselect replaces the one set before.
		PolygonDecoration decoration = new PolygonDecoration();
		// Setting the SourceDecoration
		con.setSourceDecoration(decoration);
		return con;
	}

	/**
	 * @see ConnectionEndpointEditPolicy#removeSelectionHandles()
	 */

	protected void removeSelectionHandles() {
		super.removeSelectionHandles();
		getConnectionFigure().setLineWidth(1);
	}

}
