/*
 * Abstract base for a game played on a drawn graph: it holds up to 150 vertices and a matrix of
 * Bezier edges, builds graphs at random, on a circle or from given arrays, paints them, and maps
 * mouse presses to a vertex or an edge. changeSize must run before painting; the constructor calls
 * it, and it sets vertexRadius, the stroke width, the drawable area and one vertex image per
 * colour. Vertex positions are made in the unit square and scaled to pixels, and drawing is
 * shifted by vertexRadius so vertices at the border stay whole. A press is first resolved by
 * captureMouse, then mousePressedGraph passes it to the subclass's abstract handlers.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.JMenu;
import javax.swing.JPanel;

public abstract class GraphGame
{
	protected static final int MAX_VERTEX_COUNT = 150;
	
    protected static final int MC_VERTEX = 0;
    protected static final int MC_EDGE = 1;
    
    protected static final int MC_NOTHING = -1;
    
    /**
     * Least allowed distance between two vertices, in unit-square coordinates rather than pixels.
     */
    protected static final double MIN_DISTANCE = 0.05;

	protected Vertex vertices[] = null;
	/**
	 * The code that creates edges fills only entries with column below row (j < i); null means no
	 * edge.
	 */
	protected BezierEdge edges[][] = null;
	
	/**
	 * n is the number of vertex slots in use and m the number of non-null edges; the building
	 * methods keep both in step with the arrays.
	 */
	protected int n, m;
    protected Image vImages[];
    protected Point lastPoint;
    /**
     * Holds one of the MC_ constants as set by captureMouse; mouseCapV1 is valid for MC_VERTEX,
     * and both mouseCapV1 and mouseCapV2 are valid for MC_EDGE.
     */
    protected int mouseCapture;
    protected int mouseCapV1;
    protected int mouseCapV2;
    
    protected int vertexRadius, width, height;
    private int strokeWidth;

	public GraphGame(int width, int height)
	{
		n = m = 0;
        vImages = new Image[CONST.COLOR_COUNT];
		changeSize(width, height);
	}
	
	public void changeSize(int width, int height)
    {
        int i, j, maxRadius;
        
        // Example: an 800 by 600 panel gives maxRadius 300, vertexRadius 15, strokeWidth 5, width
        // 770 and height 570.
        maxRadius = Math.min(width, height)/2;
        vertexRadius = maxRadius / 20;
        strokeWidth = maxRadius / 60;
        // Leaves a margin of one radius on each side, so a vertex centred on the border of the
        // drawable area is still fully visible.
        this.width = width - 2 * vertexRadius;
        this.height = height - 2 * vertexRadius;
        
        for (i = 0; i < n; i++)
            vertices[i].scale(this.width, this.height);
        for (i = 0; i < n; i++)
            for (j = 0; j < i; j++)
                if (edges[i][j] != null)
                    edges[i][j].scaleCurve(this.width, this.height);

        // Images are rebuilt at diameter 2 * vertexRadius so vertices keep their size when the
        // panel is resized.
        VertexImage vi = new VertexImage();
        for (i = 0; i < CONST.COLOR_COUNT; i++)
            vImages[i] = vi.getColored(CONST.COLORS[i], vertexRadius*2);
    }
	
	public void paintGraph(Graphics g)
    {
        int i, j;
        Point p;
        Graphics2D g2;
        
        g.setColor(Color.white);
        // Clears the whole panel, margins included, before the translation below.
        g.fillRect(0, 0, width + 2*vertexRadius, height + 2*vertexRadius);
        
        g2 = (Graphics2D) g;
        g2.addRenderingHints(new RenderingHints(
                RenderingHints.KEY_ANTIALIASING,
         		RenderingHints.VALUE_ANTIALIAS_ON));
        g2.setStroke(new BasicStroke(strokeWidth));
        // After this shift, drawing coordinates match the absolute vertex positions; captureMouse
        // subtracts the same offset from mouse coordinates.
        g2.translate(vertexRadius, vertexRadius);
        
        // Edges are drawn before vertices so the vertex images cover the line ends.
        for (i = 0; i < n; i++)
            for (j = 0; j < n; j++)
                if (edges[i][j] != null)
                {
                    g2.setPaint(CONST.COLORS[edges[i][j].getColor()]);
                    g2.draw(edges[i][j].getCurve());
                }
        
        for (i = 0; i < n; i++)
        {
            p = vertices[i].getAbsolutePosition();
            // The identity transform with a translation puts the image's top-left corner one
            // radius up and left of the vertex centre.
            g2.drawImage(vImages[vertices[i].getColor()],
                new AffineTransform(1, 0, 0, 1, p.getX() - vertexRadius, p.getY() - vertexRadius),
                null);
        }
    }
	
	public void createEmpty()
    {
        // With n at 0 the loops over vertices run zero times, so createVerticesRandom can follow
        // without null arrays being read.
        vertices = null;
        edges = null;
        n = m = 0;
    }
    
    public boolean createVerticesRandom(int n)
    {
    	boolean returnValue;
    	Point2D pos = null;
        
        returnValue = true;
        // Caps the total at MAX_VERTEX_COUNT; e.g. with 140 vertices present and 20 requested,
        // only 10 are added and false is returned.
        if (n + this.n > MAX_VERTEX_COUNT)
        {
        	returnValue = false;
            n = MAX_VERTEX_COUNT - this.n;
        }

        // Both arrays grow to the new size, keeping old vertices and the lower-triangle edges; new
        // edge slots start as null.
        Vertex[] help = new Vertex[n + this.n];
        for (int i = 0; i < this.n; i++)
            help[i] = vertices[i];
        vertices = help;
        
        BezierEdge[][] eHelp = new BezierEdge[n + this.n][n + this.n];
        for (int i = 0; i < this.n; i++)
            for (int j = 0; j < i; j++)
                eHelp[i][j] = edges[i][j];
        edges = eHelp;
        
        for (int i = 0; i < n; i++)
        {
            // Draws again until the point is farther than MIN_DISTANCE from every vertex placed so
            // far; since this.n rises each pass, new vertices are also kept apart from each other.
            do
                pos = new Point2D.Double(Math.random(), Math.random());
            while (isTooNear(pos));
            vertices[this.n] = new Vertex(pos, width, height);
            this.n++;
        }
        return returnValue;
    }
    
    protected Point2D polarCoord(double angle, double r)
    {
    	// Point on a circle of diameter r centred at (0.5, 0.5); angle 0 gives (0.5, 0.5 + r/2),
    	// and r = 1 reaches the unit-square border.
    	return new Point2D.Double(0.5 + r*Math.sin(angle)/2,
    		0.5 + r*Math.cos(angle)/2);
    }
    
    public boolean createVerticesCircled(int n, double r)
    {
    	int i;
    	boolean returnValue;
        Point2D pos;

        returnValue = true;
        vertices = new Vertex[n];
        // Resetting this.n makes isTooNear compare only with vertices placed in this call;
        // positions too close to an earlier one are dropped.
        this.n = m = 0;
        for (i = 0; i < n; i++)
        {
            pos = polarCoord(Math.toRadians(i*360d/n), r);
            if (!isTooNear(pos))
            {
                vertices[this.n] = new Vertex(pos, width, height);
                this.n++;
            }
        }

        // Trims the array to the vertices actually placed; false is returned when any position was
        // dropped.
        Vertex help[] = new Vertex[this.n];
        for (i = 0; i < this.n; i++)
            help[i] = vertices[i];
        vertices = help;
        if (this.n != n)
            returnValue = false;
        
        // The new graph starts with no edges, matching m = 0 above.
        edges = new BezierEdge[this.n][this.n];
        return returnValue;
    }
    
    /**
     * Each lower-triangle pair gets an edge independently with probability about p; existing edges
     * are replaced and m is recounted.
     */
    public void createEdgesRandom(double p)
    {
        int i, j;
        
        m = 0;
        for (i = 0; i < n; i++)
            for (j = 0; j < i; j++)
                if (Math.random() <= p)
                {
                    edges[i][j] = new BezierEdge(
                        vertices[i].getRelativePosition(),
                        vertices[j].getRelativePosition(),
                        width, height);
                    m++;
                }
                else
                    edges[i][j] = null;
    }
    
    public boolean isTooNear(Point2D pos)
    {
        for (int i = 0; i < n; i++)
            if (vertices[i] != null
            	&& vertices[i].getRelativePosition().distance(pos) <= MIN_DISTANCE)
                return true;
        return false;
    }
    /**
     * Same test but ignoring vertex v, so a vertex's new position is not rejected for being near
     * its own old one.
     */
    public boolean isTooNear(Point2D pos, int v)
    {
        for (int i = 0; i < n; i++)
            if (i != v
                && vertices[i] != null
            	&& vertices[i].getRelativePosition().distance(pos) <= MIN_DISTANCE)
                return true;
        return false;
    }
    
    /**
     * Arrays are used as given; a matching edge matrix is kept and counted, otherwise the lower
     * triangle of the first rows is copied into a fresh n by n matrix. Example: n = 5 and e.length
     * = 3 copy rows 0 to 2.
     */
    public void createGraph(Vertex[] v, BezierEdge[][] e)
    {
        vertices = v;
        n = v.length;
        m = 0;
        
        if (e.length == n)
        {
            edges = e;
            for (int i = 0; i < n; i++)
                for (int j = 0; j < i; j++)
                    if (e[i][j] != null)
                        m++;
        }
        else
        {
            edges = new BezierEdge[n][n];
            for (int i = 0; i < n && i < e.length; i++)
                for (int j = 0; j < i; j++)
                    if (e[i][j] != null)
                    {
                        edges[i][j] = e[i][j];
                        m++;
                    }
        }
    }
    
    /**
     * Turns the graph into its complement: each lower-triangle pair flips between edge and no
     * edge, and m counts the edges created.
     */
    public void invertEdges()
    {
        m = 0;
        for (int i = 0; i < n; i++)
            for (int j = 0; j < i; j++)
                if (edges[i][j] == null)
                {
                    edges[i][j] = new BezierEdge(
                        vertices[i].getRelativePosition(),
                        vertices[j].getRelativePosition(),
                        width, height);
                    m++;
                }
                else
                    edges[i][j] = null;
    }
    
    /**
     * Returns neighbours of v in ascending order, or null when v has none; the first pass sizes
     * the array and the second fills it. Both orientations are checked because the matrix is
     * stored as a lower triangle.
     */
    public int[] getIncidentVertices(int v)
    {
        int count = 0, i;
        
        for (i = 0; i < n; i++)
            if (edges[i][v] != null || edges[v][i] != null)
                count++;
        
        if (count == 0)
            return null;
        int[] help = new int[count];
        count = 0;
        for (i = 0; i < n; i++)
            if (edges[i][v] != null || edges[v][i] != null)
            {
                help[count] = i;
                count++;
            }
        return help;
    }
    
    /**
     * Counts the same neighbours as the first pass of getIncidentVertices.
     */
    public int getDegree(int v)
    {
        int count = 0;
        
        for (int i = 0; i < n; i++)
            if (edges[i][v] != null || edges[v][i] != null)
                count++;
        return count;
    }

	/**
	 * @return the vertices
	 */
	public Vertex[] getVertices() {
		return vertices;
	}

	/**
	 * @return the edges
	 */
	public BezierEdge[][] getEdges() {
		return edges;
	}

	/**
	 * @return the n
	 */
	public int getN() {
		return n;
	}

	/**
	 * @return the m
	 */
	public int getM() {
		return m;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	public abstract void mouseClickedOnVertex(int v);
	
	public abstract void mouseClickedOnEdge(int v1, int v2);
    
    public void mouseDraggedGraph(Point where){}
    
    public void showPopup(MouseEvent e){}
    
    /**
     * Relies on captureMouse having set the capture fields for this press; MC_NOTHING dispatches
     * nothing.
     */
    public void mousePressedGraph()
    {
        if (mouseCapture == MC_VERTEX)
            mouseClickedOnVertex(mouseCapV1);
        else if (mouseCapture == MC_EDGE)
            mouseClickedOnEdge(mouseCapV1, mouseCapV2);
    }
    
    public void mouseReleasedGraph()
    {}

    public void captureMouse(MouseEvent e)
    {
        int vertex;
        Edge incidentV;
        
        mouseCapture = MC_NOTHING;
        // Removes the drawing offset so the point is in the same coordinates as vertex absolute
        // positions.
        lastPoint = new Point(e.getX() - vertexRadius, e.getY() - vertexRadius);
        
        // Vertices take priority over edges; a press on a vertex never reports an edge under it.
        vertex = getPointOnVertex(lastPoint);   // If the point is on a vertex...
        if (vertex > -1)
        {
            mouseCapture = MC_VERTEX;
            mouseCapV1 = vertex;
            return;
        }
        incidentV = getPointOnEdge(lastPoint);  // ... or on an edge.
        if (incidentV != null)
        {
            mouseCapV1 = incidentV.getVertex1();
            mouseCapV2 = incidentV.getVertex2();
            mouseCapture = MC_EDGE;
        }
    }
    
    /**
     * Returns the lowest-index vertex within one radius of pos, or -1.
     */
    public int getPointOnVertex(Point pos)
    {
        for (int i = 0; i < n; i++)
            if (vertices[i].getAbsolutePosition().distance(pos) <= vertexRadius)
                // pos is on vertices[i].
                return i;
        return -1;
    }
    
    /**
     * Hits count within twice the stroke width of a curve; the first found in row order wins, and
     * its first vertex is the higher index i.
     */
    public Edge getPointOnEdge(Point pos)
    {
        for (int i = 0; i < n; i++)
            for (int j = 0; j < i; j++)
                if (edges[i][j] != null
                	&& edges[i][j].isPointOnCurve(pos, 2 * strokeWidth))
                    return new Edge(i, j, 0d);
        return null;
    }
    
    public JMenu getMenu()
    {   return null;    }
    public boolean isUndoPossible()
    {   return false;   }
    public void undo()
    {}
    public void terminateAllThreads()
    {}
    
    public abstract void fillDescriptionPanel(JPanel panel);
    public abstract void newGame();
    public abstract void restartGame();
    public abstract void endGame();
}
