/*
 * Runs the Hamilton-cycle game on a PathGraph. The user either builds a closed tour by clicking
 * vertices, which is kept in usedVertices and shown through edge colours, or guesses with the
 * radio buttons whether a tour exists. Each game start launches a low-priority thread (run) that
 * backtracks from vertex 0 to find a cycle in solution and stores the verdict in isHamiltonian.
 * Pressing the check button while that thread is alive opens a progress monitor, and run calls
 * answer when the search ends. Edge colours are written through edges[larger][smaller].
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

public class Hamilton extends PathGraph implements ActionListener,Runnable {
    
    // the panels of the main frame
    private JPanel graphPanel;
    private MainFrame parentFrame;
    
    //variables needed for the game control panel
    private JRadioButton radioButtonTrue,radioButtonFalse;
    /**
     * Its label is also its action command, so relabelling it to "Lösung zeigen" in answer or
     * endGame changes what actionPerformed does on the next press.
     */
    private JButton checkButton;
    
    // the path marked by the user, the computed solution and the start colors of the vertices
    private int[] usedVertices,solution,startColors;
    // the number of vertices used in the current path
    private int usedVerticesCount,computationProgress;
    // to display the number of computed edge-combinations
    private double nMinus4Fac;
    //has the game finished
    private boolean done,userChoosedTrue,answered,isHamiltonian ;
    //should the last path that was created with the path-graph-tool be used as a start-path
    private boolean useOldPath;
    // exect-computation thread and progess window
    private Thread exactComputationThread;
    /**
     * Non-null only while a progress window is open; run answers automatically only while it is
     * present and not cancelled, and terminateAllThreads closes and clears it.
     */
    private ExactProgressMonitor progressMonitor;
    
    /** Creates a new instance of hamilton */
    public Hamilton(MainFrame parent,JPanel myPanel,
    int width,int height) {
        super( width,height );
        graphPanel=myPanel;
        parentFrame=parent;
        // nextN is the vertex count that newGame passes to createVerticesCircled.
        nextN=10;
    }
    
    // handles the action commands of the control panel
    public void actionPerformed(ActionEvent e) {
        // The commands are the button labels, because fillDescriptionPanel sets no explicit action
        // commands.
        String cmd=e.getActionCommand();
        if(cmd.equals("hamiltonsch"))
            userChoosedTrue=true;
        else if (cmd.equals("nicht hamiltonsch"))
            userChoosedTrue=false;
        else if (cmd.equals("Neuer Graph"))
            newGame();
        else if (cmd.equals("Überprüfen")) {
            // While the search still runs there is no verdict yet, so a progress window is shown
            // instead and run answers when it finishes.
            if(exactComputationThread.isAlive())
                showProgress();
            else
                answer();
        } else if (cmd.equals("Lösung zeigen"))
            paintHamilton();
        
    }
    
    // the first picked vertex becomes the start-point,
    // a neighbour of the marked vertex extends the path by the edge between them
    // if the marked vertex is picked again the last move is undone
    // the user may not pass the same vertex twice
    // if he goes back to his start point after visiting
    // every vertex exactly once the game is over and he has solved it correctly
    
    public void mouseClickedOnVertex(int vertex) {
        // After a completed tour, clicks are ignored until a new game starts.
        if(done) return;
        if(vertex==markedVertex)
            undo();
        else if(markedVertex==-1) {
            // The first vertex goes to index 0; usedVerticesCount is the index of the path's last
            // vertex, with -1 meaning no path.
            usedVerticesCount=0;
            usedVertices[usedVerticesCount]=vertex;
            markVertex(vertex);
            markedVertexColor=CONST.COLOR_HAMILTON_START;
        }
        else if(edges[markedVertex][vertex]!=null || edges[vertex][markedVertex]!=null) {
            // The candidate is written one slot past the path before the test, so vertexUsedInTour
            // sees it at usedVerticesCount+1; if it is rejected the count stays and the slot is
            // overwritten later.
            usedVertices[usedVerticesCount+1]=vertex;
            // A repeated vertex is accepted only when it is the start vertex and all n vertices
            // are already in the path (last index n-1), which closes the tour.
            if(!vertexUsedInTour(usedVerticesCount+1,usedVertices) ||
            (usedVertices[0]==vertex && usedVerticesCount==n-1)) {
                // Edges are stored with the larger index first, so the click order does not
                // matter.
                edges[Math.max(markedVertex,vertex)][Math.min(markedVertex,vertex)].setColor(CONST.COLOR_HAMILTON_CURRENT);
                usedVerticesCount++;
                markVertex(vertex);
                markedVertexColor=CONST.COLOR_HAMILTON_CURRENT;
            }
        }
        // With n=4, vertices fill indices 0..3; clicking the start puts it at index 4, the count
        // becomes 4 and both ends match, so the game ends.
        if(usedVerticesCount==n && usedVertices[0]==usedVertices[usedVerticesCount])
            endGame();
        graphPanel.repaint();
    }
    
    /**
     * A click on an edge touching the marked vertex acts as a click on its other end; other edge
     * clicks are ignored.
     */
    public void mouseClickedOnEdge(int v1,int v2) {
        if(v1==markedVertex)
            mouseClickedOnVertex(v2);
        else if(v2==markedVertex)
            mouseClickedOnVertex(v1);
    }
    
    /**
     * Stacks three rows: the new-graph controls, the choice panel and the description, and only
     * the description row gets extra height (weighty 1).
     */
    public void fillDescriptionPanel(JPanel p) {
        JPanel nextPanel=getNewGraphPanel(this);
        
        JPanel hamPanel=new JPanel();
        hamPanel.setLayout(new BoxLayout(hamPanel,BoxLayout.Y_AXIS));
        ButtonGroup group=new ButtonGroup();
        // Radio button labels double as the action commands matched in actionPerformed.
        radioButtonTrue=new JRadioButton("hamiltonsch",false);
        radioButtonTrue.addActionListener(this);
        radioButtonTrue.setOpaque(false);
        hamPanel.add(radioButtonTrue);
        group.add(radioButtonTrue);
        radioButtonFalse=new JRadioButton("nicht hamiltonsch",false);
        radioButtonFalse.addActionListener(this);
        radioButtonFalse.setOpaque(false);
        hamPanel.add(radioButtonFalse);
        group.add(radioButtonFalse);
                
        checkButton=new JButton("Überprüfen");
        checkButton.setToolTipText("Prüft, ob der Graph hamiltonsch oder nicht ist");
        checkButton.addActionListener(this);
        hamPanel.add(checkButton);
        hamPanel.setBackground(Color.white);
        hamPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Auswahl"),BorderFactory.createEmptyBorder(5,5,5,5)));
       
        String description="Beim Hamiltonspiel gilt es herauszufinden, ob der Graph einen geschlossenen Kantenzug durch alle Knoten besitzt.\n"+
        "Durch wiederholtes Klicken auf die Knoten können Sie selbst einen Kantenzug erstellen."+
        "Haben Sie auf diese Weise einen Hamiltonkreis gefunden, wird ein Erfolgs-Dialog angezeigt.\n"+
        "Wenn Sie sich bereits sicher sind, ob der Graph hamiltonsch ist oder nicht, können Sie ihre Wahl oben eingeben und überprüfen lassen.";
        JScrollPane descPanel=getDescriptionPanel(description);
        
        p.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        p.setLayout(new GridBagLayout());
        GridBagConstraints c=new GridBagConstraints();
        c.fill=GridBagConstraints.BOTH;
        c.weighty=0.0;
        c.weightx=1.0;
        c.gridy=0;
        p.add(nextPanel,c);
        c.gridy=1;
        p.add(hamPanel,c);
        c.gridy=2;
        c.weighty=1.0;
        p.add(descPanel,c);
    }
    
    public void newGame() {
        parentFrame.noFile();
        createVerticesCircled(nextN,0.8);
        // Edge probability is 2·ln(n)/n, limited to 0.9; for n=10 it is 2·2.303/10 ≈ 0.46.
        double p=Math.log(n)*2/n;
        createEdgesRandom(Math.min(p,0.9));
        // A random graph has no saved path, so the start colours are captured anew.
        useOldPath=false;
        markedVertex=-1;
        startGameFirstTime();
    }
    
    public void createGraph(Vertex[] v,BezierEdge[][] e) {
        super.createGraph(v,e);
        // A loaded graph may carry a partly drawn tour in its edge colours; if that forms a path
        // from a start-coloured vertex, it is resumed instead of reset.
        useOldPath=tryToUseOldPath();
        startGameFirstTime();
    }
    
    private void startGameFirstTime() {
        // The search for the previous graph is interrupted before a new one starts.
        terminateAllThreads();
        // The radio buttons exist only after fillDescriptionPanel has run.
        if(radioButtonTrue!=null) {
            radioButtonTrue.setEnabled(true);
            radioButtonFalse.setEnabled(true);
            radioButtonTrue.setSelected(true);
        }
        checkButton.setText("Überprüfen");
        checkButton.setEnabled(true);
        // Room for the n tour vertices plus the start repeated at index n.
        solution=new int[n+1];
        answered=false;
        // When an old path is reused, tryToUseOldPath has already filled startColors.
        if(!useOldPath) {
            startColors=new int[n];
            for(int i=0;i<n;i++) startColors[i]=vertices[i].getColor();
        }
        // The search runs on its own minimum-priority thread while the user keeps playing.
        exactComputationThread=new Thread(this);
        exactComputationThread.setPriority(Thread.MIN_PRIORITY);
        exactComputationThread.start();
        // Progress stays at 1 until the search reports its first three-vertex prefix.
        computationProgress=1;
        restartGame();
    }
    
    public void restartGame() {
        // Without radio buttons the choice defaults to Hamiltonian.
        userChoosedTrue=radioButtonTrue==null || radioButtonTrue.isSelected();
        if (!useOldPath) {
            demarkVertex();
            for(int i=0;i<n;i++)
                vertices[i].setColor(startColors[i]);
            done=false;
            // -1 means no path has been started; isUndoPossible relies on this.
            usedVerticesCount=-1;
            usedVertices=new int[n+1];
            for(int i=0;i<n;i++)
                for(int j=0;j<i;j++)
                    if(edges[i][j]!=null) edges[i][j].setColor(0);
        }
        // A reused path survives only the first restart after loading.
        useOldPath=false;
        graphPanel.repaint();
    }
    
    public void endGame() {
        // A finished tour proves the graph Hamiltonian, so the search is stopped and the user's
        // tour becomes the solution that gets painted.
        terminateAllThreads();
        solution=usedVertices;
        done=true;
        demarkVertex();
        paintHamilton();
        checkButton.setText("Lösung zeigen");
        // Only the true answer stays selectable.
        radioButtonFalse.setEnabled(false);
        radioButtonTrue.setSelected(true);
        // The success dialog is skipped if the user had already checked an answer.
        if(!answered)
            JOptionPane.showMessageDialog(parentFrame,"Prima! Sie haben einen Hamiltonkreis gefunden.","Fertig",JOptionPane.INFORMATION_MESSAGE);
        answered=true;
    }
    
    // undo the last move
    public void undo() {
        // The vertex being left gets back its colour from the game start (0 for vertices of a
        // resumed path), set before the mark moves.
        markedVertexColor=startColors[usedVertices[usedVerticesCount]];
        // Undoing the start vertex removes the mark entirely, so the next click begins a new path.
        if(usedVerticesCount==0)
            demarkVertex();
        else {
            int old=markedVertex;
            markVertex(usedVertices[usedVerticesCount-1]);
            // The edge may be stored in either orientation, so both cells are tried.
            if(edges[old][markedVertex]!=null)
                edges[old][markedVertex].setColor(0);
            else
                edges[markedVertex][old].setColor(0);
        }
        usedVerticesCount--;
    }
    
    public boolean isUndoPossible() {
        return usedVerticesCount>=0 && done!=true;
    }
    
    // checks if the tour-coloured edges of the current graph form a path
    // that ends at a marked vertex and if yes,
    // returns true and uses it as start-path with the ordered edges
    public boolean tryToUseOldPath() {
        // Collects tour-coloured edges from the lower triangle as Edge(larger, smaller).
        Vector hamiltonEdges=new Vector();
        for(int i=0;i<n;i++)
            for(int j=0;j<i;j++)
                if(edges[i][j]!=null &&
                edges[i][j].getColor()==CONST.COLOR_HAMILTON_CURRENT)
                    hamiltonEdges.add(new Edge(i,j,0));
        // No edges, or more edges than a Hamiltonian cycle has, cannot form a resumable path.
        if(hamiltonEdges.size()>n || hamiltonEdges.isEmpty())
            return false;
        Edge e;
        Vector path=new Vector();
        // The path grows from its first edge; each pass attaches one remaining edge that shares a
        // vertex with the front's start or the back's end, flipped if needed so the chain reads
        // vertex1 to vertex2 throughout.
        path.add(hamiltonEdges.remove(0));
        while (!hamiltonEdges.isEmpty()) {
            int index=0;
            boolean found=false;
            do {
                e=(Edge)hamiltonEdges.elementAt(index);
                if(((Edge)path.firstElement()).getVertex1()==e.getVertex1()) {
                    found=true;
                    path.add(0,new Edge(e.getVertex2(),e.getVertex1(),0));
                } else if(((Edge)path.firstElement()).getVertex1()==e.getVertex2()) {
                    found=true;
                    path.add(0,e);
                } else if (((Edge)path.lastElement()).getVertex2()==e.getVertex1()) {
                    found=true;
                    path.add(e);
                } else if (((Edge)path.lastElement()).getVertex2()==e.getVertex2()) {
                    found=true;
                    path.add(new Edge(e.getVertex2(),e.getVertex1(),0));
                }
                index++;
            } while(!found && index<hamiltonEdges.size());
            // If no edge touches either end, the coloured edges are not one chain and nothing is
            // resumed.
            if(!found)
                return false;
            else
                hamiltonEdges.remove(index-1);
        }
        // The count is the number of edges, so the path's vertices occupy indices 0..count.
        usedVerticesCount=path.size();
        usedVertices=new int[n+1];
        startColors=new int[n];
        for (int i=0;i<n;i++) startColors[i]=vertices[i].getColor();
        int first=((Edge)path.firstElement()).getVertex1();
        int last=((Edge)path.lastElement()).getVertex2();
        // The start-coloured end sets the direction: edges 1-0 and 2-1 chain to 2→1→0, and if
        // vertex 2 is the start, usedVertices becomes 2,1 and vertex 0 is marked and stored at
        // index 2.
        if(vertices[first].getColor()==CONST.COLOR_HAMILTON_START) {
            for(int i=0;i<usedVerticesCount;i++) {
                usedVertices[i]=((Edge)path.elementAt(i)).getVertex1();
                // Path vertices get start colour 0, so undo returns them to the plain colour.
                startColors[usedVertices[i]]=0;
            }
            markVertex(((Edge)path.lastElement()).getVertex2());
        } else if(vertices[last].getColor()==CONST.COLOR_HAMILTON_START) {
            for(int i=0;i<usedVerticesCount;i++) {
                // Walking the path backwards reads each edge's vertex2, so the start vertex comes
                // first.
                usedVertices[i]=((Edge)path.elementAt(usedVerticesCount-1-i)).getVertex2();
                startColors[usedVertices[i]]=0;
            }
            markVertex(((Edge)path.firstElement()).getVertex1());
        } else
            return false;
        usedVertices[usedVerticesCount]=markedVertex;
        startColors[markedVertex]=0;
        markedVertexColor=CONST.COLOR_HAMILTON_CURRENT;
        return true;
    }
    
    public void paintHamilton() {
        for(int i=0;i<n;i++)
            for(int j=0;j<i;j++)
                if(edges[i][j]!=null)
                    edges[i][j].setColor(0);
        
        // Draws the cycle solution[0]..solution[n-1] and closes it with (i+1)%n, so solution[n] is
        // never read; vertex colours return to their start values.
        for(int i=0;i<n;i++) {
            int v1=Math.max(solution[i],solution[(i+1)%n]);
            int  v2=Math.min(solution[i],solution[(i+1)%n]);
            edges[v1][v2].setColor(CONST.COLOR_HAMILTON_READY);
            vertices[i].setColor(startColors[i]);
        }
        graphPanel.repaint();
    }
    
    private void answer() {
        // Only the correct choice stays enabled and selected; the check button stays usable only
        // when there is a tour to show.
        radioButtonTrue.setEnabled(isHamiltonian);
        radioButtonFalse.setEnabled(!isHamiltonian);
        radioButtonTrue.setSelected(isHamiltonian);
        radioButtonFalse.setSelected(!isHamiltonian);
        checkButton.setEnabled(isHamiltonian);
        
        String msg=isHamiltonian?"Es gibt einen Hamiltonkreis.":"Es gibt keinen Hamiltonkreis.";
        if(userChoosedTrue==isHamiltonian)
            JOptionPane.showMessageDialog(parentFrame,msg,"Richtig",JOptionPane.INFORMATION_MESSAGE);
        else
            JOptionPane.showMessageDialog(parentFrame,msg,"Falsch",JOptionPane.ERROR_MESSAGE);
        
        userChoosedTrue=isHamiltonian;
        if(isHamiltonian)
            checkButton.setText("Lösung zeigen");
        answered=true;
    }
    
    // yields true if the graph is hamiltonian
    public boolean isHamiltonian() {
        // The search keeps the graph and array it started with, so a stale search that has not yet
        // seen its interrupt cannot write into the array of a newer game.
        int n=this.n;
        int[] solution=this.solution;
        BezierEdge[][] edges=this.edges;
        if(!isConnected())
            return false;
        
        if(!isMinDegreeOverOne())
            return false;
        
        // Backtracking keeps vertex 0 as the fixed start; solution[k] is the candidate at depth k
        // and is raised on each pass, and reaching n means depth k is exhausted. Once depth 1 is
        // exhausted the loop ends with no cycle.
        solution[0]=0; //initialize the solution array
        solution[1]=0; //this vertex will later occur twice
        int currentIndex=1;
        while(currentIndex>0) {
            solution[currentIndex]++; //the next possible vertex is tried
            // Progress reads the first three candidates as a base-n number, up to about n³, the
            // monitor's maximum; with n=10 and candidates 1,2,3 it is 123.
            if(currentIndex==3)
                setComputationProgress(
                solution[currentIndex-2]*n*n+solution[currentIndex-1]*n+solution[currentIndex]);
            
            if(solution[currentIndex]==n) { //if there are no more vertices to try
                // The interrupt flag is polled on backtracking, at depths divisible by 5 and
                // before success is reported; an interrupted search returns false.
                if(Thread.currentThread().isInterrupted())
                    return false;
                currentIndex--;           // go back one index
            } else if(currentIndex%5==0 && Thread.currentThread().isInterrupted())
                return false;
            else if (currentIndex==n) {     //if all vertices are used
                // With all n vertices placed, a cycle exists if the last one links back to vertex
                // 0, read as edges[x][0] because 0 is the smaller index; otherwise the depth-n
                // counter runs up to n and the search backs up.
                if(edges[solution[n-1]][0]!=null) { //and last edge is possible
                    if(Thread.currentThread().isInterrupted())
                        return false;
                    solution[n]=solution[0];  //repeat the start vertex
                    setComputationProgress(n*n*n);
                    return true;
                }
            } else {  //in any other case
                //check if the last used edge really exits
                int v1=Math.max(solution[currentIndex],solution[currentIndex-1]);
                int v2=Math.min(solution[currentIndex],solution[currentIndex-1]);
                //and check if node was used before
                if(edges[v1][v2]!=null && !vertexUsedInTour(currentIndex,solution)) {
                    currentIndex++;
                    // Each new depth starts at 0, so its first try is vertex 1 and the start
                    // vertex is never retried.
                    solution[currentIndex]=0;
                }
            }
        }
        setComputationProgress(n*n*n);
        return false;
    }
    /**
     * Uses double because int overflows from 13! on; any i below 2, including a negative n-4 on
     * tiny graphs, gives 1.
     */
    private double factorial(int i) {
        if (i<2) return 1;
        return factorial(i-1)*i;
    }
    
    public void showProgress() {
        // The monitor spans 0..n³ like the progress values and is at once given the last stored
        // value.
        progressMonitor=new ExactProgressMonitor(parentFrame,"Die Berechnung der Lösung ist noch nicht abgeschlossen.","",0,n*n*n);
        setComputationProgress(computationProgress);
    }
    
    public void setComputationProgress(int progress) {
        computationProgress=progress;
        if(progressMonitor!=null && !progressMonitor.isCanceled()) {
            progressMonitor.setProgress(computationProgress);
            DecimalFormat df=new DecimalFormat("###,##0");
            // Each three-vertex prefix stands for (n-4)! orderings of the rest, so the count is
            // scaled: with n=10 and progress 123 the note shows 123·720 = 88,560, grouped.
            progressMonitor.setNote("Bereits geprüft: "+df.format(computationProgress*nMinus4Fac));
        }
    }
    
    public void run() { //hamiltonian challange
        // (n-4)! is computed once, before the search starts reporting.
        nMinus4Fac=factorial(n-4);
        boolean found=isHamiltonian();
        // An interrupted search is stale; its result must not overwrite that of a newer one.
        if(Thread.currentThread().isInterrupted())
            return;
        isHamiltonian=found;
        // Answers automatically only if the user asked while the search ran and kept the window
        // open.
        if(progressMonitor!=null && !progressMonitor.isCanceled())
            answer();
    }
    
    public void terminateAllThreads() {
        // interrupt only sets a flag that isHamiltonian polls, so the thread may run briefly
        // afterwards.
        if(exactComputationThread!=null)
            exactComputationThread.interrupt();
        if(progressMonitor!=null) {
            progressMonitor.close();
            progressMonitor=null;
        }
    }
}
