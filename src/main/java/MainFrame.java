/*
 * Main game window: builds the menus, shows a square graph panel next to a fixed-width description
 * panel, and forwards mouse, menu, resize and window events to whichever game object is held in
 * currentGame. Menu commands arrive in actionPerformed and go to newGame, load, saveAs, switchGame
 * or quitGame, all of which work on that game and on the attached graph file. switchGame replaces
 * the game object and passes the old game's vertices and edges to the new one, so the drawn graph
 * survives a change of game type. The selected game type is read from graph.ini at start-up and
 * written back on exit.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

//*****************************************************************************
//**Hauptfenster des Programms                                                 
//*****************************************************************************

public class MainFrame extends JFrame implements MouseListener,MouseMotionListener,ActionListener,
ComponentListener,MenuListener,WindowListener
{

      /**
       * Both panels get absolute bounds because the content pane has no layout manager;
       * componentResized recomputes them on every resize.
       */
      private          JPanel               graphPanel,     //Panel für den Graphen
                                            descPanel;      //Panel für Beschreibungen
      /**
       * Every event handler, the paint override and the menu builder call through this reference,
       * so it must be set before the constructor reaches createMenu.
       */
      private          GraphGame            currentGame;    //Aktuelles Spiel
      /**
       * Null means the graph is not attached to a file, so a plain save asks for a name; otherwise
       * its name is shown in the window title.
       */
      private          File                 currentFile;    //Aktuelle Graphendatei
      /**
       * Both hold the numbers used in the "game" action commands; oldGameType is the game that
       * "Zurück zum Spiel" returns to.
       */
      private          int                  currentGameType,//Typ des aktuellen Spiels
                                            oldGameType;    //Typ des vorherigen Spiels, wenn Graphenerstellen aktiv ist
      private          JMenuBar             bar;            //Menüleiste
      private          JMenu                menuGame,       //Spiel
                                            menuFile,       //Graph
                                            menuCurrent,    //aktuelles Spiel
                                            menuInfo;       //Info
      private          JMenuItem            undoItem,       //Spiel > Rückgängigmachen
                                            saveItem,       //Graph > Speichern
                                            saveAsItem,     //Graph > Speichern unter
                                            restartItem,    //Spiel > noch einmal
                                            creatorItem;    //Spiel > Graphen erstellen
      /**
       * Created on the first "Über" click and reused after that.
       */
      private          InfoDialog           infoDialog;     //"Über"-Dialog
      private          HelpFrame            helpFrame;      //Hilfefenster
      /**
       * Kept static so the Runnable built in main can hide and dispose it after the main window is
       * created.
       */
      private static   StartWindow          startWindow;    //Fenster beim Starten des Programms
      /**
       * A Thread object, but main only hands it to SwingUtilities.invokeLater, so its run method
       * executes on the event dispatch thread and the thread itself is never started.
       */
      private static   Thread               mainThread;
      
      /**
       * Fixed width in pixels; the graph panel gets the rest of the content width, limited to a
       * square.
       */
      private static final int DESC_WIDTH = 200;            //Breite des Beschreibungspanels    


      /**
       * Only read here; the new game is constructed in switchGame before currentGameType is
       * updated, so during that construction this getter still returns the previous type.
       */
      public int getCurrentGameType() {return currentGameType;}
      public int getOldGameType()     {return oldGameType;}


//#############################################################################
//**Functions for MouseListener and MouseMotionListener                        
//#############################################################################

      public void mouseClicked(MouseEvent e)
      {}

      public void mouseEntered(MouseEvent e)
      {}

      public void mouseExited(MouseEvent e)
      {}

      /**
       * The game is given the event before showPopup and before the left-button handling, so both
       * can use the mouse state it captured.
       */
      public void mousePressed(MouseEvent e)
      {
            currentGame.captureMouse(e);
            currentGame.showPopup(e);
            if(e.getButton() == MouseEvent.BUTTON1)//Left mousebutton
            {
                  currentGame.mousePressedGraph();
            }
      }

      /**
       * showPopup is called on both press and release, so the game sees both events.
       */
      public void mouseReleased(MouseEvent e)
      {
            currentGame.showPopup(e);
            if(e.getButton() == MouseEvent.BUTTON1)
            {
                  currentGame.mouseReleasedGraph();
            }
      }

      public void mouseMoved(MouseEvent e)
      {}

      /**
       * Each drag point goes to the game whatever button is held; only press and release are
       * filtered to the left button.
       */
      public void mouseDragged(MouseEvent e)
      {
            currentGame.mouseDraggedGraph(e.getPoint());
      }


