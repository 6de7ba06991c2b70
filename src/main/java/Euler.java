import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * Klasse, die das Eulerspiel implementiert
 *
 */
public class Euler
	extends PathGraph
	implements ActionListener {

	/**
	 * Math.random() > 0.6 in newGame holds in about 40 percent of games, and only those get
	 * changeEdges.
	 */
	private static final double EULER_PROBABILITY = 0.6;
	
	private JPanel graphPanel;//referenz auf Panel mit zeichenbezirk
	private MainFrame parentFrame;//referenz auf haupfenster
	private JRadioButton radioButtonTrue;//buttons fuer die Auswahl, ob Graph eulersch ist
	private JRadioButton radioButtonFalse;
	private JButton checkButton;//button um Antwort zu pruefen
	/**
	 * Index 0 is the start vertex and index k the vertex reached after k edges, so a tour over m
	 * edges needs m+1 slots.
	 */
	private int[] usedEdges; //knoten, deren Kanten die benuzer schon verwendet hat
	/**
	 * -1 means no vertex is marked; 0 means only the start vertex is marked.
	 */
	private int usedEdgesCount;//Anzahl der Bereits verwendeten Kanten
	private int startColor;//farbe des starteknoten
	private boolean done;//gibt an, ob der Graph schon komplett abgelaufen wurde
		//oder noch im Erstellungsprozess (done = false) ist
	private boolean userChoosedTrue;//wurde als letztes True ausgewählt?
	private boolean answered;//wurde die Richtige antwort schon gegeben und sie nachgerechnet?			

	private static final int ANIMATION_VERTEX = 0;
	private static final int ANIMATION_EDGE = 1;

	private AnimationGlassPane animation;//animationspanel fuer loesungsanzeige
	
	private Vector animationSteps;
	
	/**
	 * Konstruktor 
	 * @param myParent haupfenster
	 * @param myPanel panel mit zeichenbezirk
	 */
	public Euler(MainFrame myParent, JPanel myPanel, int width, int height) {
		super(width, height);
		graphPanel = myPanel;
		parentFrame = myParent;
		//animationspanel erstellen
		animation = new AnimationGlassPane(parentFrame, this);
		//nextN = speichre anzahl der knoten fuer nachsten neuen graph
		nextN = 10;
	}

	/**
	 * Reagiert auf Buttons und Timer
	 */
	public void actionPerformed(ActionEvent e) {
		//timer
		if (e.getSource() instanceof Timer) {
			stepAnimation();
			return;
		}
		//sonst war es ein button
		String cmd = e.getActionCommand();
		// Commands are the button texts, so these strings must match the labels, including
		// checkButton's changing text.
		if (cmd.equals("eulersch")) {
			userChoosedTrue = true;
		} else if (cmd.equals("nicht eulersch")) {
			userChoosedTrue = false;
		} else if (cmd.equals("Neuer Graph")) {
			newGame();
		} else if (cmd.equals("Überprüfen")) {
			checkSolution();
		} else if (cmd.equals("Tour zeigen")) {
			computeAnimation();
			int step[] = (int[])animationSteps.get(0);
			// If the tour's start vertex is not the marked vertex, its current colour is saved so
			// the animation can restore it.
			if (markedVertex != step[0])
				startColor = vertices[step[0]].getColor();
			animation.showAnimationControlDialog();
		}
	}

	/**
	 * Reagiert darauf, wenn der Benutzer auf einen Knoten klickt
	 * @param vertex KnotenNummer
	 */
	public void mouseClickedOnVertex(int vertex) {
		//abbrechen, wenn der graph schon fertig ist
		if (done) {
			// After a finished tour, clicks are ignored until the game is restarted or replaced.
			return;
		//wenn benutzer auf knoten klickt, der markiert ist,
		//diesen demarkieren 
		} else if (vertex == markedVertex) {
			// Clicking the marked vertex again takes back the last step.
			undo();
		//gibt es noch keinen markierten knoten,
		//wird der aktuelle knoten markiert
		} else if (markedVertex == -1) {
			usedEdgesCount = 0;
			usedEdges[usedEdgesCount] = vertex;
			markVertex(vertex);
			// Colour 11 then marks the start vertex, as in stepAnimation. Its former colour stays
			// in startColor, so undo, restartGame and endGame can restore it.
			startColor = markedVertexColor;
			//farbe des startknotens
			markedVertexColor = CONST.COLOR_EULER_START;
		//sonst sehen wir, ob zwischen diesem knoten und dem markierten knoten
		//eine kante liegt
		} else if (edges[markedVertex][vertex] != null  ||
				edges[vertex][markedVertex] != null) {
			//gibt es eine kante, die noch nicht vom benutzer eingefaerbt wurde
			if (edges[markedVertex][vertex] != null && 
					edges[markedVertex][vertex].getColor() == 0) {
				//dann erhaelt diese die benutzerfarbe und wird zur liste
				//der verwendeten kanten hinfuegefugt,
				edges[markedVertex][vertex].setColor(CONST.COLOR_EULER_CURRENT);
			} else if (edges[vertex][markedVertex] != null &&
					edges[vertex][markedVertex].getColor() == 0) {
				edges[vertex][markedVertex].setColor(CONST.COLOR_EULER_CURRENT);
			} else return;
			// Reached only when a free edge of colour 0 was just coloured 2. An edge already used
			// returns above and the click does nothing.
			usedEdgesCount++;
			usedEdges[usedEdgesCount] = vertex;
			//aktuellen knoten demarkieren und 
			//neuen knoten markieren
			markVertex(vertex);
		}
		//wenn alle Kanten verwendet wurden und wir 
		//zum Start knoten zurueckgekehrt sind,
		//ist das spiel zu ende
		if (usedEdgesCount == m && 
				(usedEdges[0] == usedEdges[usedEdgesCount])) {
			// Reached when all m edges are used and the walk is back at its start vertex.
			endGame();
		}
		//zeichnen(da farbe geaendert)
		graphPanel.repaint();
	}
	
	/**
	 * kante wird wie ein knoten behandelt, 
	 * sofern der Knoten zum markierten Knoten geht 
	 */
	public void mouseClickedOnEdge(int v1, int v2) {
		//wenn einer der beiden knoten der markierte ist,
		//wie ein klick auf den anderen Knoten behandeln
		if (v1 == markedVertex) {
			// Only an edge touching the marked vertex counts, acting as a click on its other end.
			mouseClickedOnVertex(v2);
		} else if (v2 == markedVertex) {
			mouseClickedOnVertex(v1);
		}
	}
	
	/**
	 * erstellt alle buttons zum einstellen des eulerschen Graphen
	 * plus ein Panel mit Beschreibung
	 */
	public void fillDescriptionPanel(JPanel p) {
		//normaler neuer graph panel
		JPanel nextPanel = getNewGraphPanel(this);
		//auswahlpanel
		JPanel eulerPanel = new JPanel();
		eulerPanel.setLayout(new BoxLayout(eulerPanel, BoxLayout.Y_AXIS));
		//radiobuttons mit Auswahl
		radioButtonTrue = new JRadioButton("eulersch", false);
		radioButtonTrue.addActionListener(this);
		radioButtonTrue.setOpaque(false);
		radioButtonFalse = new JRadioButton("nicht eulersch", false);
		radioButtonFalse.addActionListener(this);
		radioButtonFalse.setOpaque(false);
		eulerPanel.add(radioButtonTrue);
		eulerPanel.add(radioButtonFalse);
		//radiobuttons in eine buttongroup
		ButtonGroup group = new ButtonGroup();
		group.add(radioButtonTrue);
		group.add(radioButtonFalse);
		//Button um die antwort pruefen zu lassen
		checkButton = new JButton("Überprüfen");
		checkButton.setToolTipText("Prüft, ob der Graph eulersch oder nicht ist");
		checkButton.addActionListener(this);
		eulerPanel.add(checkButton);
		//farben und rahmen setzen
		eulerPanel.setBackground(Color.white);
		eulerPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Auswahl"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		//beschreibungspanel
		JScrollPane descPanel = getDescriptionPanel(
				"Beim Eulerspiel gilt es herauszufinden, ob der Graph einen " + 
				"geschlossenen Kantenzug durch alle Kanten besitzt.\n" +
				"Durch wiederholtes Klicken auf die Knoten können Sie selbst einen Kantenzug "+
				"erstellen.Haben Sie auf diese Weise eine Eulertour gefunden, " +
				"wird ein Erfolgs-Dialog angezeigt.\n" + 
				"Wenn Sie sich bereits sicher sind, ob der Graph eulersch " + 
				"ist oder nicht, können Sie "+
				"ihre Wahl oben eingeben und überprüfen lassen.");
		//das gelieferte panel bekommt das neuer-graph-panel
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		p.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 0;
		c.weightx = 1;
		c.gridy = 0;
		p.add(nextPanel, c);
		//das auswahlpanel
		c.gridy = 1;
		p.add(eulerPanel, c);
		//und das beschreibungspanel
		c.gridy = 2;
		c.weighty = 1;
		p.add(descPanel, c);
	}

	/**
	 * einen graphen von aussen vorgeben
	 */
	public void createGraph(Vertex[] v, BezierEdge[][] e) {
		// After this call, m == 0 means the source gave no edges, so a random game is built.
		// Otherwise the graph is played as given.
		super.createGraph(v, e);
		//wenn keine kanten vorhanden, dann vorlage ist ein leeres file, 
		//das eine Anzahl von Knoten spezifiziert
		//dann graph zufaellig erstellen
		//sind kanten vorhanden wird der graph uebernommen
		if (m == 0) newGame();
		else startGameFirstTime();
	}

	/**
	 * erstellt einen graphen selbst
	 */
	public void newGame() {
		parentFrame.noFile();
		//graphen zuerst kreisfoermig mit knoten besetzen
		createVerticesCircled(nextN, 0.8);
		//von knoten 0 ausgehen und weitere kanten einfuegen, 
		//bis wir einen geschlossenen kantenzug erhalten
		addEdgesEuler(0);
		//mit Wahrscheinlichkeit 1 - EULER_PROBABILITY werden zufaellig
		//Kanten hinzugefuegt oder entfernt,
		//so dass der Graph die Eulertour verlieren kann
		if (Math.random() > EULER_PROBABILITY) changeEdges();
		//nachfolgend werden Knoten ohne Kanten gesucht
		for (int i=0; i<n; i++) {
			//falls solche gefunden,
			//ausgehend von diesen knoten wieder einen geschlossenen
			//kantenzug einfuegen
			if (getDegree(i) == 0) {
				// Each vertex left without edges gets its own closed trail, starting from it.
				addEdgesEuler(i);
			}
		}
		startGameFirstTime();
	}

	private void startGameFirstTime() {
		checkButton.setText("Überprüfen");
		checkButton.setEnabled(true);
		//variablen initialisieren
		markedVertex = -1;
		// Setting -1 before restartGame keeps it from recolouring a vertex through the previous
		// graph's usedEdges.
		usedEdgesCount = -1;
		usedEdges = new int[m+1];
		//radiobuttons demarkieren, ausser true
		if (radioButtonTrue != null) {
			radioButtonTrue.setEnabled(true);
			radioButtonFalse.setEnabled(true);
			radioButtonTrue.setSelected(true);
		}
		userChoosedTrue = true;
		answered = false;
		restartGame();
	}
	
	/**
	 * alles wieder auf den anfang Zurueck setzen
	 */
	public void restartGame() {
		demarkVertex();
		done = false;
		//startknoten wieder in seine alte farbe bringen
		if (usedEdgesCount > -1) vertices[usedEdges[0]].setColor(startColor);
		// The start colour has to be restored above before this reset, since usedEdges[0] is lost
		// afterwards.
		usedEdgesCount = -1;
		usedEdges = new int[m+1];
		//alle Kanten wieder frei einfaerben,
		//keine benutzerfarben
		for (int i=0; i<n; i++) {
			for (int j=0; j<i; j++) {
				if (edges[i][j] != null) edges[i][j].setColor(0);
			}
		}
		graphPanel.repaint();
	}
	
	/**
	 * wird Aufgerufen wenn der benutzer alle kanten durchlaufen hat 
	 * und die start/end knoten gleich sind
	 */
	public void endGame() {
		demarkVertex();
		vertices[usedEdges[0]].setColor(startColor);
		//alle kanten als vollstaendig durchlaufen einfaerben
		for (int i=0; i<n; i++) {
			for (int j=0; j<i; j++) {
				// Colour 10 marks a fully walked tour, as in the animation's end state.
				if (edges[i][j] != null) edges[i][j].setColor(CONST.COLOR_EULER_READY);
			}
		}
		//button true wird ausgewaehlt
		radioButtonTrue.setSelected(true);
		//erfolgsdialog wird geoeffnet
		JOptionPane.showMessageDialog(parentFrame, 
			"Prima!" + " Sie haben eine Eulertour gefunden.",
			"Fertig",
			JOptionPane.INFORMATION_MESSAGE);
		radioButtonTrue.setSelected(true);
		radioButtonTrue.setEnabled(true);
		radioButtonFalse.setEnabled(false);
		done = true;
		answered = true;
		graphPanel.repaint();
		checkButton.setText("Tour zeigen");
	}

	/**
	 * implementiert die UndoFunktion
	 */	
	public void undo() {
		// With only the start vertex marked, its colour is restored before it is demarked.
		// Otherwise the previous vertex is marked and the edge back to it is freed.
		if (usedEdgesCount == 0) {
			//Startknoten, so diesen wieder entmarkieren
			markedVertexColor = startColor;
			demarkVertex();
		} else {
			//oder interner knoten
			//bisher markierten knoten merken
			int old = markedVertex;
			//den vorhergehenden knoten markieren
			markVertex(usedEdges[usedEdgesCount-1]);
			//kante zu diesem knoten zurueck faerben
			if (edges[old][markedVertex] != null) edges[old][markedVertex].setColor(0);
			else edges[markedVertex][old].setColor(0);
		}
		usedEdgesCount --;
	}
	
	/**
	 * gibt an, ob ein Schritt rueckgaengig gemacht werden kann
	 */
	public boolean isUndoPossible() {
		// -1 means nothing to undo; a finished tour cannot be undone, nor a walk that the tour
		// animation has demarked.
		return (usedEdgesCount > -1) && !done && markedVertex != -1;
	}

	/**
	 * fuegt ausgehend vom Startknoten zufaellig einen geschlossenen
	 * Kantenzug in den Graphen ein
	 *
	 */
	public void addEdgesEuler(int startVertex) {
		int[] freeDegree = new int[n]; // freie Grade
		//knoten, die keine kante haben, haben freie Grade von n-1.
		for (int i=0; i<n; i++) {
			freeDegree[i] = n-1 - getDegree(i);
		}
		//knoten, von dem aus wir Kanten einfuegen
		int oldVertex = startVertex;
		do {
			//moegliche nachbarknoten fuer oldVertex
			Vector possibleVertices = new Vector();
			// A neighbour needs two free degrees so the walk can enter it and leave it again.
			for (int i=0; i<n; i++) {
				//knoten muss noch mindestens zwei freie grade haben
				//und es darf noch keine kante zwischen beiden knoten geben
				if (i != oldVertex && freeDegree[i] >= 2 && 
						edges[i][oldVertex] == null && edges[oldVertex][i] == null) 
					possibleVertices.add(new Integer(i));
			}
			//wenn kein moeglicher Knoten gefunden, abbrechen
			if (possibleVertices.size() < 1) {
				// With no candidate the walk stops where it is, which can be away from
				// startVertex.
				return;
			}
			//zufaellig knoten auswaehlen 
			//und zu diesem eine kante einfuegen
			int nr = (int)Math.floor(Math.random() * possibleVertices.size());
			int newVertex = ((Integer)possibleVertices.elementAt(nr)).intValue();
			// Edges are kept only in the lower triangle, edges[larger][smaller].
			int v1 = Math.max(newVertex, oldVertex);
			int v2 = Math.min(newVertex, oldVertex);
			edges[v1][v2] = new BezierEdge(vertices[v1].getRelativePosition(), 
					vertices[v2].getRelativePosition(), width, height);
			m++;
			//freie grade aktualisieren
			freeDegree[v1]--;
			freeDegree[v2]--;
			//vom neuen knoten aus weitermachen
			oldVertex = newVertex;
		//bis wir wieder am Startknoten ankommen
		} while (oldVertex != startVertex);
	}
	
	/**
	 *  schaltet eine zufaellige Anzahl zufaelliger Kanten um
	 *  (vorhandene werden entfernt, fehlende hinzugefuegt)
	 */
	public void changeEdges() {
		// flipCounts lies in 0 to m-1, and picks with v1 equal to v2 still use up a flip. Each
		// flip changes the parity of both endpoints' degrees.
		int flipCounts = (int)(Math.random()*m);
		for (int i = 0; i<flipCounts; i++) {
			int v1 = (int)Math.floor(Math.random() * n);
			int v2 = (int)Math.floor(Math.random() * n);
			if (v1 != v2) {
				// Swapped so that v1 > v2, matching the edges[max][min] storage.
				if (v1 < v2) {
					int help = v1;
					v1 = v2;
					v2 = help;
				}
				if (edges[v1][v2] == null) {
					edges[v1][v2] = new BezierEdge(vertices[v1].getRelativePosition(), 
						vertices[v2].getRelativePosition(), width, height);
					m++;
				} else {
					edges[v1][v2] = null;
					m--;
				}
			}
		}
	}
	
	/**
	 * Antwort wird ueberprueft 
	 * haben alle knoten geraden grad und ist der graph zusammenhaengend,
	 * ist der graph eulersch
	 *
	 */
	public void checkSolution() {
		// Once answered, further checks are ignored until a new game starts.
		if (answered) return;
		// This ends up true only if all degrees are even and the connectivity check below also
		// passes.
		boolean allDegreesEven = true;
		//pruefung ob alle knoten einen geraden grad haben
		for (int i=0; i<n; i++) {
			int d = 0;
			// The degree counts edges in both triangles: edges[i][j] for j < i and edges[j][i] for
			// j >= i.
			for (int j=0; j<i; j++) {
				if (edges[i][j] != null) ++d;
			}
			for (int j=i; j<n; j++) {
				if (edges[j][i] != null) ++d;
			}
			if (d%2 == 1) {
				allDegreesEven = false;
				break;
			}
		}
		//zusaetzlich muss der graph zusammenhaengend sein
		if (allDegreesEven && !isConnectedWithIsolated())
			allDegreesEven = false;
		//radio buttons setzen
		radioButtonTrue.setEnabled(allDegreesEven);
		radioButtonFalse.setEnabled(!allDegreesEven);
		radioButtonTrue.setSelected(allDegreesEven);
		radioButtonFalse.setSelected(!allDegreesEven);
		//meldung setzen
		String message = allDegreesEven ? "Es gibt eine Eulertour." : "Es gibt keine Eulertour.";
		//schalter Ueberpruefen wird zum Animationschalter
		if (allDegreesEven) checkButton.setText("Tour zeigen");
		else checkButton.setEnabled(false);
		//message Dialog setzen
		if (userChoosedTrue == allDegreesEven) JOptionPane.showMessageDialog(parentFrame, 
				message, "Richtig", JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(parentFrame, 
				message, "Falsch", JOptionPane.ERROR_MESSAGE);
		//neue antwort setzen
		userChoosedTrue = allDegreesEven;
		// On a positive result checkButton now reads "Tour zeigen", which actionPerformed routes
		// to the animation.
		answered = true;
	}
	
	/**
	 * Animationsfunktion, Loesung Schritt fuer schritt durchgehen und anzeigen
	 */
	public void stepAnimation() {
		//aktuellen schritt holen
		int count = animation.getAnimationCount();
		//erstmal alles demarkieren
		demarkVertex();
		//alle Kanten frei einfaerben
		for (int i=0; i<n; i++) {
			for (int j=0; j<i; j++) {
				if (edges[i][j] != null) edges[i][j].setColor(0);
			}
		}
		// A count below 0 is clamped to 0 and only the start vertex is shown. A count past the
		// last step colours the whole tour 10 and sets the count beyond the end.
		int step[];
		//count<0, dann konnen wir nicht weiter zurueckgehen
		if (count < 0) {
			//zurück auf Startknoten
			animation.setAnimationCount(0); 
			step = (int[])animationSteps.get(0);
			vertices[step[0]].setColor(startColor);
			graphPanel.repaint();
			return;
		} else if (count >= animationSteps.size()) {
			//ende erreicht, gesamten weg einfaerben und alle 
			//knoten wieder demarkieren
			animation.endAnimation();
			animation.setAnimationCount(animationSteps.size()+1);
			step = (int[])animationSteps.get(0);
			vertices[step[0]].setColor(startColor);
			for (int i=0; i<n; i++) {
				for (int j=0; j<i; j++) {
					if (edges[i][j] != null) 
						edges[i][j].setColor(CONST.COLOR_EULER_READY);
				}
			}
			graphPanel.repaint();
			return;
		}
		//knoten einfaerben, von dem der weg ausgeht
		vertices[((int[])animationSteps.get(0))[0]].setColor(CONST.COLOR_EULER_START);
		// Steps 1 to count are drawn, so count equals the number of tour edges shown.
		for (int i=1; i<=count; i++) {
			//schritte richtig abarbeiten und einfaerben
			step = (int[])animationSteps.get(i);
			edges[step[0]][step[1]].setColor(CONST.COLOR_EULER_CURRENT);
		}
		graphPanel.repaint();
	}
	
	/**
	 * sucht eine eulertour per tiefensuche ueber die kanten
	 */
	private void depthFirstEuler(int vertex, boolean[][] marked) {
		int[] stepContent;
		for (int i=0; i<n; i++) {
			//kanten liegen immer in edges[max][min]
			int min = Math.min(vertex, i);
			int max = Math.max(vertex, i);
			//kante noch nicht verwendet
			if (edges[max][min] != null && !marked[max][min]) {
				marked[max][min] = true;
				depthFirstEuler(i, marked);
				stepContent = new int[2];
				//kante als schritt speichern
				stepContent[0] = max;
				stepContent[1] = min;
				animationSteps.add(stepContent);
			}
		}
	}
	 
	/**
	 * berechnet die schritte der eulertour fuer die animation
	 */
	private void computeAnimation() {
		//lege leeren Vector fest
		animationSteps = new Vector();
		//start-knoten finden, das soll ein knoten mit positivem grad sein
		int start = 0;
		for (int i=0; i<n; i++) {
			if (getDegree(i) > 0) {
				start = i;
				break;
			}
		}
		//erster schritt: der startknoten
		int[] stepContent = new int[2];
		// Step 0 holds only the start vertex, twice. stepAnimation colours it and reads edges from
		// step 1 on.
		stepContent[0] = start;
		stepContent[1] = start;
		animationSteps.add(stepContent);
		//markierte kanten
		boolean marked[][] = new boolean[n][n];
		//tiefensuche vom startknoten aus
		depthFirstEuler(start, marked);
	}
}
