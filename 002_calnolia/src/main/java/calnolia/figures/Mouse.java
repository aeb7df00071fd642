package calnolia.figures;

import org.eclipse.draw2d.geometry.Point;

public class Mouse
{

  private static Point position = new Point();

  private static Point clickPosition = new Point();

  /**
   * @return the current mouse position
   */
  public static Point getCurrentPosition()
  {
    return position;
  }

  /**
   * @return the position of the last mouse click
   */
  public static Point getClickPosition()
  {
    return clickPosition;
  }

}