//#############################################################################
//**Function for ActionListener                                                
//#############################################################################

      public void actionPerformed(ActionEvent e)
      {
            // The strings compared here are the action commands assigned in createMenu and
            // switchGame, so changing one means changing both.
            String cmd = e.getActionCommand();
            if(cmd.equals("Beenden")){
                  quitGame();
            }
            else if(cmd.equals("Neu")){
                  newGame();
            }
            else if(cmd.equals("Noch einmal")){
                  // The restart item is disabled while the graph creator is active, so this branch
                  // runs only for the other games.
                  currentGame.restartGame();

            }
            else if(cmd.equals("Rückgängig")){
                  // The undo item is already enabled or disabled when the menu opens, but this
                  // check also covers the Ctrl+Z shortcut.
                  if(currentGame.isUndoPossible())
                        currentGame.undo();
            }
            else if(cmd.equals("Graph speichern")){
                  saveAs(false);
            }
            else if(cmd.equals("Graph speichern unter")){
                  saveAs(true);
            }
            else if(cmd.equals("Graph laden")){
                  load();
            }
            else if(cmd.equals("Über")){
                  // The first click only constructs the dialog; later clicks call show on the kept
                  // instance.
                  if(infoDialog == null)
                        infoDialog = new InfoDialog();
                  else
                        infoDialog.show();
            }
            else if(cmd.equals("Hilfe")){
                  if(helpFrame == null)
                        helpFrame = new HelpFrame();
                  else
                        helpFrame.setVisible(true);
            }
            else for(int i=0;i<=5;i++){
                  // The number after "game" is passed as the game type; with "game3",
                  // switchGame(3) is called. Commands that match nothing fall through without
                  // effect.
                  if(cmd.equals("game" + i))
                        switchGame(i);
            }
            // Every command ends in a repaint, so the panel reflects the game's state after undo,
            // restart, load or a game switch.
            graphPanel.repaint();
      }


//#############################################################################
//**Functions for ComponentListener                                            
//#############################################################################

      public void componentHidden(ComponentEvent e)
      {}

      public void componentMoved(ComponentEvent e)
      {}

      /**
       * Keeps the graph panel square and centred in the space left of the description panel, which
       * fills the right edge at full height.
       */
      public void componentResized(ComponentEvent e)
      {
            //Find new size for the main Panel    
            Container pane = getContentPane();
            int h = pane.getHeight();
            int w = pane.getWidth();
            // Example: a content pane of 584 by 440 gives min = min(584 - 200, 440) = 384.
            int min = Math.min(w - DESC_WIDTH,h);
            // With those numbers the panel is at x = (584 - 200 - 384) / 2 = 0 and y = (440 - 384)
            // / 2 = 28, size 384 by 384.
            graphPanel.setBounds((w - DESC_WIDTH - min)/2,(h - min)/2,min,min);
            // The game is told the new size so that its drawing matches the panel bounds set just
            // above.
            currentGame.changeSize(min,min);
            descPanel.setBounds(w - DESC_WIDTH,0,DESC_WIDTH,h);
            descPanel.validate();
      }

      public void componentShown(ComponentEvent e)
      {}

//#############################################################################
//**Functions for MenuListener                                                 
//#############################################################################
      public void menuSelected(MenuEvent e)
      {
            // Menu items are enabled or disabled each time their menu opens, so their state always
            // reflects the current game.
            if(e.getSource() == menuFile)
            {
                  //Update saving enabled   
                  boolean enabled = (currentGame.getN() > 0);
                  // Saving is offered only when the game reports at least one vertex (getN() > 0);
                  // Ctrl+S is disabled with it.
                  saveItem.setEnabled(enabled);
                  saveAsItem.setEnabled(enabled);
            }
            else if(e.getSource() == menuGame)
            {
                  //Update undo available   
                  undoItem.setEnabled(currentGame.isUndoPossible());
            }
      }

      public void menuDeselected(MenuEvent e)
      {}

      public void menuCanceled(MenuEvent e)
      {}
      

