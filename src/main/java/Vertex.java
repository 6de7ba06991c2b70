import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Class for vertices of the graph that is used in this
 * Applet.
 */
public class Vertex {

  /** position of the vertex relative to the applet's width and height */
  private Point2D relativePosition;
  /** absolute position of the vertex */
  private Point absolutePosition;
  /** color id of the vertex */
  private int colorNr;

  /**
   * constructor for creating a vertex on position pos of the given width
   * @param[in] pos the position as a Point2D.Double
   * @param[in] width the actual width of the applet in pixel
   * @param[in] height the actual height of the applet in pixel
   */
  public Vertex(Point2D pos, int width, int height) {
    // This stores pos itself, so later changes to that object alter the relative position without
    // updating absolutePosition.
    relativePosition = pos;
    // Pixel position is relative times size, truncated: 0.5 * 801 gives 400.
    absolutePosition = new Point((int)(relativePosition.getX()*width),
                                 (int)(relativePosition.getY()*height));
    colorNr = 0;
  }

  /**
   * changes the Position of this vertex to the new position pos
   * @param[in] pos the new postion as a Point2D.Double
   */
  public void move(Point2D pos, int width, int height) {
    // The color is kept when moving.
    relativePosition = pos;
    absolutePosition = new Point((int)(relativePosition.getX()*width),
                                 (int)(relativePosition.getY()*height));
  }

  /**
   * scale the absolute position to the new width and height
   */
  public void scale(int width, int height) {
    // The relative position is kept; only the pixel position follows the new size.
    absolutePosition = new Point((int)(relativePosition.getX()*width),
                                 (int)(relativePosition.getY()*height));
  }

  /**
   * returns the absolute position of the vertex
   * @return the absolute position as an awt.Point
   */
  public Point getAbsolutePosition() {
    return absolutePosition;
  }

  /**
   * returns the position of the vertex relative to the applet window
   * @return the postion relative to the applet's size as a Point2D.Double
   */
  public Point2D getRelativePosition() {
    return relativePosition;
  }

  /**
   * sets the new state for the color of the vertex
   * @param colorNr the new color
   */
  public void setColor(int colorNr) {
    this.colorNr = colorNr;
  }

  /**
   * gets the current color
   */
  public int getColor() {
    return colorNr;
  }
}
