import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class Coloring extends PathGraph implements ActionListener, Runnable {

  private JPanel graphPanel;
  private MainFrame parentFrame;

  //Labels der Beschreibung
  private JLabel chiLabel, doneLabel;

  private int[] solution;
  private int[] algorithmResults;
  private int computationProgress, chi, colorCountExact;
  private boolean human, useOldColor;

  private Thread exactComputationThread;
  private ExactProgressMonitor progressMonitor;

  private AnimationGlassPane animation;
  private Vector animationSteps;

  private ColorComparison comparisonDialog;

  private static final int
    HUMAN = 0, GREEDY = 1, JOHNSON = 2, EXACT = 3;

  /**
    * Standardkonstruktor. Legt die Größe der Zeichenfläche fest und erzeugt die Animation.
    * @param parentFrame das Vaterfenster
    * @param panel die Zeichenfläche
    * @param width Breite der Zeichenfläche
    * @param height Höhe der Zeichenfläche
    */
  public Coloring(MainFrame parentFrame, JPanel panel, int width, int height) {
    super(width, height);
    this.graphPanel = panel;
    this.parentFrame = parentFrame;

    //Anzahl der Knoten für den nächsten Graphen
    nextN = 10;

    //animation wird einmal hier erzeugt
    animation = new AnimationGlassPane(parentFrame, this);
  }

  /**
    * Diese Methode reagiert sowohl auf Timer Ereignisse als auch auf Aktionen die
    * durch das Drücken der Knöpfe ausgelöst werden.
    * @param e ActionEvent
    */
  public void actionPerformed(ActionEvent e) {
    //falls eine Animation läuft, handelt es sich um einen Schritt -> stepAnimation()
    if(e.getSource() instanceof Timer) {
      stepAnimation();
      return;
    }

    String cmd = e.getActionCommand();

    if(cmd.equals("Neuer Graph"))
      newGame();

    if(cmd.equals("Greedy-Algorithmus")) {
      // More than 14 colours cannot be shown, because only colours 0-13 are real.
      if(algorithmGreedy() > CONST.NO_COLOR)
        JOptionPane.showMessageDialog(parentFrame, "Dieser Algorithmus übersteigt die Farbenzahl des Programms.", "Problem", JOptionPane.INFORMATION_MESSAGE);
      else
        animation.showAnimationControlDialog();
    }
    else if(cmd.equals("Johnson-Algorithmus")) {
      if(algorithmJohnson() > CONST.NO_COLOR)
        JOptionPane.showMessageDialog(parentFrame, "Dieser Algorithmus übersteigt die Farbenzahl des Programms.", "Problem", JOptionPane.INFORMATION_MESSAGE);
      else
        animation.showAnimationControlDialog();
    }

    else if(cmd.equals("Vergleich")) {
      if(comparisonDialog == null)
        comparisonDialog = new ColorComparison(parentFrame, algorithmResults);
      else {
        comparisonDialog.newValues(algorithmResults);
        comparisonDialog.show();
      }
    }
    else if(cmd.equals("Exakte Lösung")) {
      algorithmExact();
    }
  }

  /**
    * Hier wird auf einen Klick auf einen Knoten reagiert: er bekommt eine
    * andere Farbe, muss jedoch eine erlaubte Farbe für einen korrekten Graph
    * bekommen, also eine andere als die der Nachbarn.
    * @param v Index des Knotens
    */
  public void mouseClickedOnVertex(int v) {

    int col;
    // Colours held by any neighbour, in either edge direction. Colours are 0-13, 14 means
    // uncoloured and 15 marks a vertex during an animation.
    boolean[] badColor = new boolean[CONST.COLOR_COUNT];
    for(int i=0; i<n; i++) {
      if(edges[v][i] != null || edges[i][v] != null)
        badColor[vertices[i].getColor()] = true;
    }

    //Knotenfarbe ist entweder 0-13 oder 14 oder 15
    badColor[CONST.NO_COLOR] = false;
    badColor[CONST.COLOR_MARKED] = true;

    // Colours already used by other vertices. Offering only these plus one fresh colour keeps
    // clicking from skipping past unused colours.
    boolean[] goodColor = new boolean[CONST.COLOR_COUNT];
    for(int i=0; i<n; i++) {
      if(v != i)
        goodColor[vertices[i].getColor()] = true;
    }
    goodColor[CONST.NO_COLOR] = true;
    goodColor[CONST.COLOR_MARKED] = false;

    // First colour no other vertex uses. This is the single new colour the click may introduce.
    // The search ends by 15 at the latest because goodColor[15] is false.
    int i = 0;
    while(goodColor[i])
      i++;
    goodColor[i] = true;

    col = vertices[v].getColor();
    if(col >= CONST.NO_COLOR)
      col = -1;
    // Cycles to the next allowed colour after the current one, and starts at 0 when the vertex is
    // uncoloured (14) or still marked (15) by a stopped animation. The loop always stops at 14 at
    // the latest, because 14 is never bad and always good. Example: other vertices use 0, 1 and 2,
    // and a neighbour uses 1. An uncoloured vertex then goes 0, 2, 3, 14 on repeated clicks.
    do {
      col++;
    } while(badColor[col] || !goodColor[col]);


    vertices[v].setColor(col);

    fillLabel();
    graphPanel.repaint();
  }

  /**
    * Klicks auf Kanten werden beim Färben ignoriert.
    * @param v1 erster Knoten der Kante
    * @param v2 zweiter Knoten der Kante
    */
  public void mouseClickedOnEdge(int v1, int v2) {

  }

  public JMenu getMenu() {
    JMenu menu = new JMenu("Färben", true);
    JMenuItem mi = new JMenuItem("Greedy-Algorithmus");
    mi.setToolTipText("Färbt Knoten der Reihe nach");
    mi.addActionListener(this); menu.add(mi);

    mi = new JMenuItem("Johnson-Algorithmus");
    mi.setToolTipText("Färbt jeweils maximal stabile Mengen");
    mi.addActionListener(this);
    menu.add(mi);

    mi = new JMenuItem("Exakte Lösung");
    mi.setToolTipText("Langsam aber richtig");
    mi.addActionListener(this);
    menu.add(mi);

    menu.addSeparator();

    mi = new JMenuItem("Vergleich");
    mi.setToolTipText("Vergleicht die Ergebnisse der Algorithmen");
    mi.addActionListener(this);
    menu.add(mi);

    return menu;
  }

  /**
    * Das ist der Beschreibungsbereich der Applikation und wird meist über der
    * Zeichenfläche dargestellt. Enthält Kurzinfos zum Problem und Spiel sowie
    * Eigenschaften des Graphen.
    */
  public void fillDescriptionPanel(JPanel panel) {

    JPanel newPanel = getNewGraphPanel(this);

    JPanel chiPanel = new JPanel();
    chiPanel.setLayout(new BoxLayout(chiPanel, BoxLayout.Y_AXIS));

    chiLabel = new JLabel();
    chiPanel.add(chiLabel);

    doneLabel = new JLabel();
    chiPanel.add(doneLabel);

    chiPanel.setBackground(Color.white);
    chiPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Eigenschaften"), BorderFactory.createEmptyBorder(5,5,5,5)));

    String text = "Das Problem des Färbens besteht darin, alle Knoten so zu färben, dass zwei benachbarte Knoten unterschiedliche Farben haben. Eine Farbe wählt man durch wiederholtes Klicken auf den entsprechenden Knoten.\n";
    JScrollPane descPanel = getDescriptionPanel(text);

    panel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

    panel.setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    //die Größe der Elemente justieren
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 0;
    //die ganze Breite auch bei Veränderung
    c.weightx = 1;

    //die Knöpfe ganz oben, nehmen immer nur die eigentlich notwendige Höhe ein
    c.gridy = 0;
    panel.add(newPanel, c);
    c.gridy = 1;
    panel.add(chiPanel, c);

    //darunter Gewicht 1, damit die Beschreibung den restlichen Platz einnimmt
    c.gridy = 2; c.weighty = 1;
    panel.add(descPanel, c);
  }

  /**
    * Erzeugt einen neuen zufälligen Graphen und beginnt ein neues Spiel.
    */
  public void newGame() {
    //damit wieder automatisch gespeichert wird
    parentFrame.noFile();

    createVerticesCircled(nextN, 0.8);
    // Edge probability 2*ln(n)/n, capped at 0.9. For n = 10 this is about 0.46.
    double p = 2.0 * Math.log(n)/n;
    createEdgesRandom(Math.min(p, 0.9));

    useOldColor = false;
    markedVertex = -1;
    startGameFirstTime();
  }

  /**
    * Erzeugt einen Graph aus den gegebenen Feldern und fängt ein neues Spiel an.
    * Falls die Knoten schon eine Farbe haben, wird diese als Zustand
    * übernommen, sofern sie eine mögliche Lösung darstellt.
    */
  public void createGraph(Vertex[] v, BezierEdge[][] e) {

    super.createGraph(v, e);
    useOldColor = tryToUseOldColor();
    startGameFirstTime();

  }

  /**
    * Setzt den Spielstand das erste Mal zurück, setzt also nicht nur die einzelnen
    * Elemente zurück, sondern bestimmt erstmal die notwendigen Parameter
    */
  private void startGameFirstTime() {
    // A still-running exact search must stop before solution and algorithmResults are replaced.
    terminateAllThreads();

    human = true;
    // n colours always suffice, so n is the starting upper bound that the algorithms lower.
    chi = n;
    algorithmResults = new int[4];
    solution = new int[n];

    if(!useOldColor)
      for(int i=0; i<n; i++)
        vertices[i].setColor(CONST.NO_COLOR);

    exactComputationThread = new Thread(this);
    exactComputationThread.setPriority(Thread.MIN_PRIORITY);
    exactComputationThread.start();

    computationProgress = 1;
    restartGame();
  }

  /**
    * Hier mach man alles auf Anfang. Das Spielfeld wird neu gezeichnet,
    * die Labels werden aktualisiert.
    */
  public void restartGame() {
    //alle Knoten werden unfarbig
    if(!useOldColor)
      for(int i=0; i<n; i++)
        vertices[i].setColor(CONST.NO_COLOR);

    useOldColor = false;
    graphPanel.repaint();
    fillLabel();
  }

  /**
    * Diese Methode beendet das Spiel und merkt sich möglicherweise ein neues
    * bestes Ergebnis.
    */
  public void endGame() {

    int currentChi = getCurrentChi();
    if(chi > currentChi) {
      chi = currentChi;
      for(int i=0; i<n; i++)
        solution[i] = vertices[i].getColor();
    }

    // 0 means no human result has been recorded yet.
    if(human && (currentChi < algorithmResults[HUMAN] || algorithmResults[HUMAN] == 0) ) algorithmResults[HUMAN] = currentChi;

  }

  public void undo() {}

  /**
    * Gibt an, ob momentan ein Zug zurückgenommen werden kann.
    * @return true Zurücknehmen möglich, false nicht möglich
    */
  public boolean isUndoPossible() { return false; }

  /**
    * Hier wird der Text des Label aktualisiert
    */
  public void fillLabel() {
    if(chiLabel == null) return;//damit man auch setColor unten verwenden kann
                                //ohne dass gleich eine NullPointerException kommt

    //der Chi Wert wird bestimmt
    chiLabel.setText("Verwendete Farben: "+getCurrentChi());

    //erkennung ob die Lösung fertig ist oder nicht
    if(isDone()) {
      doneLabel.setText("Alle Knoten gefärbt.");
      doneLabel.setForeground(CONST.COLORS[CONST.COLOR_COLORING_DONE]);
      //falls fertig wird das Ende behandelt
      endGame();
    }
    else {
      doneLabel.setText("Nicht alle Knoten gefärbt.");
      doneLabel.setForeground(CONST.COLORS[CONST.COLOR_COLORING_NOT_DONE]);
    }
  }

  /**
    * Prüft, ob die vorhandenen Knotenfarben eine gültige Färbung bilden, damit
    * man sie bei neu geladener Datei übernehmen kann.
    */
  public boolean tryToUseOldColor() {

    int col;

    for(int v=0; v<n; v++) {
      col = vertices[v].getColor();

      if(col != CONST.NO_COLOR) {
        for(int w=0; w<v; w++) {
          if(edges[v][w] != null && col == vertices[w].getColor())
            return false;
        }
      }
    }

    return true;
  }

  public void paintSolution() {
    //alle Knoten auf die gefundenen Farben setzen
    for(int i=0; i<n; i++)
      vertices[i].setColor(solution[i]);

    //auf jedenfall repaint() bei Graphveränderungen nicht vergessen
    graphPanel.repaint();
    fillLabel();
  }

  /**
   * Counts distinct real colours 0-13 and ignores uncoloured and marked vertices.
   */
  private int getCurrentChi() {
    //Array an Farben
    boolean[] colors = new boolean[CONST.NO_COLOR];
    for(int v=0; v<n; v++) {
      int col = vertices[v].getColor();
      if(col > -1 && col < CONST.NO_COLOR) colors[col] = true;
    }
    int current = 0;
    for(int i=0; i<CONST.NO_COLOR; i++) {
      if(colors[i]) current++;
    }
    return current;
  }

  /**
    * Findet heraus, ob jeder Knoten eine Farbe zwischen 0 und 13 hat.
    * @return true, falls der Graph korrekt gefärbt ist, sonst false
    */
  private boolean isDone() {
    for(int i=0; i<n; i++) {
      if(vertices[i].getColor() >= CONST.NO_COLOR) return false;
    }
    return true;
  }

  /**
   * While the search is running, only progress is shown. Otherwise the best colouring found is
   * painted and is not counted as a human result.
   */
  public void algorithmExact() {
    if(exactComputationThread.isAlive()) showProgress();
    else {
      human = false;
      paintSolution();
    }
  }

  /**
   * Depth-first two-colouring with colours 0 and 1, where -1 means unvisited. Returns false as
   * soon as two neighbours share a colour. Recursion depth can reach n.
   */
  private boolean bipartite(int[] colorNr, int v, int col) {

    boolean result = true;
    colorNr[v] = col;

    for(int i=0; i<n; i++) {
      if(i != v && (edges[v][i] != null || edges[i][v] != null)) {
        //zwei Knoten gleicher Farbe benachbart
        if(colorNr[i] == colorNr[v]) return false;
        if(colorNr[i] == -1) result = result && bipartite(colorNr, i, 1-col);
      }
    }

    return result;
  }

  /**
   * Backtracking search for a colouring with colorCountExact colours, written into current. Vertex
   * 0 is fixed to colour 0 because renaming colours gives nothing new. Returns false when
   * backtracking reaches vertex 0 or the thread is interrupted.
   */
  private boolean isColorable(int[] current) {

    int n = this.n, index = 1;
    boolean possible;

    for(int i=0; i<n; i++)
      current[i] = -1;
    current[0] = 0;
    current[1] = -1;

    while(true) {

      //in den ersten Ebenen auf Abbruch prüfen und den Fortschritt melden
      if(index < 4) {
        if(Thread.currentThread().isInterrupted()) return false;
        // Progress reading of the choices at the top levels. With k colours it runs up to k*k*k,
        // the maximum set in showProgress. For k = 3 that is 27.
        setComputationProgress(current[1] * (colorCountExact * colorCountExact) + current[2] * colorCountExact + current[3]);
      }

      //alle 5 Ebenen auf Abbruch prüfen
      if(index % 5 == 0 && Thread.currentThread().isInterrupted()) return false;

      do {
        ++current[index];
        possible = true;
        //testet Farbbarkeit durch Nachschauen, ob benachbarte Knoten gleich gefaerbt sind
        for(int i=0; i<index; i++) {
          if(edges[i][index] != null || edges[index][i] != null)
            if(current[i] == current[index]) possible = false;
        }
      } while(!possible && current[index] < colorCountExact);

      //neue Farbe fuer nächsten Index bestimmen, evtl Vorgänger reduzieren
      if(current[index] >= colorCountExact) {
        // Resetting to -1 makes the next increment at this level start at colour 0.
        current[index] = -1;
        index--;
      } else {
        //wenn man am Ende ist, ist man durch, Graph ist k-faerbbar
        if(index == n-1) return true;
        else index++;
      }

      // Vertex 0 is fixed, so falling back to it means every choice was exhausted.
      if(index <= 0) return false;
    }

  }

  public void computeExactAsynchron() {
    //es wird eine moeglichst optimale Farbenzahl berechnet, gleichzeitig wird durch bipartite geprueft,
    //ob der Graph 2-faerbbar ist
    int n = this.n;
    int[] currentSolution = new int[n];

    //falls Graph leer, 1-faerbbar
    if(m == 0) {
        for(int i=0; i<n; i++) solution[i] = 0;
        algorithmResults[EXACT] = 1;
        chi = 1;
        return;
    }

    for(int i=0; i<n; i++) currentSolution[i] = -1;

    //jede Zusammenhangskomponente muss bipartit sein
    boolean isBipartite = true;
    // The graph is bipartite only if every component is. Each component starts at its first
    // still-uncoloured vertex.
    for(int i=0; i<n && isBipartite; i++)
      if(currentSolution[i] == -1) isBipartite = bipartite(currentSolution, i, 0);

    //falls Graph bipartit, dann k=2
    if(isBipartite) {
      solution = currentSolution;
      algorithmResults[EXACT] = 2;
      chi = 2;
      return;
    }

    //Greedy und Johnson liefern eine obere Schranke für chi
    algorithmGreedy();
    algorithmJohnson();

    // Tries colour counts from 3 up to the current upper bound. Two colours already failed the
    // bipartite test, so the first count that works is the minimum. When none works, the heuristic
    // result in chi and solution is exact.
    for(colorCountExact=3; colorCountExact<chi; colorCountExact++) {
      if(isColorable(currentSolution)) {
        solution = currentSolution;
        algorithmResults[EXACT] = colorCountExact;
        chi = colorCountExact;
        return;
      }
    }

    // An interrupted search proved nothing, so it stores no exact result.
    if(Thread.currentThread().isInterrupted()) return;

    // No smaller count worked, so the best heuristic count is the chromatic number.
    algorithmResults[EXACT] = chi;
  }

  public void showProgress() {
    progressMonitor = new ExactProgressMonitor(parentFrame, "Die Berechnung der Lösung ist noch nicht abgeschlossen.", " ", 0, colorCountExact * colorCountExact * colorCountExact);
    setComputationProgress(computationProgress);
  }

  public void setComputationProgress(int progress) {

    computationProgress = progress;
    if (progressMonitor != null && !progressMonitor.isCanceled()) {
      progressMonitor.setMaximum(colorCountExact * colorCountExact * colorCountExact);
      progressMonitor.setProgress(computationProgress);
      progressMonitor.setNote("Prüfe " + colorCountExact + "-Färbbarkeit...");
    }
  }

  public void run() {

    //kurz warten, bevor die Berechnung beginnt
    try {
      // A short delay before the background search starts.
      Thread.sleep(1000);
    } catch(InterruptedException e) {
      return;
    }

    computeExactAsynchron();
    // Sets the monitor to its maximum so it reports completion.
    setComputationProgress(colorCountExact * colorCountExact * colorCountExact);
    if(comparisonDialog != null) comparisonDialog.newValues(algorithmResults);

  }

  public void terminateAllThreads() {

    if(exactComputationThread != null) exactComputationThread.interrupt();
    if(progressMonitor != null) {
      progressMonitor.close();
      progressMonitor = null;
    }

  }

  public int algorithmGreedy() {

    int[] colors = new int[n];

    // Greedy only looks at edges[v][i] with i < v. Vertex v gets a colour no greater than v, so
    // arrays of length v and n are large enough.
    for(int v=0; v<n; v++) {
      colors[v] = 0;
      //hier werden verbotene farben markiert
      boolean[] forbidden = new boolean[v];
      //wenn eine kante von v zu einem Knoten mit bereits gesetzter Farbe existiert, ist die betreffende Farbe gesettet
      for(int i=0; i<v; i++) if(edges[v][i] != null) forbidden[colors[i]] = true;

      while(colors[v] < v && forbidden[colors[v]]) colors[v]++;
    }

    algorithmResults[GREEDY] = 0;
    boolean[] usedColor = new boolean[n];
    for(int v=0; v<n; v++)
      usedColor[colors[v]] = true;
    for(int v=0; v<n; v++)
      if(usedColor[v]) algorithmResults[GREEDY]++;

    if(chi > algorithmResults[GREEDY]) {
      chi = algorithmResults[GREEDY];
      for(int v=0; v<n; v++) solution[v] = colors[v];
    }
    //es gibt 2n Schritte, erst entfaerben, dann jeweils mit neuer Farbe faerben
    Vector animationSteps = new Vector();
    for(int v=0; v<n; v++) {
      animationSteps.add(new Edge(v, CONST.COLOR_MARKED, 0));
      animationSteps.add(new Edge(v, colors[v], 0));
    }
    // The background search only wants the count and leaves the steps of a running animation.
    if(Thread.currentThread() != exactComputationThread) this.animationSteps = animationSteps;
    return algorithmResults[GREEDY];
  }

  private boolean empty(boolean[] array) {

    for(int i=0; i<array.length; i++)
      if(array[i]) return false;

      return true;
    }

  private int getMinDegree(boolean[] array) {

    int n = array.length;

    int[] degree = new int[n];
    for(int i=0; i<n; i++) {

      if(array[i]) {
        for(int k=0; k<n; k++)
          if(array[k] && (edges[i][k] != null || edges[k][i] != null)) degree[i]++;
      }

    }

    int minDeg = n, vertex = 0;
    for(int i=0; i<n; i++) {
      if(array[i] && degree[i] < minDeg) {
        minDeg = degree[i];
        vertex = i;
      }
    }

    return vertex;
  }

  public int algorithmJohnson() {

    Vector animationSteps = new Vector();
    int[] colors = new int[n];

    boolean[]
      G = new boolean[n],
      S = new boolean[n],
      H = new boolean[n];

    for(int i=0; i<n; i++)
      G[i] = true;

    algorithmResults[JOHNSON] = 0;

    while(!empty(G)) {

      for(int i=0; i<n; i++) {
        S[i] = false;
        H[i] = G[i];
      }

      while(!empty(H)) {

        // The vertex with fewest neighbours among those still in H goes into the independent set
        // S. Its neighbours then leave H, so S never contains two adjacent vertices.
        int x = getMinDegree(H);
        S[x] = true;
        animationSteps.add(new Edge(x, CONST.COLOR_MARKED, 0));
        H[x] = false;
        for(int j=0; j<n; j++) {
          if(edges[j][x] != null || edges[x][j] != null) H[j] = false;
        }

      }

      // Each round removes at least one vertex from G, so the outer loop ends after at most n
      // rounds.
      for(int i=0; i<n; i++) G[i] &= !S[i];

      // Animation step: entries 0..n-1 flag the vertices of this set and entry n holds their
      // colour.
      int[] anim = new int[n+1];
      for(int i=0; i<n; i++) {
        if(S[i]) {
          colors[i] = algorithmResults[JOHNSON];
          anim[i] = 1;
        }
      }
      anim[n] = algorithmResults[JOHNSON];
      animationSteps.add(anim);

      algorithmResults[JOHNSON]++;
    }

    if(chi > algorithmResults[JOHNSON]) {
      chi = algorithmResults[JOHNSON];
      for(int i=0; i<n; i++) solution[i] = colors[i];
    }

    // As in algorithmGreedy, the background search leaves the animation steps alone.
    if(Thread.currentThread() != exactComputationThread) this.animationSteps = animationSteps;
    return algorithmResults[JOHNSON];
  }

  public void stepAnimation() {

    human = false;
    int count = animation.getAnimationCount();

    // Past the last step the animation stops and the counter sits beyond the end.
    if(count >= animationSteps.size()) {
      animation.endAnimation();
      animation.setAnimationCount(animationSteps.size()+1);
      graphPanel.repaint();
      return;
    }

    //erstmal alle Knoten auf ungefärbt setzen
    for(int i=0; i<n; i++) vertices[i].setColor(CONST.NO_COLOR);

    if(count < 0) {
      animation.setAnimationCount(0);
      graphPanel.repaint();
      return;
    }

    // Replays all steps from the first one, so stepping backwards works the same as stepping
    // forwards.
    for(int i=0; i<count+1; i++) {

      Object o = animationSteps.elementAt(i);
      if(o instanceof Edge) {
        Edge step = (Edge)o;
        vertices[step.getVertex1()].setColor(step.getVertex2());
      }
      else if(o instanceof int[]) {
        int step[] = (int[])o;
        for(int j=0; j<n; j++)
          if(step[j] == 1) vertices[j].setColor(step[n]);
      }

    }

    fillLabel();
    graphPanel.repaint();

  }

}