//#############################################################################
//**Functions for WindowListener                                               
//#############################################################################

      public void windowOpened(WindowEvent e)
      {}

      /**
       * Closing the window goes through quitGame, so the game type is saved and the program exits
       * instead of only hiding the frame.
       */
      public void windowClosing(WindowEvent e)
      {
            quitGame();
      }

      public void windowClosed(WindowEvent e)
      {}

      public void windowIconified(WindowEvent e)
      {}

      public void windowDeiconified(WindowEvent e)
      {}

      public void windowActivated(WindowEvent e)
      {}

      public void windowDeactivated(WindowEvent e)
      {}

//#############################################################################
//**Hauptfenster-Konstruktor                                                   
//#############################################################################

      public MainFrame()
      {
            // The title is set again once the game type is known; the file name is appended later
            // when a file is loaded or saved.
            super("Graphenspiele: ");//title
            addWindowListener(this);

            currentFile = null;

            //Icon für die linke obere Ecke des Fensters
            setIconImage((new ImageIcon(getClass().getResource("images/Graph24.gif"))).getImage());
            
            //Sets up and creates the panel for painting the Graph
            graphPanel = new JPanel(){
                  // All painting of the graph panel is delegated to the current game, so the panel
                  // has no drawing of its own.
                  public void paint(Graphics g)
                  {
                        currentGame.paintGraph(g);
                  }
            };
            // Placeholder size matching the 300 by 300 the game is created with; componentResized
            // sets the real bounds once the content pane is sized.
            graphPanel.setBounds(0,0,300,300);
            graphPanel.addMouseListener(this);
            graphPanel.addMouseMotionListener(this);

            //Läd Programmeinstellungen
            DataBank myDb = new DataBank();
            // The returned number picks the game class in the chain below and indexes
            // CONST.GAME_NAMES for the title.
            currentGameType = myDb.loadIni(new File("graph.ini"));//Load game mode from last start of program
            // Only one of these comparisons can match, so at most one game object is built here.
            if(currentGameType == CONST.GAME_TYPE_CREATOR)
                  currentGame = new GraphCreator(this,graphPanel,300,300);
            if(currentGameType == CONST.GAME_TYPE_COLORING)
                  currentGame = new Coloring(this,graphPanel,300,300);
            else if(currentGameType == CONST.GAME_TYPE_EULER)
                  currentGame = new Euler(this,graphPanel,300,300);
            else if(currentGameType == CONST.GAME_TYPE_HAMILTON)
                  currentGame = new Hamilton(this,graphPanel,300,300);
            else if(currentGameType == CONST.GAME_TYPE_TSP)
                  currentGame = new TSP(this,graphPanel,300,300);
            else if(currentGameType == CONST.GAME_TYPE_MST)
                  currentGame = new MST(this,graphPanel,300,300);

            //Set title of Window
            setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType]);

            oldGameType = CONST.GAME_TYPE_NOTHING;//Vorheriges Spiel, wenn Graphenerstellen aktiv ist.

            //Erstellt das Panel zur Beschreibung der Spiele
            descPanel = new JPanel();
            // Placeholder bounds beside the 300-pixel graph panel; componentResized moves it to
            // the right edge.
            descPanel.setBounds(300,0,200,300);
            descPanel.setBackground(Color.white);
            // The game adds its own description components to the white panel.
            currentGame.fillDescriptionPanel(descPanel);


            //Finds the actual size of the Screen
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Example: on a 1920 by 1080 screen the 600 by 500 window is placed at x = (1920 -
            // 600) / 2 = 660 and y = (1080 - 500) / 2 = 290.
            double screenWidth = screenSize.getWidth();
            double screenHeight = screenSize.getHeight();
            //Centers the window on the screen
            setBounds(
                        (int)((screenWidth-600.0)/2.0),//x
                        (int)((screenHeight-500.0)/2.0),//y
                        600,500);//width,height

            //Add panels to window
            Container pane = getContentPane();
            // With no layout manager the panels keep exactly the bounds given to them, which
            // componentResized relies on.
            pane.setLayout(null);
            pane.setBackground(Color.white);
            pane.add(graphPanel);
            pane.add(descPanel);

            //Macht das Menü rege
            createMenu();

            restartItem.setEnabled(currentGameType != CONST.GAME_TYPE_CREATOR);//Es ist nur möglich, in einem Spiel neu anzufangen
      
            //Fügt dem Frame die ComponentListener-Funktionen hinzu und erstellt einen Graph
            pane.addComponentListener(this);
            // The first graph is generated only after the menu and the resize listener exist, so
            // the game starts with its widgets and listeners in place.
            currentGame.newGame();
      }

