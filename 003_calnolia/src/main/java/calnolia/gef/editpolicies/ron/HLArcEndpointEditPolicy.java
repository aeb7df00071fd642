/*
 * Marks a selected high-level arc by drawing it thicker. Adding selection handles sets line width
 * 2, and removing them restores width 1. Both steps go through getConnectionFigure, which casts
 * the host figure to PolylineConnection. Each call also puts a new PolygonDecoration on the
 * connection's source end.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

public class HLArcEndpointEditPolicy extends ConnectionEndpointEditPolicy {
	/**
	 * @see org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy#addSelectionHandles()
	 */
	@Override
	protected void addSelectionHandles() {
		super.addSelectionHandles();
		getConnectionFigure().setLineWidth(2);
	}

	protected PolylineConnection getConnectionFigure() {
		// The host must be a GraphicalEditPart whose figure is a PolylineConnection; otherwise the
		// cast throws.
		PolylineConnection con = (PolylineConnection) ((GraphicalEditPart) getHost()).getFigure();

		PolygonDecoration decoration = new PolygonDecoration();

		con.setSourceDecoration(decoration);

		return con;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy#removeSelectionHandles()
	 */
	@Override
	protected void removeSelectionHandles() {
		super.removeSelectionHandles();
		getConnectionFigure().setLineWidth(1);
	}
}
