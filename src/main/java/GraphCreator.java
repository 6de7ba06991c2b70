import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GraphCreator extends GraphGame implements ActionListener, ItemListener {
	
	// codes zum undo von Aktionen
	private static final int UNDO_NOT_AVAILABLE = -1;  // kein undo verfügbar, da die Aktion abgebrochen wurde
	private static final int UNDO_VERTEX_ADD = 0;
	private static final int UNDO_EDGE_ADD = 1;
	private static final int UNDO_VERTEX_MOVE = 2;      // undoV1 ist der zu verschiebende Knoten, undoObject die alte Position
	private static final int UNDO_VERTEX_DELETE = 4;    // undoObject = alte Position des gelöschten Knotens
	private static final int UNDO_EDGE_DELETE = 5;		// undoObject = alte Kante
	private static final int UNDO_VERTEX_COLOR = 6;
	private static final int UNDO_EDGE_COLOR = 7;

	private JPanel graphPanel;
	
	private JFrame parentFrame;
	
	private VertexDialog vDialog;
	private EdgeDialog eDialog;
	
	// Popupmenü auf Knoten
	private JPopupMenu vertexPopup;
	// Popupmenü auf Kanten
	private JPopupMenu edgePopup;
	// checkbox in vertexPopup
	private JCheckBoxMenuItem markedCheckbox;

	private JCheckBox insertVertexCheckbox, insertEdgeCheckbox;
	
	// Infos über den aktuell markierten Knoten
	private int markedVertex, markedVertexColor;
	
	// Anzahl der im Descriptionpanel zu erstellenden Knoten
	private int spinnerCount;
	
	// Infos für undo
	private int undoV1, undoV2, undoAction;
	private boolean isPopupShown, isDragging;
	private boolean insertVertex = true, insertEdge = true;
	private Object undoObject;

	private JTextArea descTextArea;

	// Konstruktor
	public GraphCreator(JFrame myFrame, JPanel myPanel, int width, int height){
		super(width, height);
		graphPanel = myPanel;
		parentFrame = myFrame;
		markedVertex = -1;
		createPopups();
		isPopupShown = false;
		isDragging = false;
	}
	
	// Methode, die auf Statusänderungen bei den entsprechenden Checkboxen reagiert
	public void itemStateChanged (ItemEvent e) {
		if (e.getItemSelectable() == insertVertexCheckbox ) {
			// Toggles instead of reading the checkbox. This assumes the flags match the checkbox
			// state at creation, which fillDescriptionPanel ensures. Any event not from the vertex
			// checkbox toggles insertEdge.
			insertVertex = ! insertVertex;
		} else {
			insertEdge = ! insertEdge;
		}
	}
	
	// Methode, die auf Menueclicks reagiert
	public void actionPerformed(ActionEvent e){
		// Reset first, so only a command that sets its own undo code leaves undo available.
		undoAction = UNDO_NOT_AVAILABLE;
		isPopupShown = false;
		String cmd = e.getActionCommand();
		if (cmd.equals("Neuer Knoten zufällig")){
			createVerticesRandom(1);
		} else if (cmd.equals("Neuer Knoten positioniert")){
			createVertexViaDialog();
		} else if (cmd.equals("Neue Kanten zufällig")){
			createEdgeViaDialog();
		} else if (cmd.equals("Alle Kanten entfernen")){
			// A fresh n by n array drops every edge at once, so the edge count m goes to 0.
			edges = new BezierEdge[n][n];
			m = 0;
		} else if (cmd.equals("Kanten invertieren")){
			invertEdges();
		} else if (cmd.equals("Neue Knoten")) {
			if ( ! createVerticesRandom(spinnerCount)){
				JOptionPane.showMessageDialog(parentFrame, "Die maximale Anzahl Knoten ist erreicht.", "Problem beim Erstellen eines Knotens", JOptionPane.ERROR_MESSAGE);
			}
		} else if (cmd.equals("Kanten zufällig")){
			createEdgesRandom(0.5);
		} else if (cmd.equals("Alle Knoten blau färben")) {
			colorVerticesStandard();
		} else if (cmd.equals("Alle Kanten blau färben")) {
			colorEdgesStandard();
		} else if (cmd.equals("Löschen")) {
			popupDelete();
		} else if (cmd.equals("Positionieren")) {
			moveVertexViaDialog();
		} else if (cmd.equals("markiert")) {
			popupMark();
		} else if (cmd.equals("Kurve abflachen")) {
			// Uses the edge captured when the popup opened.
			edges[mouseCapV1][mouseCapV2].flatCurve();
		} else {
			// Any command not matched above is treated as a color name. Color names must therefore
			// differ from all other command strings.
			popupChangeColor(cmd);
		}
		if (graphPanel != null) graphPanel.repaint();
	}
		
	// Methode, welches das Popupmenü anzeigt
	public void showPopup(MouseEvent e){
		if (e.isPopupTrigger()){
			if (mouseCapture == MC_VERTEX){
				// The check item shows whether the vertex under the pointer is currently the
				// marked one.
				markedCheckbox.setState(mouseCapV1 == markedVertex);
				vertexPopup.show(e.getComponent(), e.getX(), e.getY());
				isPopupShown = true;
			}
			if (mouseCapture == MC_EDGE){
				edgePopup.show(e.getComponent(), e.getX(), e.getY());
				isPopupShown = true;
			}
		}
	}
	
	// Methode, welche auf linke Mausklicks reagiert
	public void mousePressedGraph(){
		isDragging = false;
		undoAction = UNDO_NOT_AVAILABLE;
		// Clearing this lets the next drag record its starting position afresh.
		undoObject = null;
		// The click that closes a popup is consumed here and does nothing else.
		if (isPopupShown){
			isPopupShown = false;
			return;
		}
		if (mouseCapture == MC_NOTHING) {
			if (! insertVertex) {    // wenn Knoten selbst einfügen nicht erlaubt ist
				// When mouse insertion is off, a click on empty space only clears the mark and
				// restores the saved color.
				if (markedVertex > -1) vertices[markedVertex].setColor(markedVertexColor);
				markedVertex = -1;
				graphPanel.repaint();
				return;
			}
			if (markedVertex == -1) { // wenn kein Knoten markiert ist
				int x = (int) lastPoint.getX();    // Position des letzten Klicks in int-Koordinaten
				int y = (int) lastPoint.getY();
				if (x <= getWidth() && x >= 0 && y <= getHeight() && y >= 0 ) {   // Position dieses Klicks innerhalb des Panels?
					// Positions are stored relative to the panel size. For example, x = 300 with
					// width = 600 gives 0.5.
					createVertex(new Point2D.Double(lastPoint.getX() / width, lastPoint.getY() / height));		
				}
			} else {
				vertices[markedVertex].setColor(markedVertexColor);
				markedVertex = -1;
			}
		} else if (mouseCapture == MC_VERTEX) {
			mouseClickedOnVertex(mouseCapV1);
		} else if (mouseCapture == MC_EDGE) {
			mouseClickedOnEdge(mouseCapV1, mouseCapV2);
		}
		graphPanel.repaint();
	}
	
	// wenn Maustaste losgelassen wurde
	public void mouseReleasedGraph() {
		if (isPopupShown) {
			isPopupShown = false;
			return;
		}
		if (mouseCapture == MC_VERTEX && isDragging) {
			isDragging = false;
			// beim Knoten wird nach  dem Loslassen die ursprüngliche Farbe wieder gesetzt
			vertices[markedVertex].setColor(markedVertexColor);
			markedVertex = -1;
		}
		graphPanel.repaint();
	}
	
	// Methode, welche auf Mausklicks auf Kanten reagiert
	public void mouseClickedOnEdge(int v1, int v2) {
		if (markedVertex > -1) {
			vertices[markedVertex].setColor(markedVertexColor);
			markedVertex = -1;
		}
		// Records where on the edge the press happened, for the drag that may follow.
		edges[v1][v2].computeDragParameter(lastPoint);
	}

	// Methode, welche auf Mausklick auf Vertex reagiert
	public void mouseClickedOnVertex(int vertex){
		if (markedVertex == -1) {               // kein Knoten momentan markiert
			markedVertex = vertex;                    // aktuellen Knoten markieren
			markedVertexColor = vertices[vertex].getColor();
			// Color 15 shows the mark. The vertex's real color is kept in markedVertexColor and
			// must be restored before the mark moves or clears.
			vertices[vertex].setColor(CONST.COLOR_MARKED);
		} else {
			vertices[markedVertex]. setColor(markedVertexColor);  // ansonsten Knoten demarkieren
			if (markedVertex != vertex) {    // wenn nicht derselbe Knoten, dann
				// A second vertex click connects the two vertices and moves the mark to the new
				// one, so edges can be drawn in a chain.
				if (insertEdge) createEdge(markedVertex, vertex);    // Kante erstellen, wenn erlaubt
				markedVertex = vertex;               // und neuen Knoten markieren
				markedVertexColor = vertices[markedVertex].getColor();
				vertices[markedVertex].setColor(CONST.COLOR_MARKED);
			} else markedVertex = -1;
		}
	}
	
	// Methode, wenn ein Knoten oder eine Kante gezogen wird
	public void mouseDraggedGraph(Point where){
		undoAction = UNDO_NOT_AVAILABLE;
		if (isPopupShown) return;
		// The pointer is offset by vertexRadius on both axes. The drag is ignored unless the
		// result stays within 0..width and 0..height.
		int x = (int) where.getX() - vertexRadius;
		int y = (int) where.getY() - vertexRadius;
		if (x >= 0 && y >= 0 && x <= width && y <= height){      // innerhalb des Graphfensters?
			where = new Point (x, y);
			if (mouseCapture == MC_VERTEX){
				Point2D pos = new Point2D.Double(where.getX() / width, where.getY() / height);
				// A move that would bring the vertex too close to another is dropped, and the
				// vertex stays at its last valid position.
				if (isTooNear(pos, mouseCapV1)){               // neuer Abstand des Knoten zu einem anderen Knoten zu klein?
					return;
				}
				undoAction = UNDO_VERTEX_MOVE;
				// Dragging an unmarked vertex marks it for the duration of the drag.
				// mouseReleasedGraph restores its color afterwards.
				if (markedVertex == -1){
					// falls noch kein Knoten markiert ist, wird der Knoten unter dem Mauszeiger markiert
					markedVertex = mouseCapV1;
					markedVertexColor = vertices[markedVertex].getColor();
					vertices[markedVertex].setColor(CONST.COLOR_MARKED);
				}
				undoV1 = mouseCapV1;
				// undoObject was cleared by mousePressedGraph, so only the first drag event
				// records a position. Undo then returns the vertex to where the whole drag began,
				// not to the previous drag step.
				if (undoObject == null) undoObject = vertices[mouseCapV1].getRelativePosition();
				moveVertex(mouseCapV1, pos);
			} else if (mouseCapture == MC_EDGE){
				// lastPoint is advanced on each event so the curve is bent by the step since the
				// previous event.
				edges[mouseCapV1][mouseCapV2].dragCurve(lastPoint, where);
				lastPoint = where;
			}
			isDragging = true;
			graphPanel.repaint();
		}
	}
	
	// Funktion, welche alle Popups erzeugt
	private void createPopups(){
		// erstellt das PopupMenü für den Knoten
		vertexPopup = new JPopupMenu();
		JMenuItem mi = new JMenuItem("Löschen");
		mi.setToolTipText("Löscht den Knoten und die dazugehörigen Kanten");
		mi.addActionListener(this);
		vertexPopup.add(mi);
		JMenu menu = new JMenu("Farbe");
		JMenuItem subItem;
		// The vertex popup offers colors 0 to 14, and the edge popup below only 0 to 13.
		// popupChangeColor matches the chosen name against indices 0 to 14.
		for (int i = 0; i < CONST.COLOR_MARKED; i++) {
			subItem = new JMenuItem(CONST.COLOR_NAME[i]);
			subItem.addActionListener(this);
			menu.add(subItem);
		}
		vertexPopup.add(menu);
		mi = new JMenuItem("Positionieren");
		mi.setToolTipText("Verschiebt den Knoten an eine selbstgewählte Position");
		mi.addActionListener(this);
		vertexPopup.add(mi);
		markedCheckbox = new JCheckBoxMenuItem("markiert");
		markedCheckbox.setToolTipText("Markiert bzw. demarkiert den Knoten");
		markedCheckbox.addActionListener(this);
		vertexPopup.add(markedCheckbox);

		// erzeugt das Popupmenü auf Kanten
		edgePopup = new JPopupMenu();
		mi = new JMenuItem("Löschen");		
		mi.setToolTipText("Löscht die Kante");
		mi.addActionListener(this);
		edgePopup.add(mi);
        menu = new JMenu("Farbe");
        for (int i = 0; i < CONST.NO_COLOR; i++){
        	subItem = new JMenuItem(CONST.COLOR_NAME[i]);
        	subItem.addActionListener(this);
        	menu.add(subItem);
        }
		edgePopup.add(menu);

		// Abflachen der Kurve optional
		mi = new JMenuItem("Kurve abflachen");
		mi.addActionListener(this);
		edgePopup.add(mi);

	}
	
	// Methode, welche den Menüpunkt für ein JMenuBar zurückgibt
	public JMenu getMenu(){
		JMenu menu = new JMenu("Graphen erstellen", true);
		JMenuItem mi = new JMenuItem("Neuer Knoten zufällig");
		mi.setToolTipText("Fügt einen neuen Knoten an einer zufälligen Position hinzu");
		mi.addActionListener(this);
		mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
		menu.add(mi);
		mi = new JMenuItem("Neuer Knoten positioniert");
		mi.setToolTipText("Fügt einen neuen Knoten an einer selbst gewählten Position hinzu");
		mi.addActionListener(this);
		mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
		menu.add(mi);
		mi = new JMenuItem("Alle Knoten blau färben");
		mi.setActionCommand("Alle Knoten blau färben");
		mi.setToolTipText("Alle Knoten werden mit der Standardfarbe gefärbt");
		mi.addActionListener(this);
		menu.add(mi);
		
		menu.addSeparator();
		
		mi = new JMenuItem("Neue Kanten zufällig");
		mi.setToolTipText("Erstellt die Kanten zufällig mit wählbaren Optionen");
		mi.addActionListener(this);
		menu.add(mi);
		mi = new JMenuItem("Kanten invertieren");
		mi.setToolTipText("Löscht existierende Kanten und fügt nicht existierende Kanten hinzu");
		mi.addActionListener(this);
		menu.add(mi);
		mi = new JMenuItem("Alle Kanten entfernen");
		mi.setToolTipText("Entfernt alle Kanten aus dem Graphen");
		mi.addActionListener(this);
		menu.add(mi);
		mi = new JMenuItem("Alle Kanten blau färben");
		mi.setActionCommand("Alle Kanten blau färben");
		mi.setToolTipText("Alle Kanten werden mit der Standardfarbe gefärbt");
		mi.addActionListener(this);
		menu.add(mi);
		return menu;
	}
	
	// Methode, die den übergebenen JPanel mit Elementen füllt
	public void fillDescriptionPanel(JPanel p) {
		JPanel vertexPanel = new JPanel();
		JPanel edgePanel = new JPanel();
		// Must equal the spinner's initial value, because spinnerCount only changes through the
		// listener. The spinner accepts 1 to 40.
		spinnerCount = 10;

		// Spinner
		SpinnerNumberModel model = new SpinnerNumberModel(spinnerCount, 1, 40, 1);
		JSpinner spinner = new JSpinner(model);
		model.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				SpinnerModel source = (SpinnerModel) e.getSource();
				spinnerCount = ((Number) source.getValue()).intValue();
			}
		});
		// "Neuer Knoten +"-Button
		JButton btn = new JButton(new ImageIcon(this.getClass().getResource("images/Add24.gif")));
		btn.setActionCommand("Neue Knoten");
		btn.setToolTipText("Fügt die nebenstehende Anzahl Knoten hinzu");
		btn.addActionListener(this);
		vertexPanel.add(spinner);
		vertexPanel.add(btn);
		vertexPanel.setBackground(Color.white);
		vertexPanel.setBorder(BorderFactory.createCompoundBorder(
							BorderFactory.createTitledBorder("Knoten"),
							BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		
		// "Kanten zufällig"-Button
		btn = new JButton(new ImageIcon(this.getClass().getResource("images/Dice24.gif")));
		btn.setActionCommand("Kanten zufällig");
		btn.setToolTipText("Erstellt jede Kante mit Wahrscheinlichkeit 1/2");
		btn.addActionListener(this);
		edgePanel.add(btn);
		edgePanel.setBackground(Color.white);
		edgePanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Kanten"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		
		// Panel, in dem der Modus gewählt werden kann
		JPanel insertPanel = new JPanel();
		insertPanel.setLayout(new GridLayout(2,1));
		insertVertexCheckbox = new JCheckBox("Knoten einfügen", insertVertex);
		insertVertexCheckbox.setToolTipText("Erlaubt das Einfügen von Knoten mit der Maus");
		insertVertexCheckbox.addItemListener(this);
		insertVertexCheckbox.setBackground(Color.white);
		insertPanel.add(insertVertexCheckbox);
		
		insertEdgeCheckbox = new JCheckBox("Kanten einfügen", insertEdge);
		insertEdgeCheckbox.setToolTipText("Erlaubt das Einfügen von Kanten mit der Maus");
		insertEdgeCheckbox.addItemListener(this);
		insertEdgeCheckbox.setBackground(Color.white);
		insertPanel.add(insertEdgeCheckbox);

		insertPanel.setBackground(Color.white);
		insertPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Modus"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
	  
		// Beschreibung
		descTextArea = new JTextArea("Durch Klick auf die Arbeitsfläche können sie Knoten hinzufügen. Knoten zufällig hinzufügen können Sie mit dem Plus-Button nach vorheriger Eingabe der gewünschten Anzahl. Der Menüpunkt \"Neuer Knoten positioniert\" bietet Möglichkeiten zur Positionierung.\n" +
					"Eine Kante erzeugen Sie durch markieren der zwei beteiligten Knoten nacheinander. Der Button mit dem Würfel erzeugt jede Kante des Graphen mit Wahrscheinlichkeit 1/2. Weitere Möglichkeiten erhalten Sie über den Menüpunkt \"Neue Kanten zufällig\"." +
					"Knoten verschieben können Sie durch Ziehen des Knotens bei gedrückter Maustaste.\n" +
					"Kanten verbiegen können Sie durch Ziehen der Kante bei gedrückter Maustaste.\n" +
					"Färben und löschen können Sie sowohl Knoten als auch Kanten durch den entsprechenden Punkt im Kontextmenü. (Das Kontextmenü erscheint bei Rechts-Klick auf das gewünschte Objekt.)");
		descTextArea.setFont(new Font("Serif", Font.PLAIN, 14));
		descTextArea.setLineWrap(true);
		descTextArea.setWrapStyleWord(true);
		descTextArea.setEditable(false);
		JScrollPane descPanel = new JScrollPane(descTextArea);
		descPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		descPanel.setBackground(Color.white);
		descPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Beschreibung"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		// Hauptpanel
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		p.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 0.0;
		c.weightx = 1.0;
		c.gridy = 0;
		p.add(vertexPanel, c);
		c.gridy = 1;
		p.add(edgePanel, c);		
		c.gridy = 2;
		p.add(insertPanel, c);
		c.gridy = 3;
		// Only the description gets vertical weight, so it absorbs extra height while the control
		// panels keep their preferred size.
		c.weighty = 1.0;
		p.add(descPanel, c);
	}
	
	// Methode, die das Spiel neu startet und den Graph löscht.
	public void newGame(){
		// The mark is cleared before the graph is emptied, so no index points past the new arrays.
		markedVertex = -1;
		createEmpty();
		undoAction = UNDO_NOT_AVAILABLE;
		graphPanel.repaint();
	}

	// Methode, die das Spiel neu startet, ohne dabei den Graph zu löschen.
	public void restartGame(){
		undoAction = UNDO_NOT_AVAILABLE;
		graphPanel.repaint();
	}

	public void endGame(){
	}
	
	// gibt true zurück, wenn ein UNDO möglich ist
	public boolean isUndoPossible(){
		return undoAction != UNDO_NOT_AVAILABLE;
	}
	
	// führt die Undo-Aktion aus
	public void undo(){
		// Undo is a single level. Each branch relies on undoV1, undoV2 and undoObject having been
		// set together with undoAction by the last action.
		if (undoAction == UNDO_VERTEX_ADD){
			// A vertex added by createVertex always gets the last index, n - 1.
			deleteVertex(n - 1);
		} else if (undoAction == UNDO_VERTEX_COLOR) {
			vertices[undoV1].setColor(((Integer)undoObject).intValue());
		} else if (undoAction == UNDO_VERTEX_MOVE) {
			moveVertex(undoV1, (Point2D) undoObject);
		} else if (undoAction == UNDO_VERTEX_DELETE) {
			createVertex((Point2D) undoObject);
		} else if (undoAction == UNDO_EDGE_ADD) {
			edges[undoV1][undoV2] = null;
			m--;
		} else if (undoAction == UNDO_EDGE_COLOR) {
			edges[undoV1][undoV2].setColor(((Integer)undoObject).intValue());
		} else if (undoAction == UNDO_EDGE_DELETE) {
			edges[undoV1][undoV2] = (BezierEdge) undoObject;
			m++;
		}
		undoAction = UNDO_NOT_AVAILABLE;
	}
	
	// gibt die aktuellen Knoten zurück
	public Vertex[] getVertices(){
		undoAction = UNDO_NOT_AVAILABLE;
		// The mark is cleared so callers see each vertex in its real color instead of the mark
		// color. Any pending undo is also discarded.
		if (markedVertex != -1) {   // markierter Knoten kommt zurück zur Ausgangsfarbe
			vertices[markedVertex].setColor(markedVertexColor);
			markedVertex = -1;
		}
		
		return vertices;
	}
	
	// Diese Methode erzeugt einen Vertex (falls möglich und die Anzahl nicht überschritten wird) mit den übergebenen relativen Koordinaten
	// und aktualisiert die Arrays von Vertices und Edges.
	// Gibt true zurück, wenn ein Knoten erzeugt wurde
	public boolean createVertex(Point2D pos){
		if (isTooNear(pos)) return false;
		if (n >= MAX_VERTEX_COUNT){
			JOptionPane.showMessageDialog(parentFrame, "Die maximale Anzahl Knoten ist erreicht.", "Problem beim Erstellen eines Knotens", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		Vertex[] help = new Vertex[n+1];
		for (int i = 0; i < n; i++) help[i] = vertices[i];
		vertices = help;
		// Edges live only in the lower triangle, edges[i][j] with i > j, so only that half is
		// copied; the new row and column stay null.
		BezierEdge[][] eHelp = new BezierEdge[n+1][n+1];
		for (int i=0; i<n; i++)
			for (int j=0; j<i; j++)
				eHelp[i][j] = edges[i][j];
		edges = eHelp;
		vertices[n] = new Vertex(pos, width, height);
		undoAction = UNDO_VERTEX_ADD;
		// Index of the new vertex, recorded before n is incremented.
		undoV1 = n;
		undoObject = null;
		n++;
		return true;
	}

	// Diese Methode erzeugt einen Vertex (falls möglich und die Anzahl nicht überschritten wird) mit den übergebenen Polarkoordinaten
	// und aktualisiert die Arrays von Vertices und Edges
	public boolean createVertex(double angle, double r){
		return createVertex(polarCoord(angle, r));	
	}

	// verschiebt den angegebenen Vertex zur angegebenen Position
	public void moveVertex(int vertex, Point2D newPosition){
		// Every edge touching the vertex must be updated. Edges to smaller indices are in row
		// vertex, and edges to larger indices are in column vertex.
		vertices[vertex].move(newPosition, width, height);
		for (int i=0; i<vertex; i++) {
			if (edges[vertex][i] != null)
				edges[vertex][i].setPosition(vertices[vertex].getRelativePosition(), vertices[i].getRelativePosition());
		}
			
		for (int i=vertex+1; i<n; i++)
			if (edges[i][vertex] != null)
				edges[i][vertex].setPosition(vertices[i].getRelativePosition(), vertices[vertex].getRelativePosition());
	}

	// erstellt eine neue Kante zwischen den Knoten v1 und v2
	public void createEdge(int v1, int v2){
		// Swap so the larger index comes first, keeping the lower-triangle rule that every lookup
		// and copy depends on.
		if (v1 < v2) {
			int help = v1;
			v1 = v2;
			v2 = help;
		}
		// An edge that is already there is replaced and not counted again.
		if (edges[v1][v2] == null) m++;
		edges[v1][v2] = new BezierEdge(vertices[v1].getRelativePosition(), vertices[v2].getRelativePosition(), width, height);
		undoAction = UNDO_EDGE_ADD;
		undoV1 = v1;
		undoV2 = v2;
		undoObject = null;
	}
	
	// erzeugt count Kanten zwischen zufälligen Knoten
	public void addMEdgesRandom(int count){
		for (int i=0; i<count; i++){
			int v1, v2;
			do{
				v1 = (int) Math.floor(Math.random() * n);
				v2 = (int) Math.floor(Math.random() * n);
			} while (edges[v1][v2] != null || edges[v2][v1] != null || v1 == v2);
			if (v1 < v2){
				int help = v1;
				v1 = v2;
				v2 = help;
			}
			edges[v1][v2] = new BezierEdge(vertices[v1].getRelativePosition(), vertices[v2].getRelativePosition(), width, height);
			m++;
		}
	}
	
	// erzeugt einen neuen Knoten an der per Dialog angegebenen Position
	public void createVertexViaDialog() {
		if (vDialog == null) vDialog = new VertexDialog(parentFrame);
		
		if (! vDialog.getInput()) return;
		
		if (vDialog.isCartesian()) {
			if (! createVertex ( new Point2D.Double( vDialog.getValueX(), vDialog.getValueY() )) )
				JOptionPane.showMessageDialog(parentFrame, "Die angegebene Position ist zu nah an einem Knoten oder am Rand.", "Problem beim Erstellen eines Knotens", JOptionPane.ERROR_MESSAGE);
		} else {
			// The dialog angle is shifted by 90 degrees before conversion to radians. For example,
			// 0 becomes π/2.
			if(! createVertex( Math.toRadians(vDialog.getValueAngle() + 90), vDialog.getValueRadius())) JOptionPane.showMessageDialog(parentFrame, "Die angegebene Position ist zu nah an einem Knoten oder am Rand.", "Problem beim Erstellen eines Knotens", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	// erzeugt neue Kanten mit Parametern per Dialog angegeben
	public void createEdgeViaDialog() {
		if(eDialog == null) eDialog = new EdgeDialog(parentFrame);
		
		if(! eDialog.getInput()) return;
		
		if (eDialog.isProbability()) {
			createEdgesRandom(eDialog.getValueProbability());
		} else {
			int newEdges = eDialog.getValueCount();
			// Number of unused pairs. For example, n = 5 and m = 3 gives 5*4/2 - 3 = 7. Capping
			// newEdges here keeps addMEdgesRandom within its precondition.
			int freeEdges = n * (n - 1) / 2 - m;
			if (freeEdges < newEdges) {
				JOptionPane.showMessageDialog(parentFrame, "Zu viele Kanten sollen erstellt werden. \n Die Knoten werden vollständig verbunden.", "Problem beim Erstellen von Kanten", JOptionPane.ERROR_MESSAGE);
				newEdges = freeEdges;
			}
			addMEdgesRandom(newEdges);
		}
	}
	
	public void moveVertexViaDialog() {
		if (vDialog == null) vDialog = new VertexDialog(parentFrame);
		
		if (! vDialog.getInput()) return;
		// The old position is saved before moving. If the target is rejected, undo is switched off
		// again below.
		undoObject = vertices[mouseCapV1].getRelativePosition();
		undoAction = UNDO_VERTEX_MOVE;
		undoV1 = mouseCapV1;
		
		Point2D pos;
		if (vDialog.isCartesian()) {
			pos = new Point2D.Double( vDialog.getValueX(), vDialog.getValueY());
		} else {
			pos = polarCoord(Math.toRadians(vDialog.getValueAngle() + 90), vDialog.getValueRadius());
		}
		if (isTooNear(pos, mouseCapV1)) {
			JOptionPane.showMessageDialog(parentFrame, "Die angegebene Position ist zu nah an einem Knoten oder am Rand.", "Problem beim Verschieben des Knotens", JOptionPane.ERROR_MESSAGE);
			undoAction = UNDO_NOT_AVAILABLE;
		} else {
			moveVertex(mouseCapV1, pos);
		}
	}
	
	
	// löscht den übergebenen Knoten
	public void deleteVertex(int vertex) {
		undoAction = UNDO_VERTEX_DELETE;
		undoObject = vertices[vertex].getRelativePosition();
		m -= getDegree(vertex);
		Vertex[] help = new Vertex[n - 1];
		for (int i = 0; i < n - 1; i++) {
			help[i] = vertices[i < vertex ? i : i + 1];
		}
		vertices =  help;
		BezierEdge[][] eHelp = new BezierEdge[n-1][n-1];
		for (int i=0; i<n-1; i++) {
			for (int j=0; j<i; j++) {
				// Indices above the deleted vertex shift down by one. For example, deleting vertex
				// 2 of 5 moves old vertices 3 and 4 to 2 and 3. The mapping keeps order, so i > j
				// still holds after the shift.
				eHelp[i][j] = edges[i < vertex ? i : i+1][j < vertex ? j : j+1];  	// Array "shiftet" die Liste, damit sie dem Array vertices entspricht
			}
		}
		edges = eHelp;
		n--;
		// Vertex indices have shifted, so any stored mark index would now point at the wrong
		// vertex.
		markedVertex = -1;
	}
	
	// setzt alle Vertices auf die Standardfarbe
	public void colorVerticesStandard(){
		for (int i=0; i<n; i++){
			vertices[i].setColor(0);
		}
	}
	
	// setzt alle Kanten auf die Standardfarbe
	public void colorEdgesStandard(){
		for (int i=0; i<n; i++){
			for (int j=0; j<i; j++){
				if (edges[i][j] != null){
					edges[i][j].setColor(0);
				}
			}
		}
	}
	
	// ändert die Farbe des ausgewählten Knotens oder der ausgewählten Kante auf die im String cmd übergebene
	public void popupChangeColor(String cmd) {
		for (int i = 0; i < CONST.COLOR_MARKED; i++) {
			if (cmd.equals(CONST.COLOR_NAME[i])) {
				if (mouseCapture == MC_VERTEX) {
					undoV1 = mouseCapV1;
					// The previous color is boxed so undo can restore it.
					undoObject = new Integer(vertices[mouseCapV1].getColor());
					undoAction = UNDO_VERTEX_COLOR;
					vertices[mouseCapV1].setColor(i);
					// Recoloring the marked vertex drops the mark, so the new color is not
					// overwritten later by markedVertexColor.
					if (markedVertex == mouseCapV1) markedVertex = -1;    // demarkiert den Knoten
				} else if (mouseCapture == MC_EDGE) {
					undoV1 = mouseCapV1;
					undoV2 = mouseCapV2;
					undoAction = UNDO_EDGE_COLOR;
					undoObject = new Integer(edges[mouseCapV1][mouseCapV2].getColor());
					edges[mouseCapV1][mouseCapV2].setColor(i);
				}
			}
		}				
	}
	
	// markiert bzw. demarkiert den Knoten, auf dem der Event-Handler erfolgte
	public void popupMark() {
		// The previously marked vertex gets its saved color back before the mark changes.
		if (markedVertex != -1) vertices[markedVertex].setColor(markedVertexColor);  // markierter Knoten kommt zurück zur Ausgangsfarbe
		if (markedVertex == mouseCapV1) {          // war der aktuelle Knoten der markierte?
			markedVertex = -1;				  // dann demarkieren
		} else {                                                           	// sonst
			markedVertex = mouseCapV1;
			markedVertexColor = vertices[mouseCapV1].getColor();
			vertices[mouseCapV1].setColor(CONST.COLOR_MARKED);  // Knoten markieren
		}
	}
	
	// Löscht den Knoten oder die Kante, auf welchem der Event-Handler erfolgte
	public void popupDelete() {
		if (mouseCapture == MC_VERTEX){			
			deleteVertex(mouseCapV1);									// Knoten löschen
		} else {
			// Orders the captured pair for lower-triangle access. Note that this rewrites
			// mouseCapV1 and mouseCapV2 themselves.
			if (mouseCapV1 < mouseCapV2) {
				int help = mouseCapV1;
				mouseCapV1 = mouseCapV2;
				mouseCapV2 = help;
			}
			// The edge object itself is kept so undo can put the same edge back.
			undoObject = edges[mouseCapV1][mouseCapV2];
			undoAction = UNDO_EDGE_DELETE;
			undoV1 = mouseCapV1;
			undoV2 = mouseCapV2;
			edges[mouseCapV1][mouseCapV2] = null;				// Kante löschen
			m--;			
		}			
	}
	
}