//*****************************************************************************
//**Erstellt das Menü                                                          
//*****************************************************************************

      public void createMenu()
      {
            // The bar is kept in a field because switchGame removes and inserts the game-specific
            // menu later.
            bar = new JMenuBar();

            //Spielemenu
            menuGame = new JMenu("Spiel");
            menuGame.addMenuListener(this);

            JMenuItem mi = new JMenuItem("Neu", new ImageIcon(getClass().getResource("images/New24.gif")));
            mi.setActionCommand("Neu");
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, 
                  ActionEvent.CTRL_MASK, false));
            mi.setToolTipText("Startet das Spiel mit einem neuen Graphen");
            // Each item uses this frame as listener and is told apart only by its action command
            // in actionPerformed.
            mi.addActionListener(this);
            menuGame.add(mi);

            restartItem = new JMenuItem("Noch einmal");
            restartItem.setActionCommand("Noch einmal");
            restartItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,
                  ActionEvent.CTRL_MASK, false));
            restartItem.setToolTipText("Startet das Spiel auf demselben Graphen neu");
            restartItem.addActionListener(this);
            menuGame.add(restartItem);

            undoItem = new JMenuItem("Rückgängig", 
                  new ImageIcon(getClass().getResource("images/Undo24.gif")));
            undoItem.setActionCommand("Rückgängig");
            undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
                  ActionEvent.CTRL_MASK, false));
            undoItem.setToolTipText("Macht letzten Schritt rückgängig");
            undoItem.addActionListener(this);
            menuGame.add(undoItem);
            menuGame.addSeparator();

            // Items for switching games; their commands "game1" to "game5" go through the loop in
            // actionPerformed into switchGame.
            JMenu submenu = new JMenu("Spieltyp");
            mi = new JMenuItem("Färben");
            mi.setActionCommand("game1");
            mi.setToolTipText("Alle Knoten färben");
            mi.addActionListener(this);
            submenu.add(mi);
            mi = new JMenuItem("Euler");
            mi.setActionCommand("game2");
            mi.setToolTipText("Kreis durch alle Kanten finden");
            mi.addActionListener(this);
            submenu.add(mi);
            mi = new JMenuItem("Hamilton");
            mi.setActionCommand("game3");
            mi.setToolTipText("Kreis durch alle Knoten finden");
            mi.addActionListener(this);
            submenu.add(mi);
            mi = new JMenuItem("MST");
            // MST is listed before TSP, but its command is game5 and TSP's is game4; the menu
            // order and the numbers are independent.
            mi.setActionCommand("game5");
            mi.setToolTipText("kürzester spannender Baum");
            mi.addActionListener(this);
            submenu.add(mi);
            mi = new JMenuItem("TSP");
            mi.setActionCommand("game4");
            mi.setToolTipText("kürzesten Kreis durch alle Knoten finden");
            mi.addActionListener(this);
            submenu.add(mi);
            menuGame.add(submenu);

            // switchGame rewrites this item's command, text and tooltip, so it either opens the
            // creator or returns to the previous game.
            creatorItem = new JMenuItem("Graphen erstellen");
            creatorItem.setActionCommand("game0");
            creatorItem.setToolTipText("Bietet die Möglichkeit, selbst Graphen zu entwerfen");
            creatorItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
                  ActionEvent.CTRL_MASK, false));
            creatorItem.addActionListener(this);
            menuGame.add(creatorItem);
            menuGame.addSeparator();

            mi = new JMenuItem("Beenden");
            mi.setActionCommand("Beenden");
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,
                  ActionEvent.ALT_MASK, false));
            mi.setToolTipText("Beendet das Programm");
            mi.addActionListener(this);
            menuGame.add(mi);

            bar.add(menuGame);

            //Graphmenu
            menuFile = new JMenu("Graph");
            menuFile.addMenuListener(this);

            mi = new JMenuItem("Graph laden", 
                  new ImageIcon(getClass().getResource("images/Open24.gif")));
            mi.setActionCommand("Graph laden");
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                  ActionEvent.CTRL_MASK, false));
            mi.setToolTipText("Lädt einen Graphen aus einer Datei");
            mi.addActionListener(this);
            menuFile.add(mi);

            saveItem = new JMenuItem("Graph speichern", 
                  new ImageIcon(getClass().getResource("images/Save24.gif")));
            saveItem.setActionCommand("Graph speichern");
            saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                  ActionEvent.CTRL_MASK, false));
            saveItem.setToolTipText("Speichert den Graphen in einer Datei");
            saveItem.addActionListener(this);
            menuFile.add(saveItem);

            saveAsItem = new JMenuItem("Graph speichern unter", 
                  new ImageIcon(getClass().getResource("images/SaveAs24.gif")));
            saveAsItem.setActionCommand("Graph speichern unter");
            saveAsItem.setToolTipText("Speichert den Graphen unter einem neuen Namen");
            saveAsItem.addActionListener(this);
            menuFile.add(saveAsItem);

            bar.add(menuFile);

            //Currentmenu
            menuCurrent = currentGame.getMenu();
            // A game may have no menu of its own; then only the fixed menus appear and switchGame
            // skips the removal.
            if(menuCurrent != null)
                  bar.add(menuCurrent);

            //Infomenu
            bar.add(Box.createHorizontalGlue());
            // The horizontal glue added just before pushes this menu to the right end of the bar.
            menuInfo = new JMenu("Info",false);

            mi = new JMenuItem("Über", 
                  new ImageIcon(getClass().getResource("images/About24.gif")));
            mi.setActionCommand("Über");
            mi.addActionListener(this);
            menuInfo.add(mi);

            mi = new JMenuItem("Hilfe", 
                  new ImageIcon(getClass().getResource("images/Help24.gif")));
            mi.setActionCommand("Hilfe");
            mi.addActionListener(this);
            menuInfo.add(mi);

            bar.add(menuInfo);

            // Installed after all menus are added; switchGame calls setJMenuBar again after
            // swapping the game menu.
            setJMenuBar(bar);
      }
      

