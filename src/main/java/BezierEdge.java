/*
 * Models a cubic Bézier edge whose endpoints and control points are stored in coordinates relative
 * to a width and height, and builds the pixel curve for drawing and hit-testing. computeParameter
 * scales the points to pixels and stores the power-basis coefficients of x(t) and y(t), and every
 * change to the points or the size calls it again. To find whether a pixel is on the curve, the
 * code solves x(t) = px and y(t) = py separately and keeps the roots in 0..1 whose curve point is
 * close enough. Dragging runs computeDragParameter first to pick t, and then dragCurve moves both
 * control points so that the curve point at t follows the mouse.
 */
import java.awt.Point;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;

public class BezierEdge {
  private CubicCurve2D curve;
  private double length;
  private int colorNr;
  private int width;
  private int height;
  private double dragParameter;
  /**
   * Coefficients in pixels: x(t) = X[0] + X[1]t + X[2]t² + X[3]t³, with Y the same for y.
   */
  private double X[];
  private double Y[];
  private Point2D p1, p2;
  private Point2D ctrl1, ctrl2;
  
  public BezierEdge(Point2D p1, Point2D p2, int width, int height) {
    this.p1 = p1;
    this.p2 = p2;
    // With the control points equal to the endpoints, the curve is a straight segment.
    ctrl1 = p1;
    ctrl2 = p2;
    this.width = width;
    this.height = height;

    length = 0;
    colorNr = 0;
    curve = new CubicCurve2D.Double();    
    dragParameter = -1;
    X = new double[4];
    Y = new double[4];
    computeParameter();
  }
  
  public BezierEdge(Point2D p1, Point2D p2, 
                    Point2D ctrl1, Point2D ctrl2,
                    int width, int height) {
    this.p1 = p1;                          
    this.p2 = p2;                      
    this.ctrl1 = ctrl1;
    this.ctrl2 = ctrl2;
    this.width = width;
    this.height = height;
 
    length = 0;
    colorNr = 0;
    curve = new CubicCurve2D.Double();    
    dragParameter = -1;
    X = new double[4];
    Y = new double[4];
    computeParameter();
  }
  
  public void setPosition(Point2D p1, Point2D p2) {
    
    // Each control point is shifted by the same amount as its endpoint, so the bend keeps its
    // shape: if p1 moves by (+0.1, 0), ctrl1 moves by (+0.1, 0) too.
    ctrl1 = new Point2D.Double(
                          p1.getX() + ctrl1.getX() - this.p1.getX(), // x 
                          p1.getY() + ctrl1.getY() - this.p1.getY()); // y
    ctrl2 = new Point2D.Double(
                          p2.getX() + ctrl2.getX() - this.p2.getX(), // x
                          p2.getY() + ctrl2.getY() - this.p2.getY()); // y
    this.p1 = p1;
    this.p2 = p2;
    computeParameter();    
  }
  
  public void scaleCurve(int width, int height) {
    this.width = width;
    this.height = height;
    computeParameter();
  }
  
  public void flatCurve() {
    ctrl1 = p1;
    ctrl2 = p2;
    computeParameter();
  }
  
  public CubicCurve2D getCurve() {
    return curve;
  }
  public Point2D getCtrl1() {
    return ctrl1;
  }
  public Point2D getCtrl2() {
    return ctrl2;
  }
  
  public void setLength(double l) {
    length = l;
  }
  public double getLength() {
    return length;
  }
  
  public void setColor(int colorNr) {
    this.colorNr = colorNr;
  }
  public int getColor() {
    return colorNr;
  }
  
  public void computeDragParameter(Point p) {
    double[] solutionX = new double[4];
    double[] solutionY = new double[4];
    double dist, newDist;
    Point point;
    int i, solutionCountX, solutionCountY;
    
    // solveCubic writes the roots over its input array, so it works on copies and leaves X and Y
    // as they are.
    for(i=0; i<4; i++) {
      solutionX[i] = X[i];
      solutionY[i] = Y[i];
    }
    // Moving px to the constant term turns x(t) = px into the root-finding form x(t) - px = 0.
    solutionX[0] -= p.getX();
    solutionY[0] -= p.getY();
    
    solutionCountX = CubicCurve2D.solveCubic(solutionX);  
    solutionCountY = CubicCurve2D.solveCubic(solutionY);
    
    if(solutionCountX == -1 && solutionCountY == -1)
      return;
    
    // When no root in 0..1 lands within 1000 px, dragParameter stays at 0.5. On a tie the later
    // root wins.
    dist = 1000;
    dragParameter = 0.5;
    // A root from x(t) = px only matches the x coordinate, so each root is checked by the full
    // distance from its curve point to p.
    for(i=0; i<solutionCountX; i++) {
      point = computePosition(solutionX[i], X, Y);
      newDist = point.distance(p);
      if(solutionX[i] <= 1 && solutionX[i] >= 0 && newDist <= dist) {
        dist = newDist;
        dragParameter = solutionX[i];
      }        
    }
    for(i=0; i<solutionCountY; i++) {
      point = computePosition(solutionY[i], X, Y);
      newDist = point.distance(p);
      if(solutionY[i] <= 1 && solutionY[i] >= 0 && newDist <= dist) {
        dist = newDist;
        dragParameter = solutionY[i];
      }        
    }
  }
  
