/**
 * Simple edge between two vertex indices with a length. It is used as a plain value, for example
 * for tours, spanning trees and animation steps; Coloring stores a vertex and a colour in it.
 */
public class Edge {

  /** first vertex index */
  private int vertex1;
  /** second vertex index */
  private int vertex2;
  /** length of the edge */
  private double length;

  /**
   * constructor for an edge from v1 to v2
   * @param[in] v1 index of the first vertex
   * @param[in] v2 index of the second vertex
   * @param[in] length length of the edge
   */
  public Edge(int v1, int v2, double length) {
    vertex1 = v1;
    vertex2 = v2;
    this.length = length;
  }

  /**
   * returns the first vertex as given to the constructor
   */
  public int getVertex1() {
    return vertex1;
  }

  /**
   * returns the second vertex as given to the constructor
   */
  public int getVertex2() {
    return vertex2;
  }

  /**
   * returns the length of the edge
   */
  public double getLength() {
    return length;
  }
}