//#############################################################################
//**Erzeugt einen neuen Graphen                                                
//#############################################################################

      public void newGame()
      {
            // A freshly generated graph has no file, so the attached file is dropped and the title
            // loses its name.
            currentGame.newGame();
            // Without this a following plain save would overwrite the previous file with the new
            // graph.
            noFile();
      }

//#############################################################################
//**Läd einen Graphen in das Programm                                          
//#############################################################################

      public void load()
      {
    	  // The filter and file view restrict and decorate the listing; nothing changes unless the
    	  // user approves a file.
    	  JFileChooser chooser = new JFileChooser();
    	    chooser.setFileFilter(new GraphFileFilter());
    	    chooser.setFileView(new GraphFileView());
    	    // Cancelling or closing the dialog returns something other than APPROVE_OPTION and
    	    // leaves graph, file and title unchanged.
    	    int returnVal = chooser.showOpenDialog(this);
    	    if(returnVal == JFileChooser.APPROVE_OPTION) {
    	        DataBank myDb = new DataBank();
            File file = chooser.getSelectedFile();
            // The current game's width and height are passed to loadFile. The graph, title and
            // current file change only when loadFile returns true.
            if(myDb.loadFile(file,currentGame.getWidth(),currentGame.getHeight()))
            {
                  currentFile = file;
                  currentGame.createGraph(myDb.getVertices(),myDb.getEdges());
                  String fileName = " - [" + currentFile.getName() + "]";
                  setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType] 
                        + fileName);
            }
    	    }
      }

