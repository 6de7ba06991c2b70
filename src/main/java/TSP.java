import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class TSP extends PathGraph implements ActionListener, Runnable {

	//alle möglichen Undo-Operationen
	private final static int UNDO_ACTION_NOT_AVAILABLE = -1; //keine Undo-Operation möglich
	private final static int UNDO_ACTION_EDGE_ADD = 0; //lösche die gegebene Kante
	private final static int UNDO_ACTION_EDGE_DELETE = 1; //füge die gegebene Kante ein

	private JPanel graphPanel;
	private MainFrame parentFrame;
	private JLabel lengthLabel, tourLabel;

	//Popup und Checkbox
	private JPopupMenu popup;
	private JCheckBoxMenuItem markedCheckbox;

	//Variablen des exakten Lösers
	private Thread exactComputationThread;
	private ExactProgressMonitor progressMonitor;
	private TSPComparison comparisonDialog;

	//speichern die beste Spieler-Lösung bzw. die exakte Lösung
	private Edge[] userSolution, exactSolution;

	//ermöglicht die Nutzung ausführlicher Rechenhilfe
	private TSPTools tools;

	//die bisher errechnete Länge, die jetzige Undo-Operation und die anderen Variablen, die
	//deren Durchführung ermöglichen
	private double currentLength;
	private int undoAction, undoV1, undoV2;

	//ein Maß für den Fortschritt der exakten Lösung
	private int computationProgress;

	private boolean isPopupShown, solved, usedTool, useOldEdges;

	//erlaubt Animation der Algorithmen
	private AnimationGlassPane animation;
	private Vector animationSteps;
	private int animationType;


	public TSP(MainFrame myParent, JPanel myPanel, int width, int height) {
		super(width, height);
		graphPanel = myPanel;
		parentFrame = myParent;
		createPopup();
		isPopupShown = false;
		nextN = 10;
		animation = new AnimationGlassPane(parentFrame, this);
	}

	public void actionPerformed(ActionEvent e) {
		//diese Funktion wird durch einen Simulations-Timer aufgerufen - führt einen Schritt der Animation aus und zeichnet neu
		if (e.getSource() instanceof Timer) {
			stepAnimation();
			return;
		}

		//fordert stattdessen zu einer Aktion auf

		String cmd = e.getActionCommand();

			if (cmd.equals("Neuer Graph")) //erstellt einen neuen Graph
				newGame();
			else if (cmd.equals("Knoten einbinden")) //führt ein Hilfsmittel aus
				toolInsertVertex(markedVertex);
			else if (cmd.equals("Kante zum nächsten Knoten"))
				toolConnectVertex(markedVertex);
			else if (cmd.equals("Kante zum nächsten freien Knoten"))
				toolConnectVertexWithFree(markedVertex);
			else if (cmd.equals("Minimal spannender Baum"))
				toolMST();
			else if (cmd.equals("Konvexe Hülle"))
				toolConvexHull();
			else if (cmd.equals("Lokale Optimierung"))
				toolLocalOptimization();
			else if (cmd.equals("Nächster Nachbar")) //führt einen der Algorithmen aus
				algorithmNearestNeighbour();
			else if (cmd.equals("MST-Algorithmus"))
				algorithmMST();
			else if (cmd.equals("Billigste Einbindung"))
				algorithmCheapestInsertion(true);
			else if (cmd.equals("Billigste Einbindung mit konvexer Hülle"))
				algorithmCheapestInsertionHull(true);
			else if (cmd.equals("Teuerste Einbindung"))
				algorithmCheapestInsertion(false);
			else if (cmd.equals("Teuerste Einbindung mit konvexer Hülle"))
				algorithmCheapestInsertionHull(false);
			else if (cmd.equals("Exakte Lösung"))
				algorithmExact();
			else if (cmd.equals("diesen Knoten in die Tour einbinden"))
					toolInsertVertex(mouseCapV1);
			else if (cmd.equals("diesen Knoten mit seinem nächsten Nachbarn verbinden"))
					toolConnectVertex(mouseCapV1);
			else if (cmd.equals("diesen Knoten mit seinem nächsten freien Nachbarn verbinden"))
					toolConnectVertexWithFree(mouseCapV1);
			else if (cmd.equals("markiert")) { //ändert die Markierung des Knotens unter dem Mauszeiger
				if (mouseCapV1 == markedVertex)
					demarkVertex();
				else
					markVertex(mouseCapV1);
			}
			else if (cmd.equals("Vergleich")) { //zeigt einen Vergleich der Algorithmen-Ergebnisse
				if (comparisonDialog == null)
					comparisonDialog = new TSPComparison(parentFrame, tools);
				else {
					comparisonDialog.newValues(tools);
					comparisonDialog.show();
				}
			}

		fillLabel();
		graphPanel.repaint();
	}

	//zeigt das Popup bei Rechtsklick
	public void showPopup(MouseEvent e) {
		// The popup only opens over a vertex, because its items act on mouseCapV1.
		if (e.isPopupTrigger() && mouseCapture == MC_VERTEX) {
			markedCheckbox.setState(mouseCapV1 == markedVertex);
			popup.show(e.getComponent(), e.getX(), e.getY());
			isPopupShown = true;
		}
	}

	//das Klicken unterscheidet parallel zu PathGraph drei Möglichkeiten:
	//es wurde auf keine Komponente geklickt, auf einen Knoten geklickt, auf eine Kante geklickt
	public void mousePressedGraph() {

		// Closing the popup fires one more mousePressed, which would otherwise mark or delete
		// something.
		if (isPopupShown) { //das Schließen des Popups löst ein zweites Mal mousePressed aus, muss verhindert werden
			isPopupShown = false;
			return;
		}

		//keine Komponente
		if (mouseCapture == MC_NOTHING)
			demarkVertex();
		else if (mouseCapture == MC_VERTEX)
			mouseClickedOnVertex(mouseCapV1);
		else if (mouseCapture == MC_EDGE)
			mouseClickedOnEdge(mouseCapV1, mouseCapV2);

		graphPanel.repaint();
	}

	//Knoten geklickt
	public void mouseClickedOnVertex(int vertex) {
		//ein zweites Mal auf den gleichen Knoten klicken entfernt die Markierung
		if (vertex == markedVertex)
			demarkVertex();
		else {
			//ein Klick auf einen noch nicht benachbarten Knoten erzeugt eine neue Kante, falls ein Knoten markiert ist
			if (markedVertex != -1 && edges[markedVertex][vertex] == null && edges[vertex][markedVertex] == null) {
				// Both slots are checked, but edges are only ever stored in [larger][smaller].
				addTSPEdge(markedVertex, vertex);
				undoAction = UNDO_ACTION_EDGE_ADD;
				undoV1 = markedVertex;
				undoV2 = vertex;
				if (isTourDone())
					endGame();
			}
			//der angeklickte Knoten wird markiert
			markVertex(vertex);
		}

		fillLabel();
	}

	//Kante v1v2 geklickt
	public void mouseClickedOnEdge(int v1, int v2) {
		//sie wird gelöscht und die Markierung entfernt
		deleteTSPEdge(v1, v2);
		undoAction = UNDO_ACTION_EDGE_DELETE;
		undoV1 = v1;
		undoV2 = v2;
		demarkVertex();
		if (isTourDone())
			endGame();

		fillLabel();
	}

	//erstellt das Popup, das immer dann angezeigt wird, wenn es in PathGraph durch showPopup()
	//angefordert wird
	private void createPopup() {
		popup = new JPopupMenu();
		JMenuItem mi = new JMenuItem("diesen Knoten in die Tour einbinden");
		mi.addActionListener(this);
		popup.add(mi);
		mi = new JMenuItem("diesen Knoten mit seinem nächsten Nachbarn verbinden");
		mi.addActionListener(this);
		popup.add(mi);
		mi = new JMenuItem("diesen Knoten mit seinem nächsten freien Nachbarn verbinden");
		mi.addActionListener(this);
		popup.add(mi);
		markedCheckbox = new JCheckBoxMenuItem("markiert");
		markedCheckbox.addActionListener(this);
		popup.add(markedCheckbox);
	}

	//erstellt das Menü zur Auswahl der jeweiligen Funktionen
	public JMenu getMenu() {
		JMenu menu = new JMenu("Travelling Salesman", true);
		JMenu subMenu = new JMenu("Hilfsmittel");
		JMenuItem mi = new JMenuItem("Knoten einbinden");
		mi.setToolTipText("Ersetzt eine Kante durch einen Weg durch diesen Knoten");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Kante zum nächsten Knoten");
		mi.setToolTipText("Fügt eine Kante zum nächsten Nachbarn hinzu");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Kante zum nächsten freien Knoten");
		mi.setToolTipText("Fügt eine Kante zum nächsten Nachbarn hinzu, der keine Kanten hat");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Minimal spannender Baum");
		mi.setToolTipText("Berechnet einen minimal spannenden Baum");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Konvexe Hülle");
		mi.setToolTipText("Berechnet eine konvexe Hülle");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Lokale Optimierung");
		mi.setToolTipText("Versucht, die Tour zu verbessern");
		mi.addActionListener(this);
		subMenu.add(mi);
		menu.add(subMenu);
		subMenu = new JMenu("Algorithmen");
		mi = new JMenuItem("Nächster Nachbar");
		mi.setToolTipText("Erstellt eine Tour durch wiederholten Schritt zum nächsten Nachbarn");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("MST-Algorithmus");
		mi.setToolTipText("Erstellt eine Tour durch Umlauf um den minimal spannenden Baum");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Billigste Einbindung");
		mi.setToolTipText("Erstellt eine Tour durch wiederholtes Einbinden des Knotens mit den geringsten Einbindungskosten");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Billigste Einbindung mit konvexer Hülle");
		mi.setToolTipText("wie Billigste Einbindung, jedoch beginnend mit einer konvexen Hülle");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Teuerste Einbindung");
		mi.setToolTipText("Erstellt eine Tour durch wiederholtes Einbinden des Knotens mit den höchsten Einbindungskosten");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Teuerste Einbindung mit konvexer Hülle");
		mi.setToolTipText("wie Teuerste Einbindung, jedoch beginnend mit einer konvexen Hülle");
		mi.addActionListener(this);
		subMenu.add(mi);
		mi = new JMenuItem("Exakte Lösung");
		mi.setToolTipText("Langsam aber richtig");
		mi.addActionListener(this);
		subMenu.add(mi);
		menu.add(subMenu);
		mi = new JMenuItem("Vergleich");
		mi.setToolTipText("Vergleicht die Ergebnisse der Algorithmen");
		mi.addActionListener(this);
		menu.add(mi);
		return menu;
	}

	//erzeugt die Seitenleiste mit Informationen zum Graph und einer Beschreibung des Problems
	public void fillDescriptionPanel(JPanel p) {
		JPanel nextPanel = getNewGraphPanel(this);

		//ein zweites Panel mit weiteren Informationen
		JPanel tspPanel = new JPanel();
		tspPanel.setLayout(new BoxLayout(tspPanel, BoxLayout.Y_AXIS));
		lengthLabel = new JLabel(); //Gesamtlänge der Tour
		tspPanel.add(lengthLabel);
		tourLabel = new JLabel(); //zeigt an, ob die Tour geschlossen ist
		tspPanel.add(tourLabel);
		tspPanel.setBackground(Color.white);
		tspPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Eigenschaften"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		JScrollPane descPanel = getDescriptionPanel("Das Problem des fahrenden Handlungsreisenden besteht darin, für die gegebenen Knoten eine kürzestmögliche Tour zu finden.\n" +
												"Kanten erstellt man durch aufeinanderfolgendes Klicken auf die entsprechenden Knoten. Durch Klicken auf eine vorhandene Kante löscht man diese.\n" +
												"Über das Menü erhalten Sie Hilfsmittel und einige Näherungslösungen.");

		//die drei Teile werden nach Oben angeordnet
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		p.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 0;
		c.weightx = 1;
		c.gridy = 0;
		p.add(nextPanel, c);
		c.gridy = 1;
		p.add(tspPanel, c);
		c.gridy = 2;
		// Only the description takes extra height, so the two panels above it keep their natural
		// size.
		c.weighty = 1;
		p.add(descPanel, c);
	}

	//erzeugt den Graph
	public void createGraph(Vertex[] v, BezierEdge[][] e) {
		super.createGraph(v, e);
		startGameFirstTime();
		useOldEdges = tryToUseOldEdges();
		restartGame();
	}

	//erzeugt einen zufälligen Graph mit nextN Knoten
	public void newGame() {
		//der aktuelle Graph hat damit keinen Dateinamen mehr
		parentFrame.noFile();
		createEmpty();
		createVerticesRandom(nextN);
		markedVertex = -1;
		useOldEdges = false;
		startGameFirstTime();
		restartGame();
	}

	//muss nur aufgerufen werden, wenn der komplette Graph gewechselt wurde
	private void startGameFirstTime() {
		//alle eventuell noch existierenden Threads beenden
		terminateAllThreads();

		//die Speicherobjekte für System- und Spieler-Lösung initialisieren
		exactSolution = new Edge[n];
		userSolution = new Edge[n];

		//temporäre Variablen
		solved = false;
		usedTool = false;

		//Variablen setzen, die das Lösen des Problems beschleunigen
		tools = new TSPTools(vertices, edges);

		//der Default-Wert ist 1, nicht 0
		computationProgress = 1;

		//exakte Lösung startet
		exactComputationThread = new Thread(this);
		// Minimum priority keeps the background search from slowing the user interface.
		exactComputationThread.setPriority(Thread.MIN_PRIORITY);
		exactComputationThread.start();
	}

	//Start bzw. ein Neustart des Spiels
	public void restartGame() {
		//alle schon existierenden Kanten werden gerade gemacht, statt ganz gelöscht
		if (useOldEdges) {
			for (int i = 0; i < n; i++)
				for (int j = 0; j < i; j++)
					if (edges[i][j] != null) {
						// Kept edges are straightened, and their length is measured again from the
						// vertex positions, because the positions may have changed.
						edges[i][j].flatCurve();
						edges[i][j].setLength(vertices[i].getRelativePosition().distance(vertices[j].getRelativePosition()));
					}
		}
		//ansonsten werden die Kanten durch ein neues Array verworfen
		else {
			edges = new BezierEdge[n][n];
			m = 0;
		}
		//für den nächsten Restart eventuell wieder nötig
		useOldEdges = false;

		//die Werte für Länge und Tourstatus müssen als erstes angepasst werden
		currentLength = 0;
		fillLabel();
		//entfernt die Markierung
		demarkVertex();
		undoAction = UNDO_ACTION_NOT_AVAILABLE;

		graphPanel.repaint();
	}

	//Spiel vorbei
	public void endGame() {
		// Called for its side effect: it refreshes currentLength, which the comparisons below
		// read.
		getLength(); //=currentLength
		if (usedTool) {
			//evtl neue kürzeste Tool-Länge erreicht
			if (currentLength < tools.getToolLength() || tools.getToolLength() == 0)
				tools.setToolLength(currentLength);
		}
		else {
			//evtl neue beste Spieler-Lösung
			if (currentLength < tools.getHumanLength() || tools.getHumanLength() == 0) {
				int counter = 0;
				for (int i = 0; i < n; i++)
					for (int j = 0; j < i; j++)
						if (edges[i][j] != null) {
							// A finished tour has exactly n edges, so counter never passes the
							// size of userSolution.
							userSolution[counter] = new Edge(i, j, edges[i][j].getLength());
							counter++;
						}
				tools.setHumanLength(currentLength);
			}
		}
	}

	//ein Undo wird durchgeführt
	public void undo() {
		//dieser Schritt kommt von der Add-Operation, wird also rückgängig gemacht
		if (undoAction == UNDO_ACTION_EDGE_ADD) {
			deleteTSPEdge(undoV1, undoV2);
			// undoV1 was the marked vertex when the edge was added, so the mark goes back to it.
			markVertex(undoV1);
		}
		//dieser Schritt kommt von der Delete-Operation, sie wird also rückgängig
		//gemacht
		else if (undoAction == UNDO_ACTION_EDGE_DELETE) {
			addTSPEdge(undoV1, undoV2);
			demarkVertex();
		}
		// Only one step can be undone. A second undo does nothing until the next click.
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		fillLabel();
	}

	public boolean isUndoPossible() {
		return undoAction != UNDO_ACTION_NOT_AVAILABLE;
	}

	//löscht alle Kanten
	public void deleteAllTSPEdges() {
		edges = new BezierEdge[n][n];
		m = 0;
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
	}

	//füllt die Beschriftung in der Seitenleiste
	public void fillLabel() {
		// This is null until fillDescriptionPanel has built the side panel.
		if (lengthLabel == null)
			return;
		// The length is shown times 1000 and cut to an int. A length of 2.3456 shows as 2345.
		lengthLabel.setText("Länge: " + (int) (getLength() * 1000));
		if (isTourDone()) {
			tourLabel.setText("Tour fertig.");
			tourLabel.setForeground(CONST.COLORS[CONST.COLOR_TSP_DONE]);
		} else {
			tourLabel.setText("Tour nicht fertig.");
			tourLabel.setForeground(CONST.COLORS[CONST.COLOR_TSP_NOT_DONE]);
		}
	}

	//löscht die Kante von v1 zu v2 und passt m an
	public void deleteTSPEdge(int v1, int v2) {
		// Edges live only in the lower triangle, edges[larger][smaller]. Every loop here walks j <
		// i for that reason, and both arguments are swapped into that order first.
		if (v1 < v2) {
			int help = v1;
			v1 = v2;
			v2 = help;
		}
		edges[v1][v2] = null;
		// m is decremented without checking that the slot was set. Callers must pass an existing
		// edge, or m stops matching the real edge count and isTourDone goes wrong.
		m--;
	}

	//erzeugt eine gerade Kante von v1 zu v2
	public void addTSPEdge(int v1, int v2) {
		if (v1 < v2) {
			int help = v1;
			v1 = v2;
			v2 = help;
		}
		Point2D p1 = vertices[v1].getRelativePosition();
		Point2D p2 = vertices[v2].getRelativePosition();
		edges[v1][v2] = new BezierEdge(p1, p2, width, height);
		edges[v1][v2].setLength(p1.distance(p2));
		// Writing over an existing edge would still add one to m. Callers check both slots for
		// null first, or build on an emptied array.
		m++;
	}

	//ist die Tour fertig?
	public boolean isTourDone() {
		// A connected graph with exactly n edges in which every degree is at least 2 must have
		// every degree exactly 2, because the degrees add up to 2n. So this holds only for a
		// single closed tour through all vertices.
		return isConnected() && isMinDegreeOverOne() && m == n;
	}

	//die Gesamtlänge aller Kanten
	public double getLength() {
		currentLength = 0;
		for (int i = 0; i < n; i++)
			for (int j = 0; j < i; j++)
				if (edges[i][j] != null)
					currentLength += edges[i][j].getLength();
		return currentLength;
	}

	//zeichnet die gegebene Tour
	private void paintTour(Edge[] set) {
		deleteAllTSPEdges();
		for (int i = 0; i < set.length; i++)
			addTSPEdge(set[i].getVertex1(), set[i].getVertex2());
		fillLabel();
	}

	//stellt fest, ob sich benutzerdefinierte Kanten erhalten lassen sollen, wenn der Graph durch createGraph()
	//verändert wird
	public boolean tryToUseOldEdges() {
		// Old edges are only kept when there are at most n of them, which is no more than a tour
		// has.
		return m <= n;
	}

	//Hilfsmittel zum Einbinden
	public void toolInsertVertex(int vertex) {
		// Only a vertex with no edges can be inserted. The chosen edge (a,b) is replaced by
		// (a,vertex) and (vertex,b).
		if (vertex == -1 || getDegree(vertex) > 0) {
			JOptionPane.showMessageDialog(parentFrame, "Es ist kein gültiger Knoten ausgewählt.", "Problem", JOptionPane.ERROR_MESSAGE);
			return;
		}
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		Edge insert = tools.computeInsertEdge(vertex, tools.getEdgeVector(edges));
		if (insert == null)
			JOptionPane.showMessageDialog(parentFrame, "Der Knoten kann nicht eingebunden werden, da keine Kante existiert.", "Problem", JOptionPane.ERROR_MESSAGE);
		else {
			deleteTSPEdge(insert.getVertex1(), insert.getVertex2());
			addTSPEdge(insert.getVertex1(), vertex);
			addTSPEdge(insert.getVertex2(), vertex);
		}
		demarkVertex();
		if (isTourDone())
			endGame();
	}

	//Hilfsmittel zum Verbinden eines Knotens
	public void toolConnectVertex(int vertex) {
		if (vertex == -1 || getDegree(vertex) > 1) {
			JOptionPane.showMessageDialog(parentFrame, "Es ist kein gültiger Knoten ausgewählt.", "Problem", JOptionPane.ERROR_MESSAGE);
			return;
		}
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		int v = tools.computeNearestPoint(vertex, false, tools.getEdgeVector(edges));
		// If the nearest neighbour is already joined to this vertex, no edge is added, but the
		// mark still moves on to the neighbour.
		if (edges[v][vertex] == null && edges[vertex][v] == null)
			addTSPEdge(vertex, v);
		markVertex(v);
		if (isTourDone())
			endGame();
	}

	//Hilfsmittel zum Verbinden eines Knotens mit einem freien Nachbarn
	public int toolConnectVertexWithFree(int vertex) {
		if (vertex == -1 || getDegree(vertex) > 1) {
			JOptionPane.showMessageDialog(parentFrame, "Es ist kein gültiger Knoten ausgewählt.", "Problem", JOptionPane.ERROR_MESSAGE);
			return -1;
		}
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		int v = tools.computeNearestPoint(vertex, true, tools.getEdgeVector(edges));
		if (v != -1) {
			addTSPEdge(v, vertex);
			markVertex(v);
		} else
			JOptionPane.showMessageDialog(parentFrame, "Der Knoten kann nicht verbunden werden, da kein Knoten frei ist.", "Problem", JOptionPane.ERROR_MESSAGE);
		// Returns the newly joined vertex, or -1 when the input was invalid or no free vertex
		// exists.
		return v;
	}

	//Hilfsmittel zum Erzeugen eines minimal spannenden Baumes
	public void toolMST() {
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		deleteAllTSPEdges();
		demarkVertex();
		Edge[] tree = getMinimumSpanningTree(false);
		for (int i = 0; i < tree.length; i++)
			addTSPEdge(tree[i].getVertex1(), tree[i].getVertex2());
	}

	//Hilfsmittel zum Erzeugen einer konvexen Hülle
	public void toolConvexHull() {
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		deleteAllTSPEdges();
		demarkVertex();
		Edge[] hull = tools.getConvexHull();
		for (int i = 0; i < hull.length; i++)
			addTSPEdge(hull[i].getVertex1(), hull[i].getVertex2());
		if (isTourDone())
			endGame();
	}

	//Hilfsmittel zum lokalen Verbessern
	public void toolLocalOptimization() {
		if (!isTourDone())
			return;
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		double len;
		Edge old1, old2;
		Vector existingEdges = tools.getEdgeVector(edges);
		double bestDiff = 0;
		Edge oldEdge1 = null, oldEdge2 = null, newEdge1 = null, newEdge2 = null;
		//hier sind Indices zu beachten: i, j ist die erste Kante, k, l die zweite
		for (int i = 0; i < n - 1; i++)
			for (int j = 0; j < i; j++)
				if (edges[i][j] != null) {
					old1 = new Edge(i, j, 0);
					for (int k = i + 1; k < n; k++)
						for (int l = 0; l < k; l++)
							//es darf nicht die gleiche Kante oder eine andere Kante mit dem gleichen Knoten sein
							if (edges[k][l] != null && i != l && k != j && j != l) {
								old2 = new Edge(k, l, 0);
								// A positive value is the length saved by the swap. Only the
								// largest saving is applied, and both ways of reconnecting are
								// tried.
								len = tools.computeChangeDifference(i, j, k, l, existingEdges);
								if (len > bestDiff) {
									oldEdge1 = old1;
									oldEdge2 = old2;
									newEdge1 = new Edge(i, k, 0);
									newEdge2 = new Edge(j, l, 0);
									bestDiff = len;
								}
								len = tools.computeChangeDifference(i, j, l, k, existingEdges);
								if (len > bestDiff) {
									oldEdge1 = old1;
									oldEdge2 = old2;
									newEdge1 = new Edge(i, l, 0);
									newEdge2 = new Edge(j, k, 0);
									bestDiff = len;
								}
							}
				}
		if (bestDiff > 0) {
			deleteTSPEdge(oldEdge1.getVertex1(), oldEdge1.getVertex2());
			deleteTSPEdge(oldEdge2.getVertex1(), oldEdge2.getVertex2());
			addTSPEdge(newEdge1.getVertex1(), newEdge1.getVertex2());
			addTSPEdge(newEdge2.getVertex1(), newEdge2.getVertex2());
			endGame();
		}
		else
			JOptionPane.showMessageDialog(parentFrame, "Es kann nicht mehr lokal verbessert werden.", "Problem", JOptionPane.ERROR_MESSAGE);
	}

	//Algorithmus Nächster Nachbar
	public void algorithmNearestNeighbour() {
		deleteAllTSPEdges();
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		// The start vertex is the marked one, or vertex 0 if none is marked.
		if (markedVertex == -1)
			markVertex(0);
		animationSteps = tools.computeNNAnimation(markedVertex);
		animationType = TSPTools.ALGO_TYPE_NN;
		animation.showAnimationControlDialog();
	}


	//Algorithmus auf Basis des MST
	public void algorithmMST() {
		deleteAllTSPEdges();
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		animationSteps = tools.computeMSTAnimation(markedVertex, getMinimumSpanningTree(false));
		animationType = TSPTools.ALGO_TYPE_MST;
		animation.showAnimationControlDialog();
	}

	//Algorithmus durch wiederholtes Einbinden
	public void algorithmCheapestInsertion(boolean cheap) {
		deleteAllTSPEdges();
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		if (markedVertex == -1)
			markVertex(0);
		animationSteps = tools.computeCIAnimation(markedVertex, cheap, false);
		animationType = TSPTools.ALGO_TYPE_CI;
		animation.showAnimationControlDialog();
	}

	//Algorithmus durch konvexe Hülle und wiederholtes Einbinden
	public void algorithmCheapestInsertionHull(boolean cheap) {
		deleteAllTSPEdges();
		undoAction = UNDO_ACTION_NOT_AVAILABLE;
		usedTool = true;
		animationSteps = tools.computeCIAnimation(0, cheap, true);
		animationType = TSPTools.ALGO_TYPE_CIH;
		animation.showAnimationControlDialog();
	}

	public void algorithmExact() {
		if (solved) {
			paintTour(exactSolution);
			usedTool = true;
		}
		else
			showProgress();
	}

	//exakter Löser
	public void computeExactAsynchron() {
		//die Entfernungstabelle wird erstellt
		int n = this.n;
		double[][] distances = new double[n][n];
		for (int i = 0; i < n; i++)
			for (int j = 0; j < i; j++) {
				double d = vertices[i].getRelativePosition().distance(vertices[j].getRelativePosition());
				distances[i][j] = d;
				distances[j][i] = d;
			}

		//Variablen für die sequenzielle Suche
		int currentIndex = 1;
		int[] currentTour = new int[n];
		currentTour[0] = 0;

		//Tour beginnt im Knoten 0
		double len = 0;
		double addLen;
		// The best length found by the heuristics, with a tiny slack for rounding, is the starting
		// upper bound. Any partial tour longer than it is cut off at once.
		double exactLength = tools.getMinimumLength() * (1 + 1e-9);
		Edge[] currentEdge = new Edge[n];

		//Tiefensuche über die Permutationen mit Startknoten 0, zu lange Teiltouren werden abgeschnitten
		while (true) {
			//der nächste Kandidat für die aktuelle Position der Tour
			currentTour[currentIndex]++;

			//bereits besuchte Knoten werden übersprungen
			while (vertexUsedInTour(currentIndex, currentTour) && currentTour[currentIndex] < n)
				currentTour[currentIndex]++;

			//die Länge der neuen Kante (ohne Rückkehr zum Startknoten)
			if (currentTour[currentIndex] < n)
				addLen = distances[currentTour[currentIndex]][currentTour[currentIndex - 1]];
			else
				addLen = 0;

			//Rückschritt, wenn alle Kandidaten durchprobiert sind, die Teiltour zu lang ist
			//oder die letzte Position erreicht ist
			if (currentTour[currentIndex] == n || len + addLen > exactLength || currentIndex == n - 1) {
				//Fortschritt aus den ersten drei Positionen der Tour
				if (currentIndex == 3)
					setComputationProgress((currentTour[currentIndex - 2] * n * n) + (currentTour[currentIndex - 1] * n) + currentTour[currentIndex], exactLength);

				//unterbrochen?
				if ((currentIndex % 5 == 0) && (Thread.currentThread().isInterrupted()))
					return;

				if (currentIndex == n - 1) {
					//unterbrochen?
					if (Thread.currentThread().isInterrupted())
						return;

					//die vollständige Tour mit der Rückkehr zum Startknoten wird betrachtet
					len = 0;
					for (int i = 0; i < n - 2; i++)
						len += distances[currentTour[i]][currentTour[i + 1]];
					// The first loop adds up the edges up to position n-2. addLen is the edge to
					// position n-1, and the last term closes the cycle back to 0. Using <= means a
					// tour equal to the starting bound is still recorded in currentEdge.
					if (len + addLen + distances[currentTour[n - 1]][0] <= exactLength) {
						for (int i = 0; i < n; i++)
							currentEdge[i] = new Edge(Math.max(currentTour[i], currentTour[(i + 1) % n]), Math.min(currentTour[i], currentTour[(i + 1) % n]), 0);
						//bessere Lösung gefunden
						exactLength = len + addLen + distances[currentTour[n - 1]][0];
					}
				}

				//ein Schritt zurück
				currentIndex--;

				//beim Index 0 ist die Suche beendet
				if (currentIndex <= 0)
					break;
				len -= distances[currentTour[currentIndex]][currentTour[currentIndex - 1]];
			} else {
				//vorwärts weiter
				len += addLen;
				currentIndex++;
				currentTour[currentIndex] = 0;
			}
		}

		//unterbrochen?
		if (Thread.currentThread().isInterrupted())
			return;

		//fertig!
		tools.setExactLength(exactLength);
		if (comparisonDialog != null)
			comparisonDialog.newValues(tools);
		exactSolution = currentEdge;
		setComputationProgress(n * n * n, exactLength);
		solved = true;
	}

	//der exakte Löser
	public void run() {
		try {
			// This delay comes before the heuristics run. An interrupt during the sleep ends
			// the search before it starts.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			return;
		}

		//Zwischenergebnisse werden gespeichert
		tools.computeNNAnimation(0);
		tools.computeMSTAnimation(0, getMinimumSpanningTree(false));
		tools.computeCIAnimation(0, true, true);
		tools.computeCIAnimation(0, true, false);
		tools.computeCIAnimation(0, false, true);
		tools.computeCIAnimation(0, false, false);
		if (comparisonDialog != null)
			comparisonDialog.newValues(tools);
		computeExactAsynchron();
		// The found tour is drawn only if the user opened the progress dialog and did not cancel
		// it. Otherwise it waits in exactSolution until the menu asks for it.
		if (progressMonitor != null && !progressMonitor.isCanceled()) {
			paintTour(exactSolution);
			graphPanel.repaint();
			usedTool = true;
		}
	}

	//öffnet einen Dialog dank dem ProgressMonitor
	public void showProgress() {
		progressMonitor = new ExactProgressMonitor(parentFrame, "Die Berechnung der Lösung ist noch nicht abgeschlossen.", "", 0, n * n * n);
		setComputationProgress(computationProgress, tools.getMinimumLength());
	}

	//zeigt den Fortschritt und die bisher beste Länge im ProgressMonitor an
	public void setComputationProgress(int progress, double exactLength) {
		computationProgress = progress;
		if (progressMonitor != null && !progressMonitor.isCanceled()) {
			progressMonitor.setProgress(computationProgress);
			progressMonitor.setNote("Die bisher beste Lösung hat die Länge " + (int) (exactLength * 1000));
		}
	}

	//ein Thread muss auch vor dem Neustart des Spiels unterbrochen werden, da er ja die Kanten wieder zurückbringen könnte
	public void terminateAllThreads() {
		if (exactComputationThread != null) {
			exactComputationThread.interrupt();
		}
		if (progressMonitor != null) {
			progressMonitor.close();
			progressMonitor = null;
		}
	}

	//ein Schritt der Animation (NN)
	private void stepAnimationNN(int count) {
		Edge[] edges = (Edge[]) animationSteps.firstElement();
		markVertex(edges[1].getVertex1());
		for (int i = 0; i < count; i++) {
			edges = (Edge[]) animationSteps.elementAt(i);
			addTSPEdge(edges[1].getVertex1(), edges[1].getVertex2());
			markVertex(edges[1].getVertex2());
		}
	}

	//ein Schritt der Animation (MST)
	private void stepAnimationMST(int count) {
		//der MST wird gezeichnet
		Edge[] edges;
		Edge[] tree = getMinimumSpanningTree(false);
		for (int i = 0; i < tree.length; i++) {
			int v1 = tree[i].getVertex1();
			int v2 = tree[i].getVertex2();
			addTSPEdge(v1, v2);
			//MST-Kanten werden gesondert eingefärbt
			this.edges[v1][v2].setColor(14);
		}
		if (count == 0)
			return;
		// Step 0 is not replayed here, because the full tree drawn above stands in for it.
		edges = (Edge[]) animationSteps.elementAt(1);
		markVertex(edges[1].getVertex1());
		for (int i = 1; i < count; i++) {
			edges = (Edge[]) animationSteps.elementAt(i);
			//es wird keine Kante ersetzt
			if (edges[0] == null) {
				int v1 = Math.max(edges[1].getVertex1(), edges[1].getVertex2());
				int v2 = Math.min(edges[1].getVertex1(), edges[1].getVertex2());
				//die Kante existiert bereits als MST-Kante und wird umgefärbt
				if (this.edges[v1][v2] != null)
					this.edges[v1][v2].setColor(0);
				else
					addTSPEdge(v1, v2);
			}
			//die erste Kante wird durch die zweite ersetzt
			else {
				deleteTSPEdge(edges[0].getVertex1(), edges[0].getVertex2());
				addTSPEdge(edges[1].getVertex1(), edges[1].getVertex2());
			}
			markVertex(edges[1].getVertex2());
		}
	}

	//ein Schritt der Animation (CI)
	private void stepAnimationCI(int count, boolean hull) {
		//die Hülle beginnt schon jetzt
		if (hull) {
			Edge[] hullEdges = tools.getConvexHull();
			for (int i = 0; i < hullEdges.length; i++)
				addTSPEdge(hullEdges[i].getVertex1(), hullEdges[i].getVertex2());
		}
		else {
			Edge[] edges = (Edge[]) animationSteps.firstElement();
			markVertex(edges[1].getVertex1());
		}
		//mit Hülle beginnt die Animation beim zweiten Schritt
		for (int i = hull ? 1 : 0; i < count; i++) {
			Edge[] edges = (Edge[]) animationSteps.elementAt(i);
			addTSPEdge(edges[1].getVertex1(), edges[1].getVertex2());
			if (edges[2] != null)
				addTSPEdge(edges[2].getVertex1(), edges[2].getVertex2());
			if (edges[0] != null)
				deleteTSPEdge(edges[0].getVertex1(), edges[0].getVertex2());
			markVertex(edges[1].getVertex2());
		}
	}

	//macht die Rechnungen dazu, die nötig sind, einen Schritt der Animation zu simulieren
	public void stepAnimation() {
		int count = animation.getAnimationCount();
		demarkVertex();
		//Animation beendet
		if (count > animationSteps.size()) {
			animation.endAnimation();
			animation.setAnimationCount(animationSteps.size() + 1);
			graphPanel.repaint();
			return;
		}
		// Each step rebuilds the picture from an empty graph up to count, so stepping backwards
		// works the same way as stepping forwards.
		deleteAllTSPEdges();
		//Fall des Animation von Anfang an neu beginnen
		if (count < 0) {
			animation.setAnimationCount(0);
			graphPanel.repaint();
			return;
		}
		if (animationType == TSPTools.ALGO_TYPE_NN)
			stepAnimationNN(count);
		if (animationType == TSPTools.ALGO_TYPE_MST)
			stepAnimationMST(count);
		if (animationType == TSPTools.ALGO_TYPE_CI)
			stepAnimationCI(count, false);
		if (animationType == TSPTools.ALGO_TYPE_CIH)
			stepAnimationCI(count, true);
		fillLabel();
		graphPanel.repaint();
	}
}
