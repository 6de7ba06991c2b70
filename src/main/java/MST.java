import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class MST extends PathGraph implements ActionListener {

    private static final int UNDO_ACTION_NOT_AVAILABLE = -1;

    private static final int UNDO_ACTION_EDGE_ADD = 0;

    private static final int UNDO_ACTION_EDGE_DELETE = 1;

    private JPanel graphPanel;

    private MainFrame parentFrame;

    // Für die Beschreibung: Berechnete Länge und ob der Baum fertig ist
    private JLabel lengthLabel;

    private JLabel treeLabel;

    private JButton btnShortest;

    private double currentLength;

    // Für Rückgängig
    // Wird mit Konstanten gefüllt. Bestimmt, welche Aktion beim Rückgängig rückgängig gemacht wird.
    private int undoAction;

    // Die Knoten, die zur letzten Aktion nötig waren
    private int undoV1;

    private int undoV2;

    private int primStartVertex;

    // als flag, ob wenig kanten vorhanden sind
    private boolean useOldEdges;

    private AnimationGlassPane animation;

    private Vector animationSteps;

    // Konstruktor
    public MST(MainFrame myParent, JPanel myPanel, int width, int height) {
        super(width, height);
        graphPanel = myPanel;
        parentFrame = myParent;
    nextN = 10;
    
        // Initialisiere das Animation Glassfenster
        animation = new AnimationGlassPane(parentFrame, this);
    }

    public void actionPerformed(ActionEvent e) {
        // Standard: keine Rückgängig-Möglichkeit
        undoAction = UNDO_ACTION_NOT_AVAILABLE;

        // Timer ticks skip fillLabel and repaint here because stepAnimation does both itself.
        if (e.getSource() instanceof Timer) // Animation
            stepAnimation();
        else { // Menü
            String cmd = e.getActionCommand();
            if (cmd.equals("Neuer Graph"))
                newGame();
            else if (cmd.equals("Kruskal"))
                algorithmKruskal();
            else if (cmd.equals("Prim"))
                algorithmPrim();
            else if (cmd.equals("Überprüfen"))
                isShortest();
            fillLabel();
            graphPanel.repaint();
        }
    }

    //*** Interaktion ***//

    // Reagieren auf Mausklick
    public void mousePressedGraph() {

        if (mouseCapture == MC_NOTHING) { // auf nichts geklickt
            demarkVertex();
        } else if (mouseCapture == MC_VERTEX) // auf einen Knoten geklickt
            mouseClickedOnVertex(mouseCapV1);
        else if (mouseCapture == MC_EDGE) // auf eine Kante geklickt
            mouseClickedOnEdge(mouseCapV1, mouseCapV2);

        graphPanel.repaint();
    }

    // Ein Knoten wurde geklickt
    // vertex ist der Index des getroffenen Knotens
    public void mouseClickedOnVertex(int vertex) {
        undoAction = UNDO_ACTION_NOT_AVAILABLE;

        // Wenn auf den gleichen Knoten geklickt wird, dann wird er demarkiert
        if (vertex == markedVertex)
            demarkVertex();
        else { // Erstelle eine Kante, wenn sie noch nicht vorhanden ist und ein Knoten
            // schon markiert ist
            if (markedVertex != -1 && (edges[markedVertex][vertex] == null && edges[vertex][markedVertex] == null)) {
                addMSTEdge(markedVertex, vertex);
                // Füge den Vorgang auch für rückgängig ein
                undoAction = UNDO_ACTION_EDGE_ADD;
                undoV1 = markedVertex;
                undoV2 = vertex;

                // Wenn der Baum fertig ist, Spiel beenden
                if (isDone()) {
                    // The return skips markVertex and the final fillLabel, because endGame already
                    // refreshes the label.
                    endGame();
                    return;
                }
            }
            markVertex(vertex);
        }
        // Fülle immer das Label, da sich die Länge ändert
        fillLabel();
    }

    // Eine Kante wurde geklickt
    // v1 und v2 sind die Knoten der getroffenen Kante
    public void mouseClickedOnEdge(int v1, int v2) {
        deleteMSTEdge(v1, v2);
        undoAction = UNDO_ACTION_EDGE_DELETE;
        undoV1 = v1;
        undoV2 = v2;
        demarkVertex();

        // Wenn der Baum fertig ist, Spiel beenden
        if (isDone())
            endGame();
        // Fülle immer das Label, da sich die Länge ändert
        fillLabel();
    }

    public JMenu getMenu() {
        JMenu menu = new JMenu("Minimal spannender Baum", true);
        JMenuItem mi = new JMenuItem("Kruskal");
        mi.setToolTipText("Animation des Algorithmus von Kruskal");
        mi.addActionListener(this);
        menu.add(mi);

        mi = new JMenuItem("Prim");
        mi.setToolTipText("Animation des Algorithmus von Prim");
        mi.addActionListener(this);
        menu.add(mi);

        return menu;
    }

    //*** Grundlegende Methoden ***//

    // Fülle das Feld, in das das Label kommt.
    public void fillDescriptionPanel(JPanel p) {
        JPanel nextPanel = getNewGraphPanel(this);

    // Spezielles
    JPanel mstPanel = new JPanel();
    mstPanel.setLayout(new BoxLayout(mstPanel, BoxLayout.Y_AXIS));
    
    lengthLabel = new JLabel();
    mstPanel.add(lengthLabel);
    treeLabel = new JLabel();
    mstPanel.add(treeLabel);
    
    btnShortest = new JButton("Überprüfen");
    btnShortest.setActionCommand("Überprüfen");
    btnShortest.setToolTipText("Überprüft, ob der spannende Baum minimal ist");
    btnShortest.addActionListener(this); 
    mstPanel.add(btnShortest);
        
    mstPanel.setBackground(Color.white); 
    mstPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Eigenschaften"), 
      BorderFactory.createEmptyBorder(5,5,5,5)));   
    
    JScrollPane descPanel = getDescriptionPanel("Das Problem des minimal spannenden Baum besteht darin,"+
                                " alle Knoten kürzestmöglich mit einem Baum zu verbinden.\n"+
                                "Kanten erstellt man durch aufeinanderfolgendes Klicken auf die entsprechenden Knoten."+
                                " Durch Klicken auf eine vorhandene Kante löscht man diese.\n");
    
    
    p.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));     
    p.setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 0.0;
    c.weightx = 1.0;
    c.gridy = 0;
    p.add(nextPanel, c);
    c.gridy = 1;
    p.add(mstPanel, c);
    c.gridy = 2;
    // Only the description row takes extra vertical space, so the panels above keep their
    // preferred height.
    c.weighty = 1.0;
    p.add(descPanel, c);    
    
    }

    public void createGraph(Vertex[] v, BezierEdge[][] e) {
        super.createGraph(v, e);

        useOldEdges = tryToUseOldEdges();

        restartGame();
    }

    // Generiere einen neuen Graph
    public void newGame() {
        // Demarkiere eine evtl. abgespeicherte Datei
        parentFrame.noFile();
        // Leere den Graph
        createEmpty();

        createVerticesRandom(nextN);
        markedVertex = -1;
        // This forces restartGame to allocate a fresh n×n matrix for the new vertex count.
        useOldEdges = false;

        // Starte das Spiel neu (füllt die Beschreibung, repaint)
        restartGame();
    }

    // Setzt das Spiel zurück; vorhandene Kanten werden ggf. weiterverwendet
    public void restartGame() {
        // Kept edges are straightened, and their length is recomputed from the current relative
        // positions, so curved or stale lengths do not count.
        if (useOldEdges) {
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < i; j++) {
                    if (edges[i][j] != null) {
                        edges[i][j].flatCurve();
                        edges[i][j].setLength(vertices[i].getRelativePosition().distance(
                                vertices[j].getRelativePosition()));
                    }
                }
            }
        } else {
            edges = new BezierEdge[n][n];
            m = 0;
        }
        // This is reset so that the next restart starts with an empty edge matrix.
        useOldEdges = false; // immer
        currentLength = 0;
        fillLabel();

        demarkVertex();
        undoAction = UNDO_ACTION_NOT_AVAILABLE;
        graphPanel.repaint();
    }

    // Endzustand erreicht
    public void endGame() {
        getLength();
        fillLabel();
    }

    // Rückgängigaktion
    public void undo() {

        if (undoAction == UNDO_ACTION_EDGE_ADD) {
            deleteMSTEdge(undoV1, undoV2);
            // Undoing an added edge restores the state before the second click, where undoV1 was
            // still marked.
            markVertex(undoV1);
        } else if (undoAction == UNDO_ACTION_EDGE_DELETE) {
            addMSTEdge(undoV1, undoV2);
            demarkVertex();
        }

        undoAction = UNDO_ACTION_NOT_AVAILABLE;
        fillLabel();
    }

    public boolean isUndoPossible() {
        return (undoAction != UNDO_ACTION_NOT_AVAILABLE);
    }

    public void deleteAllMSTEdges() {
        edges = new BezierEdge[n][n];
        m = 0;
        undoAction = UNDO_ACTION_NOT_AVAILABLE;
    }

    public void fillLabel() {
        // Nur zeichnen, wenn fillDescriptionPanel bereits aufgerufen, d.h. überhaupt initialisiert wurde
        if (lengthLabel == null)
            return;

        // The length is scaled by 1000 and truncated, so 0.4567 is shown as 456.
        lengthLabel.setText("Länge: " + ( (int) (getLength() * 1000)));

        if (isDone()) {
            treeLabel.setText("Baum fertig.");
            treeLabel.setForeground(CONST.COLORS[CONST.COLOR_MST_DONE]);
            btnShortest.setEnabled(true);
        } else {
            treeLabel.setText("Baum nicht fertig.");
            treeLabel.setForeground(CONST.COLORS[CONST.COLOR_MST_NOT_DONE]);
            btnShortest.setEnabled(false);
        }
    }

    // Entfernt die Kante zwischen v1 und v2 (gespeichert mit dem größeren Index vorne)
    public void deleteMSTEdge(int v1, int v2) {
        // Edges live only in the lower triangle, edges[larger][smaller]. The swap keeps that
        // order, which getLength and restartGame rely on when they scan j < i. Callers pass an
        // existing edge, because m is lowered without checking.
        if (v1 < v2) {
            int help = v1;
            v1 = v2;
            v2 = help;
        }
        edges[v1][v2] = null;
        m--;
    }

    // Fügt eine gerade Kante zwischen v1 und v2 ein (gespeichert mit dem größeren Index vorne)
    public void addMSTEdge(int v1, int v2) {
        // Same order as deleteMSTEdge: the larger index goes first, so (2,5) and (5,2) both land
        // in edges[5][2].
        if (v1 < v2) {
            int help = v1;
            v1 = v2;
            v2 = help;
        }
        Point2D p1 = vertices[v1].getRelativePosition();
        Point2D p2 = vertices[v2].getRelativePosition();
        edges[v1][v2] = new BezierEdge(p1, p2, width, height);
        edges[v1][v2].setLength(p1.distance(p2));
        m++;
    }

    public boolean isDone() {
        // With n vertices, being connected with exactly n-1 edges means the graph is a tree.
        return (isConnected() && m == n - 1);
    }

    public void isShortest() {
        Edge[] sorted = getMinimumSpanningTree(false);
        double len = 0;
        for (int i = 0; i < sorted.length; i++) {
            len += sorted[i].getLength();
        }
        // The tolerance absorbs rounding when the two sums add the same lengths in a different
        // order.
        if (getLength() <= len + 0.0001)
            JOptionPane.showMessageDialog(parentFrame, "Prima! Sie haben den kürzesten Baum gefunden.",
                    "Richtig", JOptionPane.INFORMATION_MESSAGE);
        else
            JOptionPane.showMessageDialog(parentFrame, "Das ist nicht der kürzeste Baum.", "Falsch",
                    JOptionPane.INFORMATION_MESSAGE);
    }

    public double getLength() {
        // This also stores the sum in currentLength, which is why endGame calls it only for that
        // side effect.
        currentLength = 0;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < i; j++) {
                if (edges[i][j] != null)
                    currentLength += edges[i][j].getLength();
            }
        }
        return currentLength;
    }

    //*** Animationen ***//

    // Bestimme, ob die vorhandenen Kanten weiterverwendet werden können (höchstens n-1 Kanten)
    public boolean tryToUseOldEdges() {
        // A loaded graph is kept as a starting point only if it has at most n-1 edges, the size of
        // a tree.
        return (m <= n - 1);
    }

    public void algorithmPrim() {
        // Leere den Graph
        deleteAllMSTEdges();
        undoAction = UNDO_ACTION_NOT_AVAILABLE;

        // Erstelle einen neuen Vektor, der als Animationsschritte dient
        animationSteps = new Vector();

        // Hole den ersten Knoten. Existiert einer, dann ist das der markierte, ansonsten (-1) der Knoten 0
        primStartVertex = (markedVertex > -1) ? markedVertex : 0;

        // Markiere, welcher Knoten bereits im Baum liegt
        boolean[] inTree = new boolean[n];
        inTree[primStartVertex] = true;

        // Sortiere alle Kanten
        Edge[] sorted = getSortedEdges();

        // Erstelle ein Array, das alle Kanten des MST speichert
        Edge[] tree = new Edge[n - 1];

        // Füge nacheinander n-1 Kanten ein
        for (int i = 0; i < n - 1; i++)
            addEdgePrim(tree, sorted, inTree, i, false);

        for (int i = 0; i < tree.length; i++) {
            animationSteps.add(tree[i]);
        }

        // Weiter alles im stepAnimation()
        animation.showAnimationControlDialog();
    }

    public void algorithmKruskal() {
        // Leere den Graph
        deleteAllMSTEdges();
        undoAction = UNDO_ACTION_NOT_AVAILABLE;

        // Erzeuge dann das Komponenten Array
        primStartVertex = -1;
        int[] component = new int[n];
        for (int i = 0; i < n; i++)
            component[i] = i;

        // Erstelle einen neuen Vektor, der als Animationsschritte dient
        animationSteps = new Vector();

        // Sortiere alle Kanten
        Edge[] sorted = getSortedEdges();

        // Füge kürzeste Kante hinzu
        animationSteps.add(sorted[0]);
        component[sorted[0].getVertex1()] = -1;
        component[sorted[0].getVertex2()] = -1;

        // Gehe alle übrigen Kanten der Länge nach durch
        for (int i = 1; i < sorted.length; i++) {
            int v1 = component[sorted[i].getVertex1()];
            int v2 = component[sorted[i].getVertex2()];
            // Wenn von verschiedenen Komponenten, verbinde sie.
            if (v1 != v2) {
                animationSteps.add(sorted[i]);
                int min = Math.min(v1, v2);
                int max = Math.max(v1, v2);       
                for (int j = 0; j < n; j++) 
                    if (component[j] == max) 
                        component[j] = min;
            } 
        }

        // Weiter alles im stepAnimation()
        animation.showAnimationControlDialog();
    }

    // Ein Schritt der Animation: zeigt die ersten count+1 Kanten der Animationsschritte
    public void stepAnimation() {
        int count = animation.getAnimationCount();

        // Bei Prim vor dem ersten Schritt den Startknoten markieren
        if (primStartVertex > -1 && count < 0)
            markVertex(primStartVertex);
        // Ansonsten die Markierung entfernen
        else
            demarkVertex();

        // Wenn es gleich viele sind wie Animationsschritte, dann ist die Animation fertig.
        if (count >= animationSteps.size()) {
            animation.endAnimation();
            animation.setAnimationCount(animationSteps.size() + 1);
            graphPanel.repaint();
        }
        // Ansonsten gehe weiter, wenn count nicht negativ ist
        else if (count >= 0) {
            // Lösche den MST.
            deleteAllMSTEdges();
            // ... und füge solange Kanten ein, bis man sich durch count hindurchgearbeitet hat.
            for (int i = 0; i < count + 1; i++) {
                Edge step = (Edge) animationSteps.elementAt(i);
                int v1 = Math.max(step.getVertex1(), step.getVertex2());
                int v2 = Math.min(step.getVertex1(), step.getVertex2());
                addMSTEdge(v1, v2);
            }
            fillLabel();
            graphPanel.repaint();
        }
        // Beim ersten Durchlauf ist count negativ.
        // Leere den Graph und beginne bei 0.
        else {
            // A negative count means the animation has just started. The edges are cleared, and
            // the count is set to 0 so the next tick shows the first edge.
            deleteAllMSTEdges();
            animation.setAnimationCount(0);
            graphPanel.repaint();
        }
    }
}
