import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * class, that controls TSP algorithms and creates their animation vectors
 */
public class TSPTools
{
  /**
   * edge action codes
   */
  public static final int EDGE_ADD1 = 1;
  /**
   * These equal the slots of an animation step array: slots 1 and 2 hold added edges and slot 0
   * holds the other edge shown in that step.
   */
  public static final int EDGE_ADD2 = 2;
  public static final int EDGE_REMOVE = 0;
  /** type codes for TSP algorithms */
  public static final int ALGO_TYPE_HUMAN = 0;
  public static final int ALGO_TYPE_NN = 1;
  public static final int ALGO_TYPE_MST = 2;
  public static final int ALGO_TYPE_CI = 3;
  public static final int ALGO_TYPE_CIH = 4;
  public static final int ALGO_TYPE_FI = 5;
  public static final int ALGO_TYPE_FIH = 6;
  public static final int ALGO_TYPE_TOOL = 7;
  public static final int ALGO_TYPE_EXACT = 8;

  /** edges of convex hull */
  private Edge[] convexHull;
  /** distance matrix: used for all estimations */
  private double[][] distances;
  /** number of vertices */
  private int n;
  /** current depth first number */
  private int depthFirstIndex;
  /** tour lengths of human and different algorithm solutions */
  private double[] algoLength;

  /**
   * create board for TSP tools
   * @param v vertices to compute
   * @param e edges to compute
   */
  public TSPTools(Vertex[] v, BezierEdge[][] e)
  {
    n = v.length;
    // One slot per algorithm code 0..8.
    algoLength = new double[9];
    distances = new double[n][n];
    // Each pair is computed once and mirrored; the diagonal stays 0.
    for (int i = 0; i < n; i++)
    for (int j = 0; j < i; j++)
    {
      double d = v[i].getRelativePosition().distance(
                                        v[j].getRelativePosition());
      distances[i][j] = d;
      distances[j][i] = d;
    }
    // The hull is computed only here, from the positions at construction.
    computeConvexHull(v);
  }
  /**
   * get minimum length of strategies
   */
  public double getMinimumLength()
  {
    // Covers slots NN through FIH only; human, tool and exact lengths are left out. A slot still
    // at 0 yields 0.
    double min = algoLength[TSPTools.ALGO_TYPE_FIH];
    for (int i = 1; i < TSPTools.ALGO_TYPE_FIH; i++)
      if (min > algoLength[i]) min = algoLength[i];
    return min;
  }
  /**
   * get length of tour solved with algorithm `type`
   */
  public double getLength(int type)
  {
    return algoLength[type];
  }

  /**
   * length of a solution
   */
  public void setHumanLength(double length)
  {
    algoLength[ALGO_TYPE_HUMAN] = length;
  }
  public double getHumanLength()
  {
    return algoLength[ALGO_TYPE_HUMAN];
  }
  /**
   * length of a testing tool solution
   */
  public void setToolLength(double length)
  {
    algoLength[ALGO_TYPE_TOOL] = length;
  }
  public double getToolLength()
  {
    return algoLength[ALGO_TYPE_TOOL];
  }
  /**
   * length of an exact solution
   */
  public void setExactLength(double length)
  {
    algoLength[ALGO_TYPE_EXACT] = length;
  }
  public double getExactLength()
  {
    return algoLength[ALGO_TYPE_EXACT];
  }
  /**
   * get convex hull
   */
  public Edge[] getConvexHull()
  {
    return convexHull;
  }

  /**---------------- Nearest Neighbour algorithms ---------------- */
  /**
   * create NN-animation for given start vertex
   */
  public Vector computeNNAnimation(int vertex)
  {
    int start = vertex;
    Vector result = new Vector();
    // n-1 steps reach every vertex, because only degree-0 vertices are chosen and the start
    // already has degree 1 after the first step.
    for (int i = 0; i < n-1; i++)
    {
      int end = computeNearestPoint(start,true,result);
      result.add(new Edge(start,end,
                          (distances[start][end])));
      start = end;
    }
    result.add(new Edge(start,vertex,
                        (distances[start][vertex])));
    // Each edge is wrapped as a step with the tour edge in slot 1.
    Vector newResult = new Vector();
    for (int i=0; i<result.size(); i++)
    {
      Edge[] e = new Edge[3];
      e[1] = (Edge)result.elementAt(i);
      newResult.add(e);
    }
    // Ties keep the later run. A stored 0 means not yet computed.
    double nn = getLength(newResult);
    if ((algoLength[ALGO_TYPE_NN] == 0) || (algoLength[ALGO_TYPE_NN] >= nn))
        algoLength[ALGO_TYPE_NN] = nn;
    return newResult;
  }

