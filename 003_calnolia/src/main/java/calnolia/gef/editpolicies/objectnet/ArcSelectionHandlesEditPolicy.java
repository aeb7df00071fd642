package calnolia.gef.editpolicies.objectnet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy;
import org.eclipse.gef.handles.BendpointMoveHandle;

/**
 * Selection feedback of an arc (HL arc or ON arc): while the arc is selected, a handle is shown on
 * each of its bendpoints. The endpoint handles come from the arc's endpoint policy.
 */
public class ArcSelectionHandlesEditPolicy extends SelectionHandlesEditPolicy {

	/**
	 * @see SelectionHandlesEditPolicy#createSelectionHandles()
	 */
	protected List createSelectionHandles() {
		List list = new ArrayList();
		ConnectionEditPart connection = (ConnectionEditPart) getHost();
		PointList points = ((Connection) ((GraphicalEditPart) getHost()).getFigure()).getPoints();
		// the first and the last point are the endpoints, the points between are the bendpoints
		for (int i = 1; i < points.size() - 1; i++) {
			list.add(new BendpointMoveHandle(connection, i - 1, i));
		}
		return list;
	}
}