//#############################################################################
//**Speichert einen Graphen                                                    
//#############################################################################

      public void saveAs(boolean newName)
      {
            // A plain save with a file attached skips the dialog and overwrites that file
            // directly; "Speichern unter" or no file always asks for a name.
            if(currentFile == null || newName)
            {
                  // The file name is removed from the title while the dialog is open; a successful
                  // save puts the new name back at the end.
                  setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType]);

                  JFileChooser chooser = new JFileChooser();
                    chooser.setFileFilter(new GraphFileFilter());
                    chooser.setFileView(new GraphFileView());
                    int returnVal = chooser.showSaveDialog(this);
                    if(returnVal != JFileChooser.APPROVE_OPTION)
                    {
                        // Cancelling keeps the attached file, so the title shows its name again.
                        if(currentFile != null)
                              setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType]
                                    + " - [" + currentFile.getName() + "]");
                        return;
                    }
		    // The chosen path is passed through GraphFileFilter.addExtension, and the result
		    // becomes the attached file before the overwrite check.
		    currentFile = new File(GraphFileFilter.addExtension(chooser.getSelectedFile().getAbsolutePath()));
                  // The overwrite question is asked only for a file that already exists at the
                  // final path.
                  if(currentFile.exists())
                  {
                        int answer = JOptionPane.showConfirmDialog(this,
                              "Wollen die Datei wirklich überschreiben?",//Message
                              "Überschreiben?",//Title
                              JOptionPane.YES_NO_CANCEL_OPTION);
                        // No, Cancel or closing the dialog abort the save and clear currentFile,
                        // so the next plain save asks for a name again.
                        if(answer != JOptionPane.YES_OPTION) {
                              currentFile = null;//Nicht überschreiben
                              return;
                        }
                  }
            }
            // Vertices and edges are read from the current game at save time, so the file holds
            // the graph as currently shown.
            DataBank myDb = new DataBank();
            myDb.saveFile(currentGame.getVertices(),currentGame.getEdges(),currentFile);
            String fileName = " - [" + currentFile.getName() + "]";
            setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType] + fileName);
      }


//#############################################################################
//**Wechselt das aktuelle Spiel.                                               
//#############################################################################

      public void switchGame(int gameType)
      {
            // Only a switch from a game to the creator remembers the old game and turns the
            // creator item into a way back; every other switch resets the item to open the
            // creator.
            if(currentGameType > CONST.GAME_TYPE_CREATOR && gameType == CONST.GAME_TYPE_CREATOR)
            {
                  oldGameType = currentGameType;
                  // Example: leaving game 3 for the creator sets the command to "game3", so
                  // choosing the item calls switchGame(3).
                  creatorItem.setActionCommand("game" + oldGameType);
                  creatorItem.setToolTipText("Wechselt mit dem aktuellen Graph zum letzten Spiel");
                  creatorItem.setText("Zurück zum Spiel");
            }
            else
            {
                  oldGameType = CONST.GAME_TYPE_NOTHING;//kein vorheriges Spiel
                  creatorItem.setActionCommand("game0");
                  creatorItem.setToolTipText("Graphen erstellen");
                  creatorItem.setText("Graphen erstellen");
            }

            //Merkt sich das alte Spiel, um dessen Graph zu übernehmen
            GraphGame oldGame = currentGame;
            // The old game's threads are stopped before the new game is built; the object itself
            // is kept to pass its graph on below.
            oldGame.terminateAllThreads();

            //"Noch einmal" aktiviert
            restartItem.setEnabled(true);

            //Neues Spiel
            if(gameType == CONST.GAME_TYPE_CREATOR){
                  // The new game is created at the panel's current size, not the 300 by 300 used
                  // in the constructor.
                  currentGame = new GraphCreator(this,graphPanel,
                  graphPanel.getWidth(),graphPanel.getHeight());
                  restartItem.setEnabled(false);//"Noch einmal" ergibt keinen Sinn
            }
            else if(gameType == CONST.GAME_TYPE_COLORING)
                  currentGame = new Coloring(this,graphPanel,
                  graphPanel.getWidth(),graphPanel.getHeight());
            else if(gameType == CONST.GAME_TYPE_EULER)
                  currentGame = new Euler(this,graphPanel,
                  graphPanel.getWidth(),graphPanel.getHeight());
            else if(gameType == CONST.GAME_TYPE_HAMILTON)
                  currentGame = new Hamilton(this,graphPanel,
                  graphPanel.getWidth(),graphPanel.getHeight());
            else if(gameType == CONST.GAME_TYPE_TSP)
                  currentGame = new TSP(this,graphPanel,
                  graphPanel.getWidth(),graphPanel.getHeight());
            else if(gameType == CONST.GAME_TYPE_MST)
                  currentGame = new MST(this,graphPanel,
                  graphPanel.getWidth(),graphPanel.getHeight());

            //Redraw Description Panel
            descPanel.removeAll();
            // The old description components are removed first, so only the new game's description
            // is shown.
            currentGame.fillDescriptionPanel(descPanel);
            descPanel.validate();
            descPanel.repaint();

            //change game settings
            currentGameType = gameType;
            // The attached file stays attached across a game switch, so its name remains in the
            // title.
            String fileName = "";
            if(currentFile != null)
                  fileName = " - [" + currentFile.getName() + "]";
            setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType] + fileName);

            //Tauscht das spielspezifische Menü aus
            if(menuCurrent != null)
                  bar.remove(menuCurrent);
            // Index 2 places the game menu right after "Spiel" and "Graph", ahead of the glue and
            // the info menu.
            menuCurrent = currentGame.getMenu();
            if(menuCurrent != null)
                  bar.add(menuCurrent,2);
            setJMenuBar(bar);

            // A graph with vertices is carried over to the new game; an empty one is replaced by a
            // newly generated graph.
            if(oldGame.getN() > 0)
                  currentGame.createGraph(oldGame.getVertices(),oldGame.getEdges());
            else
                  currentGame.newGame();
      }