  /** --------- Minimum Spanning Tree algorithms --------- */
  /**
   * create MST-animation for given start vertex and tree
   */
  public Vector computeMSTAnimation(int vertex, Edge[] tree)
  {
    Vector mst = new Vector();
    for (int i=0; i<tree.length; i++) mst.add(tree[i]);
    Vector result = new Vector();
    // The walk starts from a leaf. With no vertex given, or with an inner tree vertex, the first
    // vertex of degree at most 1 is used.
    if ((vertex == -1) || (getDegree(vertex,mst) > 1))
      for (vertex=0; getDegree(vertex,mst)>1; vertex++);
    // Starts at -1 because getTreeDepthFirstOrder increments the index before writing, so the root
    // lands in slot 0.
    depthFirstIndex = -1;
    // One extra slot, because the depth-first walk writes each candidate into the slot after the
    // last visited vertex, and that slot is index n once all n vertices are placed.
    int[] indices = new int[n+1];
    getTreeDepthFirstOrder(indices,vertex,mst);
    // Consecutive depth-first vertices are joined, which shortcuts the tree. If the pair is not a
    // tree edge, slot 0 holds a tree edge at the next vertex that touches the tour built so far.
    for (int i=0; i<n-1; i++)
    {
      Edge e[] = new Edge[2];
      e[1] = new Edge(indices[i],indices[i+1],
                         (distances[indices[i]][indices[i+1]]));
      if (!edgeExists(indices[i],indices[i+1],mst))
      {
        e[0] = getEdgeBetweenVertexAndTour(indices[i+1],result,mst);
      }
      result.add(e);
    }
    Edge[] e = new Edge[2];
    e[1] = new Edge(indices[n-1],indices[0],
                       (distances[indices[0]][indices[n-1]]));
    result.add(e);
    // The length must be taken before the empty leading step is inserted below, since getLength
    // reads index 1 of every step.
    double len = getLength(result);
    if ((algoLength[ALGO_TYPE_MST] == 0) || (algoLength[ALGO_TYPE_MST] >= len))
        algoLength[ALGO_TYPE_MST] = len;
    e = new Edge[2];
    // An empty first frame, so the animation starts with no edges drawn.
    result.add(0,e);
    return result;
  }
  /** ------- get substeps ------- */
  /** return the starting triangle of an insertion algorithm
   * @param v1 start point
   * @param cheap insertion criterium
   * @param used vertices used in edges
   */
  public Vector getCIStart(int v1, boolean cheap, boolean used[])
  {
    Vector result = new Vector();
    used[v1] = true;
    int v2=0;
    if (cheap) v2 = computeNearestPoint(v1, true, new Vector());
    else v2 = computeFarthestPoint(v1);
    used[v2] = true;
    Edge[] e = new Edge[3];
    e[1] = new Edge(v1, v2, distances[v1][v2]);
    result.add(e);
    // This needs at least three vertices; with fewer, bestV stays -1. The third vertex minimises
    // (cheap) or maximises d(i,v1)+d(i,v2)-d(v1,v2); with 3, 3 and 4 the cost is 2.
    int bestV = -1;
    for (int i = 0; i < n; i++) if (!used[i])
    {
      if ((bestV == -1) ||
          (cheap && distances[i][v1] + distances[i][v2] - distances[v1][v2] <
                    distances[bestV][v1] + distances[bestV][v2] - distances[v1][v2]) ||
          (!cheap && distances[i][v1] + distances[i][v2] - distances[v1][v2] >
                    distances[bestV][v1] + distances[bestV][v2] - distances[v1][v2]))
        bestV = i;
    }
    used[bestV] = true;
    e = new Edge[3];
    e[1] = new Edge(v1, bestV, distances[bestV][v1]);
    e[2] = new Edge(v2, bestV, distances[bestV][v2]);
    result.add(e);
    return result;
  }
  /**
   * create CI-animation for given start vertex
   * @param v1 start point
   * @param cheap insertion criterium
   * @param hull use convex hull
   */
  public Vector computeCIAnimation(int v1, boolean cheap, boolean hull)
  {
    Vector result = new Vector();
    Vector currentEdges = new Vector();
    int startEdges = 0, bestV = 0, v2 = 0;
    /** array with used vertices */
      boolean used[] = new boolean[n];
    Edge[] e;
    if (hull)
    {
      // The hull edges form a cycle through the hull vertices, so their count equals the number of
      // vertices already used.
      startEdges = convexHull.length;
      for (int i=0; i<startEdges; i++)
      {
        v1 = convexHull[i].getVertex1();
        v2 = convexHull[i].getVertex2();
        used[v1] = true;
        used[v2] = true;
        // Rebuilt with real distances because hull edges carry length 0.
        Edge edge = new Edge(v1, v2, distances[v1][v2]);
        currentEdges.add(edge);
      }
      e = new Edge[3];
      result.add(e);
    }
    else
    {
      // The start steps become the first frames, and used is marked inside getCIStart.
      result = getCIStart(v1, cheap, used);
      e = (Edge[])result.elementAt(0);
      currentEdges.add(e[1]);
      e = (Edge[])result.elementAt(1);
      currentEdges.add(e[1]);
      currentEdges.add(e[2]);
      startEdges = 3;
    }
    // algorithm
    for (int j = 0; j < n-startEdges; j++)
    {
      Edge bestEdge = null;
      for (int i = 0; i < n; i++)
      {
        // The returned edge's length field holds the insertion cost, not a distance. Cheap
        // insertion takes the vertex with the smallest cost; otherwise the largest cost wins.
        Edge newEdge = computeInsertEdge(i, currentEdges);
        if ((!used[i]) && (newEdge != null))
        {
          if (bestEdge == null)
          {
            bestEdge = newEdge;
            bestV = i;
          }
          else
          {
            v1 = newEdge.getVertex1();
            v2 = newEdge.getVertex2();
            int b1 = bestEdge.getVertex1();
            int b2 = bestEdge.getVertex2();
            if ((cheap && distances[i][v1] + distances[i][v2] - distances[v1][v2] <
                              distances[bestV][b1] + distances[bestV][b2] - distances[b1][b2]) ||
                (!cheap && distances[i][v1] + distances[i][v2] - distances[v1][v2] >
                                distances[bestV][b1] + distances[bestV][b2] - distances[b1][b2]))
            {
              bestEdge = newEdge;
              bestV = i;
            }
          }
        }
      }
      used[bestV] = true;
      v1 = bestEdge.getVertex1();
      v2 = bestEdge.getVertex2();
      // Edge v1-v2 is replaced by v1-bestV and bestV-v2. Slot 0 records the replaced edge for the
      // animation.
      e = new Edge[3];
      e[1] = new Edge(v1, bestV, distances[bestV][v1]);
      e[2] = new Edge(v2, bestV, distances[bestV][v2]);
      e[0] = new Edge(v1, v2, distances[v1][v2]);
      result.add(e);
      currentEdges.add(e[1]);
      currentEdges.add(e[2]);
      // This drops the replaced edge in either orientation from the working tour.
      for (int i = 0; i < currentEdges.size(); i++)
      {
        Edge edge = (Edge)currentEdges.elementAt(i);
        int remV1 = edge.getVertex1();
        int remV2 = edge.getVertex2();
        if (((remV1 == v1) && (remV2 == v2)) || ((remV1 == v2) && (remV2 == v1)))
          currentEdges.remove(i);
      }
      currentEdges.remove(e[0]);
    }
    Vector edges = new Vector();
    for (int i=0; i<currentEdges.size(); i++)
    {
      e = new Edge[3];
      e[1] = (Edge)currentEdges.elementAt(i);
      edges.add(e);
    }
    // Each cheap/hull combination keeps its own best length.
    double len = getLength(edges);
    if ((cheap) && (!hull) &&
        ((algoLength[ALGO_TYPE_CI] == 0) || (algoLength[ALGO_TYPE_CI] >= len)))
        algoLength[ALGO_TYPE_CI] = len;
    if (!cheap && (!hull) &&
        ((algoLength[ALGO_TYPE_FI] == 0) || (algoLength[ALGO_TYPE_FI] >= len)))
        algoLength[ALGO_TYPE_FI] = len;
    if ((cheap) && (hull) &&
        ((algoLength[ALGO_TYPE_CIH] == 0) || (algoLength[ALGO_TYPE_CIH] >= len)))
        algoLength[ALGO_TYPE_CIH] = len;
    if (!cheap && (hull) &&
        ((algoLength[ALGO_TYPE_FIH] == 0) || (algoLength[ALGO_TYPE_FIH] >= len)))
        algoLength[ALGO_TYPE_FIH] = len;
    return result;
  }

