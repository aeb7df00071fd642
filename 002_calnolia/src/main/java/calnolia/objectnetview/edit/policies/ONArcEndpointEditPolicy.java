package calnolia.objectnetview.edit.policies;

import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * A policy used to show the source of connections when it is selected.
 */
public class ONArcEndpointEditPolicy extends ConnectionEndpointEditPolicy {
	
	/**
	 * Constructs the endpoint edit policy.
	 */
	public ONArcEndpointEditPolicy() {
		super();
	}
	
	/**
	 * Adds the Connection's Selection Handles to the Connection figure, as well
	 * as the Endpoint targeting feedback. The Connection selection handle is a
	 * ConnectionEndpointLocator which is used to display the Connection
	 * endpoints. The target feedback is just the feedback shown when a request
	 * enters the figure's area, but it is stopped before reaching the figure.
	 * 
	 * @see SelectionEditPolicy#showSelection()
	 */
	protected void addSelectionHandles() {
		super.addSelectionHandles();
		getConnectionFigure().setLineWidth(2);	// change arc width
	}

	/**
	 * Returns the connection figure.
	 * 
	 * @return The connection figure.
	 */
	protected PolylineConnection getConnectionFigure() {
		PolylineConnection con = (PolylineConnection)((GraphicalEditPart)getHost()).getFigure();
		PolygonDecoration decoration=new PolygonDecoration();
		// the arrowhead marks the arc's target (the node parts draw source = ONArc source)
		con.setTargetDecoration(decoration);
		return con;
	}
	
	/**
	 * Removes the Connection's ConnectionEndpointLocator from the
	 * SelectionHandle layer's, as well as the Connection figure's target
	 * feedback. The actual SelectionHandles are removed when the
	 * GraphicalEditPart ceases to be selected.
	 * 
	 * @see SelectionEditPolicy#hideSelection()
	 */
	protected void removeSelectionHandles() {
		super.removeSelectionHandles();
		getConnectionFigure().setLineWidth(1);   // change arc width
	}
	

}