//#############################################################################
//**Beendet das Programm                                                       
//#############################################################################

      public void quitGame()
      {
            //Speichert Spieleinstellungen
            int type = CONST.GAME_TYPE_CREATOR;
            // The type to store is taken from the class of the game object; the creator type is
            // the default when no class matches.
            if(currentGame instanceof GraphCreator)
                  type = CONST.GAME_TYPE_CREATOR;
            else if(currentGame instanceof Coloring)
                  type = CONST.GAME_TYPE_COLORING;
            else if(currentGame instanceof Euler)
                  type = CONST.GAME_TYPE_EULER;
            else if(currentGame instanceof Hamilton)
                  type = CONST.GAME_TYPE_HAMILTON;
            else if(currentGame instanceof TSP)
                  type = CONST.GAME_TYPE_TSP;
            else if(currentGame instanceof MST)
                  type = CONST.GAME_TYPE_MST;
            // Saved before the window is disposed, so the next start opens the same game type.
            DataBank myDb = new DataBank();
            myDb.saveIni(new File("graph.ini"),type);
            
            // Game threads are stopped before the window is disposed and the JVM exits.
            currentGame.terminateAllThreads();
            setVisible(false);
            dispose();
            System.exit(0);
      }

      /**
       * Used by newGame to detach the file and remove its name from the title.
       */
      public void noFile()
      {
            currentFile = null;
            setTitle("Graphenspiele: " + CONST.GAME_NAMES[currentGameType]);
      }
      
//#############################################################################
//**main function                                                               
//#############################################################################

    public static void main(String args[])
{
            // The start window is created on the main thread and stays up until the Runnable below
            // has built the main window.
            startWindow = new StartWindow();
            // Look-and-feel decorations must be set before the frame is constructed, so they are
            // the first steps in run.
            mainThread = new Thread(){
                  public void run()
                  {
                        //Make sure we have nice window decorations.
                        JFrame.setDefaultLookAndFeelDecorated(true);
                        JDialog.setDefaultLookAndFeelDecorated(true);

                        //Create and set up the window.
                        JFrame frame = new MainFrame();

                        // Display the window.
                        try{
                              // Pauses the event dispatch thread for one second while the start
                              // window stays on screen.
                              Thread.sleep(1000);
                        }catch(InterruptedException error){}
                        startWindow.setVisible(false);
                        startWindow.dispose();
                        frame.setVisible(true);
                  }
            };
            // run executes later on the event dispatch thread, so MainFrame is built and shown
            // there and main returns at once.
            SwingUtilities.invokeLater(mainThread);
    }
}