  /** ============ private methods ============ */
  /**
   * get edge between a vertex and a tour given be vector tour
   */
  private Edge getEdgeBetweenVertexAndTour(int vertex, Vector tour, Vector where)
  {
    // Returns the first tree edge at vertex that shares an endpoint with a tour edge, or null when
    // the tour is still empty.
    for (int i=0; i<where.size(); i++)
    {
      Edge whereEdge = (Edge)where.elementAt(i);
      if ((vertex == whereEdge.getVertex1()) ||
          (vertex == whereEdge.getVertex2()))
      {
        for (int j=0; j<tour.size(); j++)
        {
          Edge tourEdge = ((Edge[])tour.elementAt(j))[1];
          if ((tourEdge.getVertex1() == whereEdge.getVertex1()) ||
              (tourEdge.getVertex1() == whereEdge.getVertex2()) ||
              (tourEdge.getVertex2() == whereEdge.getVertex1()) ||
              (tourEdge.getVertex2() == whereEdge.getVertex2()))
          {
            return whereEdge;
          }
        }
      }
    }
    return null;
  }
  /**
   * set depth first vertex a position depthFirstIndex in the indices
   */
  private void getTreeDepthFirstOrder(int[] indices, int vertex, Vector tree)
  {
    depthFirstIndex++;
    indices[depthFirstIndex] = vertex;
    for (int i=0; i<n; i++)
    {
      // The candidate goes into the next slot before the check, which receives that slot's index;
      // a recursive call or the next candidate overwrites it.
      indices[depthFirstIndex+1] = i;
      if ((i != vertex) && edgeExists(vertex, i, tree) &&
          (!PathGraph.vertexUsedInTour(depthFirstIndex+1, indices)))
        getTreeDepthFirstOrder(indices, i, tree);
    }
  }

