/*
 * Places an arc label at the middle of a connection's point list, shifted by the offset passed to
 * the constructor.
 */
package calnolia.objectnetview.figures;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.MidpointLocator;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

public class ONArcLabelMidPointLocator extends MidpointLocator
{
	String text;
	Point offset;
	public ONArcLabelMidPointLocator(String text, Point offset, PolylineConnection arcFigure)
	{
		super(arcFigure, 0);
		this.text = text;
		this.offset = offset;
	}
	/**
	 * For an odd point count the middle point is used (5 points gives index 2). For an even count
	 * it takes the halfway point between indices n/2-1 and n/2 (4 points gives indices 1 and 2).
	 * The result is in absolute coordinates before the offset is added.
	 */
	@Override
	protected Point getReferencePoint()
	{
		Connection conn = getConnection();
		Point p = Point.SINGLETON;
		int pointsSize = conn.getPoints().size();
		if(pointsSize % 2 != 0){
			p = conn.getPoints().getPoint(pointsSize / 2);
			conn.translateToAbsolute(p);
		} else {
			Point p1 = conn.getPoints().getPoint(pointsSize / 2 -1);
			Point p2 = conn.getPoints().getPoint(pointsSize / 2);
			conn.translateToAbsolute(p1);
			conn.translateToAbsolute(p2);
			p.x = (p2.x - p1.x) / 2 + p1.x;
			p.y = (p2.y - p1.y) / 2 + p1.y;
		}
		return p.translate(offset.x, offset.y);
	}
}
