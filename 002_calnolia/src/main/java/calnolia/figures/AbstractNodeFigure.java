/*
 * Draws a node as a rectangle and chooses which of its numbered connection anchors a connection
 * should use. The constructor's mouse listeners write press and move/drag coordinates into the
 * static points held by Mouse, so every node figure updates the same two positions. The
 * no-argument anchor getters pick the anchor nearest the last click (source) or the current
 * pointer (target). The numbered getters look an anchor up by key.
 */
package calnolia.figures;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Point;

public class AbstractNodeFigure extends RectangleFigure
{

  /**
   * Sorted by anchor number, so the nearest-anchor search visits anchors in ascending key order
   * and keeps the lowest-numbered one when distances tie.
   */
  protected TreeMap<Integer, ConnectionAnchor> connectionAnchors = new TreeMap<Integer, ConnectionAnchor>();

  /*
   * Indicates whether the node ID should be displayed
   */
  protected boolean showingMappingID;
  
  
  public AbstractNodeFigure()
  {
    this.addMouseListener(new MouseListener.Stub()
    {
      public void mousePressed(MouseEvent me)
      {
        // The shared Point is mutated in place rather than replaced, so any caller already holding
        // the object returned by Mouse sees the new coordinates.
        Mouse.getClickPosition().x = me.x;
        Mouse.getClickPosition().y = me.y;
        super.mousePressed(me);
      }
    });

    this.addMouseMotionListener(new MouseMotionListener.Stub()
    {
      public void mouseMoved(MouseEvent me)
      {
        Mouse.getCurrentPosition().x = me.x;
        Mouse.getCurrentPosition().y = me.y;
        super.mouseMoved(me);
      }

      public void mouseDragged(MouseEvent me)
      {
        Mouse.getCurrentPosition().x = me.x;
        Mouse.getCurrentPosition().y = me.y;
        super.mouseDragged(me);
      }
    });
  };

  /**
   * @return The ConnectionAnchor that is nearest to the last mouse click position.
   */
  public ConnectionAnchor getSourceConnectionAnchor()
  {
    return getClosestConnectionAnchorAt(Mouse.getClickPosition(), connectionAnchors);
  }

  /**
   * @return The ConnectionAnchor that is nearest to the current mouse position.
   */
  public ConnectionAnchor getTargetConnectionAnchor()
  {
    return getClosestConnectionAnchorAt(Mouse.getCurrentPosition(), connectionAnchors);
  }

  public ConnectionAnchor getSourceConnectionAnchor(int id)
  {
    // an arc without anchor number (-1) ends at the default anchor 0
    return (ConnectionAnchor) connectionAnchors.get(id == -1 ? 0 : id);
  }

  public ConnectionAnchor getTargetConnectionAnchor(int id)
  {
    // an arc without anchor number (-1) ends at the default anchor 0
    return (ConnectionAnchor) connectionAnchors.get(id == -1 ? 0 : id);
  }

  protected void createConnectionAnchors(int nb, IFigure figure)
  {
    // Keys run from 1 to nb inclusive; an nb of zero or less adds nothing, and a key already
    // present is overwritten with a new anchor.
    for (int i = 1; i <= nb; i++)
    {
      ((TreeMap<Integer, ConnectionAnchor>) connectionAnchors).put(new Integer(i), new NodeConnectionAnchor(figure, i));
    }
  }

  private ConnectionAnchor getClosestConnectionAnchorAt(Point mousePoint, Map<Integer, ConnectionAnchor> anchors)
  {
    int w = (this.getBounds()).width / 2;
    int h = (this.getBounds()).height / 2;

    // Key 0 must already be present, otherwise the next line dereferences null; it is the starting
    // candidate whether or not it is a NodeConnectionAnchor.
    ConnectionAnchor closestConnectionAnchor = anchors.get(0);
    // The starting distance is measured against the pointer shifted by half the figure size: for
    // bounds 100x60 and pointer (120,80), the comparison point is (70,50).
    double clostestDistance = closestConnectionAnchor.getLocation(new Point()).getDistance(new Point(mousePoint.x - w, mousePoint.y - h));

    for (ConnectionAnchor anchor : anchors.values())
    {
      // Only NodeConnectionAnchor instances can replace the candidate, and only with a strictly
      // smaller distance to the unshifted pointer.
      if (anchor instanceof NodeConnectionAnchor && anchor.getLocation(null).getDistance(mousePoint) < clostestDistance)
      {
        closestConnectionAnchor = anchor;
        clostestDistance = closestConnectionAnchor.getLocation(null).getDistance(mousePoint);
      }
    };

    return closestConnectionAnchor;
  }

  public void setShowingMappingID(boolean showingMappingID)
  {
    // Only stores the flag; nothing here triggers a repaint.
    this.showingMappingID = showingMappingID;
  }


}