  /**
   * get length of any tour given by vector
   */
  private double getLength(Vector tour)
  {
    double result = 0;
    for (int i=0; i<tour.size(); i++)
    {
      result += (((Edge[])tour.elementAt(i))[1]).getLength();
    }
    return result;
  }
  /**
   * check whether a tree given by vector contains an edge
   * between vertices v1, v2
   */
  private boolean edgeExists(int v1, int v2, Vector tree)
  {
    for (int i=0; i<tree.size(); i++)
    {
      Edge e = (Edge)tree.elementAt(i);
      if (((e.getVertex1() == v1) && (e.getVertex2() == v2)) ||
        ((e.getVertex1() == v2) && (e.getVertex2() == v1)))
        return true;
    }
    return false;
  }
  /**
   * get degree of a vertex v in a vector of edges
   */
  private int getDegree(int v, Vector edges)
  {
    int degree = 0;
    for (int i=0; i<edges.size(); i++)
    {
      Edge e = (Edge)edges.elementAt(i);
      if ((e.getVertex1() == v) || (e.getVertex2() == v)) degree++;
    }
    return degree;
  }
  /**
   * Cheapest Insertion algorithm:
   * compute edge v1,v2 that minimize c(v1,v) + c(v,v2) - c(v1,v2)
   */
  public Edge computeInsertEdge(int vertex, Vector existingEdges)
  {
    int v1 = -1, v2 = -1;
    double difference = -1;
    // j<i visits each undirected pair once.
    for (int i=0; i<n; i++)
      for (int j=0; j<i; j++) if (edgeExists(i,j,existingEdges))
      {
        // Cost of putting vertex between i and j. With d(v,i)=3, d(v,j)=4 and d(i,j)=5 the cost is
        // 2. Euclidean costs are never negative, so -1 can mark "none yet".
        double len = distances[vertex][i] + distances[vertex][j] - distances[i][j];
        if ((difference == -1) || (difference>len))
        {
          v1 = i;
          v2 = j;
          difference = len;
        }
      }
    if (v1 == -1) return null; // no insertion possible
    return new Edge(v1, v2, difference);
  }
  /**
   * check whether no edge exists between vertices v1, v2
   */
  private boolean noEdge(int v1, int v2, Vector edges)
  {
    for (int i=0; i<edges.size(); i++)
    {
      Edge e = (Edge)edges.elementAt(i);
      int e1 = e.getVertex1(), e2 = e.getVertex2();
      if (((e1 == v1) || (e1 == v2)) && ((e2 == v1) || (e2 == v2)))
        return false;
    }
    return true;
  }
  /**
   * Nearest Neighbour algorithm: return point, that is nearest to
   * the start point vertex and not yet connected to it in the given vector
   * param `free`: true = use only free vertices, otherwise any
   */
  public int computeNearestPoint(int vertex, boolean free, Vector existingEdges)
  {
    // Returns -1 when no vertex qualifies. On equal distances the lowest index wins.
    int v=-1;
    double difference = -1;
    for (int i=0; i<n; i++) if (i != vertex)
    {
      // if `free` only: check degree to be 0
      if (((!free) || (getDegree(i,existingEdges) == 0)) &&
          (noEdge(i,vertex,existingEdges)))
      {
        double len = distances[vertex][i];
        if ((difference == -1) || (difference > len))
        {
          v = i;
          difference = len;
        }
      }
    }
    return v;
  }
  /**
   * Farthest Insertion algorithm: return point, that is farthest to
   * the start point vertex
   */
  public int computeFarthestPoint(int vertex)
  {
    // Returns -1 when n < 2. On equal distances the lowest index wins.
    int v=-1;
    double difference = -1;
    for (int i=0; i<n; i++) if (i != vertex)
    {
      double len = distances[vertex][i];
      if ((difference == -1) || (difference < len))
      {
        v = i;
        difference = len;
      }
    }
    return v;
  }
  /**
   * check whether the edges in the vector form a Hamiltonian cycle
   */
  private boolean isTourDone(Vector existingEdges)
  {
    // Exactly n edges are needed. The walk starts at vertex 0 and follows unmarked neighbours. It
    // must then close back to 0 and reach every vertex.
    if (n != existingEdges.size()) return false;
    int start = 0;
    boolean[] marked = new boolean[n];
    marked[start] = true;
    boolean found;
    for (int i=0; i<n-1; i++)
    {
      found = false;
      for (int j=0; j<n; j++)
      {
        Edge e = (Edge)existingEdges.elementAt(j);
        int v1 = e.getVertex1(), v2 = e.getVertex2();
        if ((v1 == start) && ((!marked[v2]) || (i == n-1)))
        {
          start = v2;
          marked[start] = true;
          found = true;
          break;
        }
        if ((v2 == start) && ((!marked[v1]) || (i == n-1)))
        {
          start = v1;
          marked[start] = true;
          found = true;
          break;
        }
      }
      if (!found) return false;
    }
    found = false;
    for (int j=0; j<n; j++)
    {
      Edge e = (Edge)existingEdges.elementAt(j);
      int v1 = e.getVertex1(), v2 = e.getVertex2();
      if (((v1 == start) && (v2 == 0)) || ((v2 == start) && (v1 == 0)))
      {
        found = true;
        break;
      }
    }
    if (!found) return false;
    for (int i=0; i<n; i++) if (!marked[i]) return false;
    return true;
  }
  /**
   * compute the length gain of replacing edges (edge1v1,edge1v2) and
   * (edge2v1,edge2v2) by (edge1v1,edge2v1) and (edge1v2,edge2v2),
   * -1 if the exchange does not give a tour
   */
  public double computeChangeDifference(int edge1v1, int edge1v2,
                                        int edge2v1, int edge2v2,
                                        Vector existingEdges)
  {
    /** skip zero steps */
    if (edgeExists(edge1v1, edge2v1, existingEdges) || edgeExists(edge1v2, edge2v2, existingEdges))
      return -1;

    int e1=-1, e2=-1;
    for (int i=0; i<existingEdges.size(); i++)
    {
      Edge e = (Edge)existingEdges.elementAt(i);
      int v1 = e.getVertex1(), v2 = e.getVertex2();
      if (((v1 == edge1v1) && (v2 == edge1v2)) ||
          ((v1 == edge1v2) && (v2 == edge1v1))) e1 = i;
      if (((v1 == edge2v1) && (v2 == edge2v2)) ||
          ((v1 == edge2v2) && (v2 == edge2v1))) e2 = i;
    }
    if ((e1 == -1) || (e2 == -1)) return -1;
    // Both edges in the caller's vector are swapped only for the tour check and are set back right
    // after, with length 0 and the original vertex order.
    existingEdges.set(e1,new Edge(edge1v1, edge2v1, 0));
    existingEdges.set(e2,new Edge(edge1v2, edge2v2, 0));
    boolean done = isTourDone(existingEdges);
    existingEdges.set(e1,new Edge(edge1v1, edge1v2, 0));
    existingEdges.set(e2,new Edge(edge2v1, edge2v2, 0));
    if (!done) return -1;
    // This is the gain, and it is positive when the new tour is shorter. Old edges of 5 and 5
    // replaced by 3 and 4 give 3.
    return distances[edge1v1][edge1v2] + distances[edge2v1][edge2v2] -
           distances[edge2v1][edge1v1] - distances[edge1v2][edge2v2];
  }
  /**
   * create edge vector from adjacency matrix
   */
  public Vector getEdgeVector(BezierEdge[][] e)
  {
    Vector result = new Vector();
    for (int i=0; i<n; i++)
      for (int j=0; j<i; j++) if (e[i][j] != null)
        result.add(new Edge(i,j,0));
    return result;
  }

