/*
 * Draws an arc as a polyline connection whose ends reuse the anchors of a given connection, with a
 * label at its midpoint showing the weight. Mouse presses, moves and drags on the arc are written
 * into the shared positions held by Mouse, so other code can read where the pointer is or was last
 * clicked.
 */
package calnolia.objectnetview.figures;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MidpointLocator;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RectangleFigure;

import calnolia.figures.Mouse;

public class ONArcFigure extends PolylineConnection {
	
	protected Label label;
	
	public ONArcFigure(Connection con) {
		super();
		label = new Label("");
		
		this.setSourceAnchor(con.getSourceAnchor());
		this.setTargetAnchor(con.getTargetAnchor());
		
		// Index 0 puts the label box at the midpoint of the first segment of the polyline.
		MidpointLocator locator = new MidpointLocator(this, 0);
		RectangleFigure labelFigure = new RectangleFigure();
		labelFigure.setLayoutManager(new BorderLayout());
		labelFigure.setOutline(false);
		labelFigure.add(label, BorderLayout.CENTER);
		this.add(labelFigure, locator);
		
		
		this.addMouseListener(new MouseListener.Stub() {
			@Override
			public void mousePressed(MouseEvent me) {
				Mouse.getClickPosition().x = me.x;
				Mouse.getClickPosition().y = me.y;
				super.mousePressed(me);
			}
		});
		this.addMouseMotionListener(new MouseMotionListener.Stub() {
			@Override
			public void mouseMoved(MouseEvent me) {
				Mouse.getCurrentPosition().x = me.x;
				Mouse.getCurrentPosition().y = me.y;
				super.mouseMoved(me);
			}
			@Override
			public void mouseDragged(MouseEvent me) {
				Mouse.getCurrentPosition().x = me.x;
				Mouse.getCurrentPosition().y = me.y;
				super.mouseDragged(me);
			}
		});

		// Routes the line through any bendpoints set as its routing constraint.
		this.setConnectionRouter(new BendpointConnectionRouter());
	}
	
	public void setWeight(int weight) {
		// Weight 1 leaves the label blank; any other value shows as digits, so 3 gives "3".
		if (weight == 1) label.setText("");
		else label.setText(new StringBuilder().append(weight).toString());
	}
	
	
	
}
