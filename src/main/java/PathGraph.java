import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *
 * Diese Klasse stellt aufbauend auf GraphGame eine Sammlung
 * von hilfreichen Methoden zur Verfügung, die in
 * Graphenspielen indem einzubauenden Knoten oder Kanten irgend
 * etwas lustiges geschehen soll.
 *
 */


public abstract class PathGraph extends GraphGame {
	
	protected static final int MAX_VERTICES_EXACT = 20;		// maximale Knotenzahl für die Exakte Lösung des TS Problems
	
	/**
	 * -1 means no vertex is marked; createGraph and demarkVertex reset it to that value.
	 */
	protected int markedVertex;			// ausgezeichneter Knoten	
	protected int markedVertexColor;	// ursprüngliche Farbe des ausgezeichneten Knotens
	protected int nextN;				// Bei nächsten Graph verwendete Knotenzahl
	
	public PathGraph (int width, int height) {
		super (width, height);		
	}
	
	/**
	 * A new graph makes the old index meaningless, so the mark is dropped without restoring any
	 * color.
	 */
	public void createGraph (Vertex[] v, BezierEdge[][] e) {
		super.createGraph (v, e);
		markedVertex = -1;
	}
	
	/**
	 * Returns a new array that shares the Vertex objects, except the marked one. That one is
	 * replaced by a fresh Vertex in its saved color, so callers never see highlight color 15.
	 */
	public Vertex[] getVertices() {
		Vertex[] v = new Vertex[n];
		for (int i=0; i<n; i++)
			v[i] = vertices[i];
		if (markedVertex != -1) {
			v[markedVertex] = new Vertex (vertices[markedVertex].getRelativePosition(), width, height);
			v[markedVertex].setColor(markedVertexColor);
		}
		return v;
	}
	
	public void markVertex (int vertex) {
		// The previous vertex must be restored first. Otherwise marking the same vertex twice
		// would save 15 as its original color.
		if (markedVertex != -1)
			vertices[markedVertex].setColor(markedVertexColor);
		markedVertex = vertex;
		markedVertexColor = vertices[markedVertex].getColor();
		vertices[markedVertex].setColor (CONST.COLOR_MARKED);
	}
	
	public void demarkVertex() {
		if (markedVertex != -1)
			vertices[markedVertex].setColor(markedVertexColor);
		markedVertex = -1;
	}
	