  /** Convex Hull algorithm */

  /**
   * check whether a vertex `vertex` is located beyond the left-right edge
   */
  private boolean vertexAboveLine(Vertex[] v, int vertex, int left, int right)
  {
    Point2D pointVertex = v[vertex].getRelativePosition();
    Point2D pointLeft = v[left].getRelativePosition();
    Point2D pointRight = v[right].getRelativePosition();
    // True when the cross product (L-P)x(R-P) is negative; collinear points give 0 and so false.
    // With P=(0,0), L=(1,0), R=(0,1) it is 1, so false.
    return (((pointLeft.getX()-pointVertex.getX()) *
            (pointRight.getY() - pointVertex.getY())) <
            ((pointLeft.getY() - pointVertex.getY()) *
            (pointRight.getX() - pointVertex.getX())));
  }

  /**
   * sort vertices: by increasing x, for a given x by increasing y
   */
  private int[] sortVertices(Vertex[] v)
  {
    int[] result = new int[n];
    for (int i=0; i<n; i++) result[i] = i;
    // A bubble sort of indices; equal positions keep their index order.
    for (int j=1; j<n; j++)
      for (int i=0; i<n-j; i++)
    {
      if ((v[result[i]].getRelativePosition().getX() >
           v[result[i+1]].getRelativePosition().getX()) ||
          ((v[result[i]].getRelativePosition().getX() ==
            v[result[i+1]].getRelativePosition().getX()) &&
           (v[result[i]].getRelativePosition().getY() >
            v[result[i+1]].getRelativePosition().getY())))
      {
        int help = result[i];
        result[i] = result[i+1];
        result[i+1] = help;
      }
    }
    return result;
  }
  /**
    * compute convex hull using a lower and upper vectors of vertices
    */
  private void computeConvexHull(Vertex[] v)
  {
    int[] sortedVertices = sortVertices(v);
    int[] topVertices = new int[n];
    int[] bottomVertices = new int[n];
    int topIndex = 0;
    int bottomIndex = 0;
    topVertices[topIndex] = sortedVertices[0];
    bottomVertices[bottomIndex] = sortedVertices[0];
    topIndex++;
    topVertices[topIndex] = sortedVertices[1];
    bottomIndex++;
    bottomVertices[bottomIndex] = sortedVertices[1];
    for (int i=2; i<n; i++)
    {
      // The top chain drops points while the new point lies above the last segment. The bottom
      // chain also drops collinear ones, since those are not above.
      while ((topIndex>0) &&
             (vertexAboveLine(v, sortedVertices[i],
              topVertices[topIndex-1], topVertices[topIndex]))) topIndex--;
      while ((bottomIndex>0) &&
             (!vertexAboveLine(v, sortedVertices[i],
              bottomVertices[bottomIndex-1], bottomVertices[bottomIndex]))) bottomIndex--;
      topIndex++;
      topVertices[topIndex] = sortedVertices[i];
      bottomIndex++;
      bottomVertices[bottomIndex] = sortedVertices[i];
    }
    // Both chains run left to right and end at the last sorted point, so together they close the
    // hull. This needs n >= 2.
    convexHull = new Edge[bottomIndex+topIndex];
    for (int i=0; i<bottomIndex; i++)
    {
      convexHull[i] = new Edge(bottomVertices[i], bottomVertices[i+1], 0);
     }
    for (int i=0; i<topIndex; i++)
    {
      convexHull[i+bottomIndex] = new Edge(topVertices[i], topVertices[i+1], 0);
     }
 }
}