  public boolean isPointOnCurve(Point p, int maxDistance) {
    double[] solutionX = new double[4];
    double[] solutionY = new double[4];
    Point point;
    int i, solutionCountX, solutionCountY;
    
    for(i=0; i<4; i++) {
      solutionX[i] = X[i];
      solutionY[i] = Y[i];
    }
    solutionX[0] -= p.getX();
    solutionY[0] -= p.getY();
   
    solutionCountX = CubicCurve2D.solveCubic(solutionX);  
    solutionCountY = CubicCurve2D.solveCubic(solutionY);
    
    if(solutionCountX == -1 && solutionCountY == -1)
      return(false);
    
    for(i=0; i<solutionCountX; i++) {
      point = computePosition(solutionX[i], X, Y);
      if(solutionX[i] <= 1 && solutionX[i] >= 0 && 
         point.distance(p) <= maxDistance)
        return(true);
    }
    for(i=0; i<solutionCountY; i++) {
      point = computePosition(solutionY[i], X, Y);
      if(solutionY[i] <= 1 && solutionY[i] >= 0 && 
         point.distance(p) <= maxDistance)
        return(true);
    }
    return(false);
  }
  
  public void dragCurve(Point oldP, Point newP) {
    // Dividing the pixel movement by width and height converts it into the relative units the
    // points are stored in.
    double deltaX = (newP.getX() - oldP.getX()) / width;
    double deltaY = (newP.getY() - oldP.getY()) / height;
    // For B(t), moving ctrl1 by d·factor1 and ctrl2 by d·factor2 shifts the curve point by
    // d·3((1-t)³ + t³) / help, and help is exactly 3((1-t)³ + t³), so the point at t moves by d.
    // At t = 0.5, help = 0.75 and both factors are 4/3.
    double help = 3 * (1-3*dragParameter*(1-dragParameter));
    // The factors have no finite value at t = 0 or t = 1, or at the starting value -1, so
    // computeDragParameter has to have set t inside 0..1 first.
    double factor1 = (1-dragParameter)/(dragParameter * help);
    double factor2 = dragParameter/((1-dragParameter) * help);
    
    ctrl1 = new Point2D.Double(
                          ctrl1.getX() + (deltaX * factor1), //x
                          ctrl1.getY() + (deltaY * factor1)); //y
    ctrl2 = new Point2D.Double(
                          ctrl2.getX() + (deltaX * factor2), //x
                          ctrl2.getY() + (deltaY * factor2)); //y

    computeParameter();    
  }

  private void computeParameter() {
    double x1 = p1.getX() * width;
    double x2 = p2.getX() * width;
    double y1 = p1.getY() * height;
    double y2 = p2.getY() * height;
    double ctrlX1 = ctrl1.getX() * width;
    double ctrlX2 = ctrl2.getX() * width;
    double ctrlY1 = ctrl1.getY() * height;
    double ctrlY2 = ctrl2.getY() * height;
    
    X[0] = x1;
    // Expands the Bernstein form of the curve into powers of t, so the polynomial can be solved
    // and evaluated directly.
    X[1] = 3 * ctrlX1 - 3 * x1;       
    X[2] = 3 * ctrlX2 - 6 * ctrlX1 + 3 * x1;
    X[3] = x2 - 3 * ctrlX2 + 3 * ctrlX1 - x1;
    
    Y[0] = y1;
    Y[1] = 3 * ctrlY1 - 3 * y1; 
    Y[2] = 3 * ctrlY2 - 6 * ctrlY1 + 3 * y1;
    Y[3] = y2 - 3 * ctrlY2 + 3 * ctrlY1 - y1;
    
    // The drawn curve uses the same scaled points as the coefficients, so the hit test and the
    // drawing agree.
    curve.setCurve(x1, y1, ctrlX1, ctrlY1, ctrlX2, ctrlY2, x2, y2);
  }
  
  private Point computePosition(double f, double[] x, double[] y) {
    // Evaluates the polynomial at f and rounds to the nearest pixel; distances are then measured
    // from that pixel.
    return(new Point( 
                (int)Math.round(x[0] + (f * x[1]) + (f*f * x[2]) + (f*f*f * x[3])),
                (int)Math.round(y[0] + (f * y[1]) + (f*f * y[2]) + (f*f*f * y[3]))));
  }
}
