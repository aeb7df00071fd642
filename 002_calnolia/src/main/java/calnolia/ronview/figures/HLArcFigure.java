/*
 * Draws an arc as a polyline that copies its anchors from a given connection, routes through
 * bendpoints, and carries a rectangle without an outline at its midpoint to hold label content.
 */
package calnolia.ronview.figures;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.MidpointLocator;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RectangleFigure;

public class HLArcFigure extends PolylineConnection{

	/**
	 * 
	 * @param con
	 */
	public HLArcFigure(Connection con) {
		setSourceAnchor(con.getSourceAnchor());
		setTargetAnchor(con.getTargetAnchor());
        // Index 0 places the rectangle at the midpoint of the first segment.
        MidpointLocator locator = new MidpointLocator(this,0);
        RectangleFigure labelFigure = new RectangleFigure();
        labelFigure.setLayoutManager(new BorderLayout());
        labelFigure.setOutline(false);
        add(labelFigure, locator);
        setConnectionRouter(new BendpointConnectionRouter());
        
	}

}