	public JPanel getNewGraphPanel (ActionListener derived) {
		// nextN must lie between 3 and 40 here, or the SpinnerNumberModel constructor throws
		// IllegalArgumentException.
		JPanel nextPanel = new JPanel();
		// create spinner model and spinner
		SpinnerNumberModel model = new SpinnerNumberModel(nextN, 3, 40,	1);
		JSpinner spinner = new JSpinner (model);
		model.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent e) {
				SpinnerModel source = (SpinnerModel)(e.getSource());
				// Every spinner change is stored at once, so the "Neuer Graph" action reads the
				// current count from nextN.
				nextN = ((Number)source.getValue()).intValue();
			}
		});
		// create new graph button
		JButton btn = new JButton (new ImageIcon(getClass().getResource("images/New24.gif")));
		// The derived listener tells this button apart by this command string.
		btn.setActionCommand ("Neuer Graph");
		btn.setToolTipText("Erstellt einen neuen Graphen mit der nebenstehenden Anzahl Knoten");
		btn.addActionListener (derived);
		// add accessories to panel
		nextPanel.add (spinner);
		nextPanel.add (btn);
		nextPanel.setBackground(Color.white);
		nextPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder("Neuer Graph"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
		return nextPanel;
	}
	
	public JScrollPane getDescriptionPanel (String description) {
		JTextArea textArea = new JTextArea (description);
		textArea.setFont(new Font("Serif", Font.PLAIN, 14));
		textArea.setLineWrap (true);
		textArea.setWrapStyleWord(true);
		textArea.setEditable(false);
		JScrollPane descPanel = new JScrollPane (textArea);
		descPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		descPanel.setBackground (Color.white);
		descPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder("Beschreibung"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
		return descPanel;
	}
	
	/**
	 * Only positions before index are checked, so the first occurrence of a vertex is never
	 * reported and index 0 always yields false.
	 */
	public static boolean vertexUsedInTour (int index, int[] tour) {
		// tests, if vertex tour[index] occured before in array
		for (int i = 0; i < index; i++)
			if (tour[i] == tour[index])
				return true;
		return false;
	}
	
	private void depthFirstSearch (boolean[] marked, int vertex) {
		// for depth first search, start with vertex = 0, bitvector filled with false
		marked[vertex] = true;
		// Edges count in either direction, so the graph is searched as undirected. Recursion depth
		// can reach n.
		for (int i = 0; i < n; i++)
			if (i != vertex && (edges[vertex][i] != null || edges[i][vertex] != null) && !marked[i])
				depthFirstSearch (marked, i);
	}
	
	/**
	 * The search starts at vertex 0 and every vertex must be reached, so a single isolated vertex
	 * makes the result false.
	 */
	protected boolean isConnected() {
		boolean[] marked = new boolean[n];
		depthFirstSearch (marked, 0);
		for (int i = 0; i < n; i++)
			if (!marked[i])
				return false;
		return true;
	}
	
	protected boolean isMinDegreeOverOne() {
		// test, if all vertices have degree > 1
		for (int i = 0; i < n; i++)
			if (getDegree(i) < 2)
				return false;
		return true;
	}

	protected boolean isConnectedWithIsolated()	{
		// test, if all non-isolated vertices are connected
		boolean[] marked = new boolean[n];
		// Starts from the first vertex with degree above zero; at least one such vertex must
		// exist.
		int vertex = -1;
		do {
			vertex++;
		} while (getDegree(vertex) <= 0);
		depthFirstSearch (marked, vertex);
		for (int i = 0; i < n; i++)
			if (getDegree(i) > 0 && !marked[i])
				return false;
		return true;
	}
	
	private boolean depthFirstCircle (boolean[] marked, int vertex, int ancestor) {
		marked[vertex] = true;
		for (int i = 0; i < n; i++)
			if (i != ancestor && i != vertex && (edges[vertex][i] != null || edges[i][vertex] != null)) {
				if (marked[i])
					// another way to marked vertex, so circle found
					return true;
				else if (depthFirstCircle (marked, i, vertex))
					return true;
			}
		return false;
	}
	
	protected boolean isForest() {
		// see, if there is any circle in the graph
		boolean[] alreadyTested = new boolean[n];
		// The marked array is shared between calls, so each component is searched only once. An
		// ancestor of -1 marks a root without a parent.
		for (int i = 0; i < n; i++)
			if (!alreadyTested[i])
				if (depthFirstCircle(alreadyTested, i, -1))	return false;
		return true;
	}
	
	protected boolean isTree() {
		// a tree is a forest with n-1 edges or alternatively a connected graph with n-1 edges
		return isConnected() && m == n-1;
	}
	
	protected void addEdgePrim (Edge[] tree, Edge[] sorted, boolean[] inTree, int edgeCount, boolean onExistingEdges) {
		// add edge to spanning tree (basic operation in Prim algorithm), bitvector inTree gives vertices already in tree
		for (int i = 0; i < sorted.length; i++) {
			int v1 = sorted[i].getVertex1(), v2 = sorted[i].getVertex2();
			// With onExistingEdges, only edges present in the graph (in either direction) are
			// candidates. Otherwise every vertex pair is a candidate.
			if (onExistingEdges && edges[v1][v2] == null && edges[v2][v1] == null)
				continue;	// edge not contained
			// An edge joins the tree exactly when one end is in it and the other is not. Since
			// sorted is ascending, the first such edge is the shortest across the cut. If none
			// qualifies, tree[edgeCount] stays null.
			if (inTree[v1] != inTree[v2]) {
				inTree[v1] = true;
				inTree[v2] = true;
				tree[edgeCount] = sorted[i];
				return;
			}
		}
	}
	
	protected Edge[] getMinimumSpanningTree(boolean onExistingEdges) {
		// returns spanning tree edges, if onExisting Tree false: complete graph used
		if (onExistingEdges && !isConnected())
			return null;	// not MST for unconnected graphs!
		boolean[] inTree = new boolean[n];
		// Prim's algorithm grows the tree from vertex 0; n-1 steps add n-1 edges.
		inTree[0] = true;
		Edge[] sorted = getSortedEdges();
		Edge[] tree = new Edge[n-1];
		for (int i = 0; i < n-1; i++)
			addEdgePrim (tree, sorted, inTree, i, onExistingEdges);
		return tree;
	}
	
	protected Edge[] getSortedEdges() {
		// get all Edges as simple Edge[], sorted according to length (Bubblesort)
		Edge[] result = new Edge[n*(n-1)/2];
		int edgeCount = 0;
		for (int i = 0; i < n; i++)     //runs over all vertices
			for (int j = 0; j < i; j++) // test the connections to vertices with smaller index
				// insert edge to array
				result[edgeCount++] = new Edge (i, j, 
					vertices[i].getRelativePosition().distance(vertices[j].getRelativePosition()));
		
		// sort Edges (length-wise)
		for (int j = 1; j < edgeCount; j++)
			for (int i = 0; i < edgeCount-j; i++)
				if (result[i].getLength() > result[i+1].getLength()) {
					// swap
					Edge help = result[i];
					result[i] = result[i+1];
					result[i+1] = help;
				}
		return result;
	}
}
