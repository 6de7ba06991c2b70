/*
 * Holds the program's fixed values as public static final fields: game type numbers with their
 * names, file name parts, the German display texts for dialogs, menus, tooltips, buttons and game
 * descriptions, and a sixteen-entry color palette with indices set aside for game states. The
 * class has no methods and no instance state. Several int fields are array indices rather than
 * plain numbers: the GAME_TYPE values index GAME_NAMES, and the color state fields at the end
 * index COLORS and COLOR_NAME. The order of those arrays is therefore part of what each index
 * means.
 */
import java.awt.Color;

/**
 * Only constants are declared here, so the class is never needed as an object. Its members are
 * read directly by name.
 */
public class CONST {
    /**
     * Game type ids run from 0 to 5 with no gaps. Each id is also the index of that game's name in
     * GAME_NAMES, so GAME_TYPE_EULER = 2 selects "Euler".
     */
    public static final int GAME_TYPE_CREATOR = 0;
    public static final int GAME_TYPE_COLORING = 1;
    public static final int GAME_TYPE_EULER = 2;
    public static final int GAME_TYPE_HAMILTON = 3;
    public static final int GAME_TYPE_TSP = 4;
    public static final int GAME_TYPE_MST = 5;
    /**
     * The value -1 lies outside GAME_NAMES' index range 0 to 5. Using it as an array index throws
     * ArrayIndexOutOfBoundsException, so it has to be checked before any name lookup.
     */
    public static final int GAME_TYPE_NOTHING = -1;
    /**
     * Has one name for each id from 0 to 5, in the same order. Adding a game type means adding its
     * name at the matching position, or every later id picks up the wrong name.
     */
    public static final String[] GAME_NAMES =
    {"Graphen erstellen", "F\u00E4rben", "Euler", "Hamilton", "TSP", "MST"};

    /**
     * Strings like this are compared by content, so any string with the characters "game" matches
     * it.
     */
    public static final String GAME_ACTION_COMMAND = "game";
    /**
     * The leading dot is part of the value. A file name built by appending it needs no separator,
     * so "graph" becomes "graph.gxml".
     */
    public static final String EXTENSION = ".gxml";
    public static final String DESCRIPTION_FILE = "Graphendateien";
    /**
     * Holds a bare file name with no directory part.
     */
    public static final String INI_FILE = "graph.ini";

    /**
     * The title and the three credit strings that follow are plain display text and carry no other
     * logic.
     */
    public static final String TITLE = "Graphenspiele";
    public static final String VERSION = "Version 1.2";
    public static final String AUTHOR = "Autorin: Erika Muster";
    public static final String COPYRIGHT = "\u00A9 2004 - Beispielstudio";

    public static final String INFO_CAPTION = "Information";
    /**
     * Question and caption for a yes/no prompt before an existing file is replaced. Both use
     * Unicode escapes for the umlaut, which keeps the source ASCII-only.
     */
    public static final String MESSAGE_MAIN_OVERRIDE =
    "Wollen die Datei wirklich \u00FCberschreiben?";
    public static final String CAPTION_MAIN_OVERRIDE = "\u00DCberschreiben?";

    /**
     * Saving and loading each have one caption and two messages. One message is for a file that
     * cannot be created or read at all. The other is for a graph that is malformed, either
     * unsavable or unloadable from a readable file.
     */
    public static final String CAPTION_BANK_SAVE = "Fehler beim Erstellen der Datei";
    public static final String CAPTION_BANK_LOAD = "Fehler beim Laden der Datei";
    public static final String MESSAGE_BANK_SAVE_ERROR_FILE =
    "Die angegebene Datei konnte nicht erzeugt werden.";
    public static final String MESSAGE_BANK_SAVE_ERROR_GRAPH =
    "Der Graph ist fehlerhaft und kann nicht gespeichert werden.";
    public static final String MESSAGE_BANK_LOAD_ERROR_FILE =
    "Die angegebene Datei konnte nicht geladen werden.";
    public static final String MESSAGE_BANK_LOAD_ERROR_GRAPH =
    "Die Datei ist fehlerhaft. Der Graph kann nicht geladen werden.";

    /**
     * Captions for the three kinds of graph editing problems. They pair with the MESSAGE_CREATOR
     * texts that follow.
     */
    public static final String CAPTION_CREATOR_VERTEX = "Problem beim Erstellen eines Knotens";
    public static final String CAPTION_CREATOR_MOVE = "Problem beim Verschieben des Knotens";
    public static final String CAPTION_CREATOR_EDGE = "Problem beim Erstellen von Kanten";
    /**
     * Says that a requested vertex position lies too close to an existing vertex or to the border.
     * The two literals are joined with + into one sentence.
     */
    public static final String MESSAGE_CREATOR_VERTEX_TOO_NEAR =
    "Die angegebene Position ist zu nah an einem " +
        "Knoten oder am Rand.";
    public static final String MESSAGE_CREATOR_VERTEX_TOO_MUCH =
    "Die maximale Anzahl Knoten ist erreicht.";
    /**
     * The embedded "\n" splits the text into two lines. The second line says that, instead of the
     * requested number of edges, all vertices get fully connected.
     */
    public static final String MESSAGE_CREATOR_EDGE_TOO_MUCH =
    "Zu viele Kanten sollen erstellt werden. \n Die Knoten werden vollst\u00E4ndig verbunden.";

    public static final String CAPTION_PROBLEM = "Problem";
    public static final String CAPTION_DONE = "Fertig";

    public static final String CAPTION_RIGHT = "Richtig";
    public static final String CAPTION_WRONG = "Falsch";

    /**
     * Caption and progress texts for a computation that is still running.
     * MESSAGE_PROGRESS_COMPUTED and MESSAGE_TSP_EXACT end in ": " or a space, so a count or tour
     * length can be appended directly, as in "Bereits geprüft: 120".
     */
    public static final String CAPTION_COMPUTING = "Berechne noch ...";
    public static final String MESSAGE_PROGRESS_EXACT = "Die Berechnung der L\u00F6sung ist noch nicht abgeschlossen.";
    public static final String MESSAGE_PROGRESS_COMPUTED = "Bereits gepr\u00FCft: ";
    public static final String MESSAGE_TSP_EXACT = "Die bisher beste L\u00F6sung hat die L\u00E4nge ";

    /**
     * Three Euler outcomes: the player found an Euler tour, one exists, or none exists. The
     * Hamilton texts below follow the same pattern with "einen"/"keinen" agreement.
     */
    public static final String MESSAGE_EULER_DONE = "Prima! Sie haben eine Eulertour gefunden.";
    public static final String MESSAGE_EULER_YES = "Es gibt eine Eulertour.";
    public static final String MESSAGE_EULER_NO = "Es gibt keine Eulertour.";

    public static final String MESSAGE_HAMILTON_DONE = "Prima! Sie haben einen Hamiltonkreis gefunden.";
    public static final String MESSAGE_HAMILTON_YES = "Es gibt einen Hamiltonkreis.";
    public static final String MESSAGE_HAMILTON_NO = "Es gibt keinen Hamiltonkreis.";

    /**
     * Input error messages. Each names the accepted range: an angle from 0° to 360°, a percentage
     * from 0% to 100%, or just any number.
     */
    public static final String MESSAGE_DIALOG_DEGREE = "Bitte geben sie einen Winkel zwischen 0\u00B0 und 360\u00B0 an";
    public static final String MESSAGE_DIALOG_PERCENT = "Bitte geben sie eine Zahl zwischen 0% und 100% an";
    public static final String MESSAGE_DIALOG_COUNT = "Bitte geben sie eine Zahl an";
    public static final String CAPTION_DIALOG = "Falsche Eingabe";

    /**
     * Messages for refused TSP helper actions: no valid vertex is selected, no edge exists to
     * insert into, no free vertex is left to connect to, or local optimization can improve nothing
     * further.
     */
    public static final String MESSAGE_TSP_TOOL_VERTEX =
    "Es ist kein g\u00FCltiger Knoten ausgew\u00E4hlt.";
    public static final String MESSAGE_TSP_TOOL_INSERT =
    "Der Knoten kann nicht eingebunden werden, da keine Kante existiert.";
    public static final String MESSAGE_TSP_TOOL_CONNECT =
    "Der Knoten kann nicht verbunden werden, da kein Knoten frei ist.";
    public static final String MESSAGE_TSP_TOOL_LOCALOPT =
    "Es kann nicht mehr lokal verbessert werden.";

    /**
     * Feedback after checking whether the player's spanning tree is the shortest one, in a true
     * and a false variant.
     */
    public static final String MESSAGE_MST_SHORT_TRUE = "Prima! Sie haben den k\u00FCrzesten Baum gefunden.";
    public static final String MESSAGE_MST_SHORT_FALSE = "Das ist nicht der k\u00FCrzeste Baum.";

    /**
     * Says a chosen algorithm needs more colors than the program has. This class's palette holds
     * COLOR_COUNT = 16 entries.
     */
    public static final String MESSAGE_COLORING_TOO_MUCH =
    "Dieser Algorithmus \u00FCbersteigt die Farbenzahl des Programms.";
    /**
     * Two fragments of one phrase. Placing a number between them gives text such as "Prüfe
     * 3-Färbbarkeit...".
     */
    public static final String MESSAGE_PROGRESS_COLOR1 = "Pr\u00FCfe ";
    public static final String MESSAGE_PROGRESS_COLOR2 = "-F\u00E4rbbarkeit...";

    /**
     * Main menu labels. Each MENU_MAIN entry that has a tooltip is paired with a TOOLTIP_MAIN
     * field of the same suffix, for example LOAD, SAVE and SAVEAS.
     */
    public static final String MENU_MAIN_GRAPH = "Graph";
    public static final String MENU_MAIN_LOAD = "Graph laden";
    public static final String TOOLTIP_MAIN_LOAD = "L\u00E4dt einen Graphen aus einer Datei";
    public static final String MENU_MAIN_SAVE = "Graph speichern";
    public static final String TOOLTIP_MAIN_SAVE = "Speichert den Graphen in einer Datei";
    public static final String MENU_MAIN_SAVEAS = "Graph speichern unter";
    public static final String TOOLTIP_MAIN_SAVEAS = "Speichert den Graphen unter einem neuen Namen";
    public static final String MENU_MAIN_INFO = "Info";
    public static final String MENU_MAIN_ABOUT = "\u00DCber";
    public static final String MENU_MAIN_HELP = "Hilfe";

    /**
     * Game menu entries: start with a new graph, restart on the same graph, undo the last step,
     * and quit.
     */
    public static final String MENU_MAIN_GAME = "Spiel";
    public static final String MENU_MAIN_NEW = "Neu";
    public static final String TOOLTIP_MAIN_NEW = "Startet das Spiel mit einem neuen Graphen";
    public static final String MENU_MAIN_RESTART = "Noch einmal";
    public static final String TOOLTIP_MAIN_RESTART = "Startet das Spiel auf demselben Graphen neu";
    public static final String MENU_MAIN_UNDO = "R\u00FCckg\u00E4ngig";
    public static final String TOOLTIP_MAIN_UNDO = "Macht letzten Schritt r\u00FCckg\u00E4ngig";
    public static final String MENU_MAIN_QUIT = "Beenden";
    public static final String TOOLTIP_MAIN_QUIT = "Beendet das Programm";
    /**
     * The game type entries carry the same visible words as GAME_NAMES, for example "Graphen
     * erstellen" for id 0. Renaming one without the other gives two different labels for the same
     * game.
     */
    public static final String MENU_GAMES_TYPE = "Spieltyp";
    public static final String MENU_GAMES_CREATOR = "Graphen erstellen";
    public static final String TOOLTIP_GAMES_CREATOR =
    "Bietet die M\u00F6glichkeit, selbst Graphen zu entwerfen";
    /**
     * Label and tooltip for returning from the graph editor to the last game with the current
     * graph.
     */
    public static final String MENU_GAMES_CREATOR_BACK = "Zur\u00FCck zum Spiel";
    public static final String TOOLTIP_GAMES_CREATOR_BACK =
    "Wechselt mit dem aktuellen Graph zum letzten Spiel";
    public static final String MENU_GAMES_COLORING = "F\u00E4rben";
    public static final String TOOLTIP_GAMES_COLORING = "Alle Knoten f\u00E4rben";
    public static final String MENU_GAMES_EULER = "Euler";
    public static final String TOOLTIP_GAMES_EULER = "Kreis durch alle Kanten finden";
    public static final String MENU_GAMES_HAMILTON = "Hamilton";
    public static final String TOOLTIP_GAMES_HAMILTON = "Kreis durch alle Knoten finden";
    public static final String MENU_GAMES_TSP = "TSP";
    public static final String TOOLTIP_GAMES_TSP = "k\u00FCrzesten Kreis durch alle Knoten finden";
    public static final String MENU_GAMES_MST = "MST";
    public static final String TOOLTIP_GAMES_MST = "k\u00FCrzester spannender Baum";

    /**
     * Editor menu entries: random or positioned vertices, random edges, removing or inverting all
     * edges, and recoloring. Inverting removes existing edges and adds the missing ones.
     */
    public static final String MENU_CREATOR = "Graphen erstellen";
    public static final String MENU_CREATOR_VERTEX = "Neuer Knoten zuf\u00E4llig";
    public static final String TOOLTIP_CREATOR_VERTEX =
    "F\u00FCgt einen neuen Knoten an einer zuf\u00E4lligen Position hinzu";
    public static final String MENU_CREATOR_POSITION = "Neuer Knoten positioniert";
    public static final String TOOLTIP_CREATOR_POSITION =
    "F\u00FCgt einen neuen Knoten an einer selbst gew\u00E4hlten Position hinzu";
    public static final String MENU_CREATOR_EDGE = "Neue Kanten zuf\u00E4llig";
    public static final String TOOLTIP_CREATOR_EDGE =
    "Erstellt die Kanten zuf\u00E4llig mit w\u00E4hlbaren Optionen";
    public static final String MENU_CREATOR_DELETEEDGES = "Alle Kanten entfernen";
    public static final String TOOLTIP_CREATOR_DELETEEDGES = "Entfernt alle Kanten aus dem Graphen";
    public static final String MENU_CREATOR_INVERTEDGES = "Kanten invertieren";
    public static final String TOOLTIP_CREATOR_INVERTEDGES =
    "L\u00F6scht existierende Kanten und f\u00FCgt nicht existierende Kanten hinzu";
    /**
     * "blau" in these labels matches the first palette entry. COLORS[0] is (0, 0, 255), and
     * COLOR_NAME[0] is "Blau", which the tooltips call the standard color.
     */
    public static final String MENU_CREATOR_COLOR_VERTEX = "Alle Knoten blau f\u00E4rben";
    public static final String TOOLTIP_CREATOR_COLOR_VERTEX =
    "Alle Knoten werden mit der Standardfarbe gef\u00E4rbt";
    public static final String MENU_CREATOR_COLOR_EDGE = "Alle Kanten blau f\u00E4rben";
    public static final String TOOLTIP_CREATOR_COLOR_EDGE =
    "Alle Kanten werden mit der Standardfarbe gef\u00E4rbt";

    /**
     * TSP menu with two groups: helper tools that change a tour step by step, and whole-tour
     * algorithms. The algorithms are nearest neighbour, an MST walk, cheapest and farthest
     * insertion (each also starting from a convex hull), an exact solution and a comparison.
     */
    public static final String MENU_TSP = "Travelling Salesman";
    public static final String MENU_TSP_TOOLS = "Hilfsmittel";
    public static final String MENU_TSP_TOOLS_INSERT = "Knoten einbinden";
    public static final String TOOLTIP_TSP_TOOLS_INSERT =
    "Ersetzt eine Kante durch einen Weg durch diesen Knoten";
    public static final String MENU_TSP_TOOLS_CONNECT = "Kante zum n\u00E4chsten Knoten";
    public static final String TOOLTIP_TSP_TOOLS_CONNECT =
    "F\u00FCgt eine Kante zum n\u00E4chsten Nachbarn hinzu";
    public static final String MENU_TSP_TOOLS_CONNECT_FREE =
    "Kante zum n\u00E4chsten freien Knoten";
    public static final String TOOLTIP_TSP_TOOLS_CONNECT_FREE =
    "F\u00FCgt eine Kante zum n\u00E4chsten Nachbarn hinzu, der keine Kanten hat";
    public static final String MENU_TSP_TOOLS_MST = "Minimal spannender Baum";
    public static final String TOOLTIP_TSP_TOOLS_MST = "Berechnet einen minimal spannenden Baum";
    public static final String MENU_TSP_TOOLS_CONVEX_HULL = "Konvexe H\u00FClle";
    public static final String TOOLTIP_TSP_TOOLS_CONVEX_HULL = "Berechnet eine konvexe H\u00FClle";
    public static final String MENU_TSP_TOOLS_LOCAL_OPT = "Lokale Optimierung";
    public static final String TOOLTIP_TSP_TOOLS_LOCAL_OPT =
    "Versucht, die Tour zu verbessern";
    /**
     * The "_HULL" variants share the wording of their base algorithm and differ only by starting
     * from a convex hull.
     */
    public static final String MENU_TSP_ALGORITHMS = "Algorithmen";
    public static final String MENU_TSP_ALGORITHMS_NEIGHBOUR = "N\u00E4chster Nachbar";
    public static final String TOOLTIP_TSP_ALGORITHMS_NEIGHBOUR =
    "Erstellt eine Tour durch wiederholten Schritt zum n\u00E4chsten Nachbarn";
    public static final String MENU_TSP_ALGORITHMS_MST = "MST-Algorithmus";
    public static final String TOOLTIP_TSP_ALGORITHMS_MST =
    "Erstellt eine Tour durch Umlauf um den minimal spannenden Baum";
    public static final String MENU_TSP_ALGORITHMS_CHEAPEST = "Billigste Einbindung";
    public static final String TOOLTIP_TSP_ALGORITHMS_CHEAPEST =
    "Erstellt eine Tour durch wiederholtes Einbinden des Knotens " +
        "mit den geringsten Einbindungskosten";
    public static final String MENU_TSP_ALGORITHMS_CHEAPEST_HULL =
    "Billigste Einbindung mit konvexer H\u00FClle";
    public static final String TOOLTIP_TSP_ALGORITHMS_CHEAPEST_HULL =
    "wie Billigste Einbindung, jedoch beginnend mit einer konvexen H\u00FClle";
    public static final String MENU_TSP_ALGORITHMS_FARTHEST = "Teuerste Einbindung";
    public static final String TOOLTIP_TSP_ALGORITHMS_FARTHEST =
    "Erstellt eine Tour durch wiederholtes Einbinden des Knotens " +
        "mit den h\u00F6chsten Einbindungskosten";
    public static final String MENU_TSP_ALGORITHMS_FARTHEST_HULL =
    "Teuerste Einbindung mit konvexer H\u00FClle";
    public static final String TOOLTIP_TSP_ALGORITHMS_FARTHEST_HULL =
    "wie Teuerste Einbindung, jedoch beginnend mit einer konvexen H\u00FClle";
    public static final String MENU_TSP_ALGORITHMS_EXACT = "Exakte L\u00F6sung";
    public static final String TOOLTIP_TSP_ALGORITHMS_EXACT = "Langsam aber richtig";
    public static final String MENU_TSP_COMPARISON = "Vergleich";
    public static final String TOOLTIP_TSP_COMPARISON = "Vergleicht die Ergebnisse der Algorithmen";

    /**
     * MST menu with animations of Kruskal's and Prim's algorithms.
     */
    public static final String MENU_MST = "Minimal spannender Baum";
    public static final String MENU_MST_KRUSKAL = "Kruskal";
    public static final String TOOLTIP_MST_KRUSKAL = "Animation des Algorithmus von Kruskal";
    public static final String MENU_MST_PRIM = "Prim";
    public static final String TOOLTIP_MST_PRIM = "Animation des Algorithmus von Prim";

    /**
     * Coloring menu: greedy coloring in vertex order, Johnson's method coloring maximal stable
     * sets in turn, an exact solution, and a comparison.
     */
    public static final String MENU_COLORING = "F\u00E4rben";
    public static final String MENU_COLORING_GREEDY = "Greedy-Algorithmus";
    public static final String TOOLTIP_COLORING_GREEDY = "F\u00E4rbt Knoten der Reihe nach";
    public static final String MENU_COLORING_JOHNSON = "Johnson-Algorithmus";
    public static final String TOOLTIP_COLORING_JOHNSON = "F\u00E4rbt jeweils maximal stabile Mengen";
    public static final String MENU_COLORING_EXACT = "Exakte L\u00F6sung";
    public static final String TOOLTIP_COLORING_EXACT = "Langsam aber richtig";
    public static final String MENU_COLORING_COMPARISON = "Vergleich";
    public static final String TOOLTIP_COLORING_COMPARISON =
    "Vergleicht die Ergebnisse der Algorithmen";

    /**
     * Context menu texts. One label "Löschen" serves both vertices and edges, and separate
     * tooltips tell the two apart; deleting a vertex also deletes its edges.
     */
    public static final String POPUP_CREATOR_DELETE = "L\u00F6schen";
    public static final String TOOLTIP_POPUP_CREATOR_DELETE_VERTEX =
    "L\u00F6scht den Knoten und die dazugeh\u00F6rigen Kanten";
    public static final String TOOLTIP_POPUP_CREATOR_DELETE_EDGE = "L\u00F6scht die Kante";
    public static final String POPUP_CREATOR_COLOR = "Farbe";
    public static final String POPUP_CREATOR_POSITION = "Positionieren";
    public static final String TOOLTIP_POPUP_CREATOR_POSITION =
    "Verschiebt den Knoten an eine selbstgew\u00E4hlte Position";
    /**
     * The marked entry toggles: the same label marks or unmarks the vertex.
     */
    public static final String POPUP_CREATOR_MARKED = "markiert";
    public static final String TOOLTIP_POPUP_CREATOR_MARKED =
    "Markiert bzw. demarkiert den Knoten";
    public static final String POPUP_CREATOR_FLAT = "Kurve abflachen";

    public static final String POPUP_TSP_MARKED = "markiert";
    public static final String POPUP_TSP_INSERT = "diesen Knoten in die Tour einbinden";
    public static final String POPUP_TSP_CONNECT =
    "diesen Knoten mit seinem n\u00E4chsten Nachbarn verbinden";
    public static final String POPUP_TSP_CONNECT_FREE =
    "diesen Knoten mit seinem n\u00E4chsten freien Nachbarn verbinden";

    /**
     * Ends in ": " so a game name can follow it directly, as in "Graphenspiele: Euler".
     */
    public static final String CAPTION = "Graphenspiele: ";
    public static final String PANEL_DESC = "Beschreibung";
    public static final String BTN_OK = "OK";
    public static final String BTN_CANCEL = "Abbrechen";
    /**
     * The tooltip refers to a vertex count shown next to the button, so the button's result
     * depends on that count.
     */
    public static final String BTN_NEW = "Neuer Graph";
    public static final String TOOLTIP_BTN_NEW =
    "Erstellt einen neuen Graphen mit der nebenstehenden Anzahl Knoten";
    public static final String BTN_CHECK = "\u00DCberpr\u00FCfen";
    public static final String BTN_SOLUTION = "L\u00F6sung zeigen";
    public static final String PANEL_DECISION = "Auswahl";
    public static final String PANEL_NEW_GRAPH = "Neuer Graph";

    public static final String HELP_CAPTION = "Hilfe";

    public static final String LABEL_HUMAN = "Mensch";

    /**
     * Editor panel texts: batch buttons for vertices and random edges, and two check boxes that
     * allow inserting vertices or edges with the mouse.
     */
    public static final String PANEL_CREATOR_VERTEX = "Knoten";
    public static final String PANEL_CREATOR_EDGE = "Kanten";
    public static final String PANEL_CREATOR_INSERT = "Modus";
    public static final String BTN_CREATOR_VERTEX = "Neue Knoten";
    public static final String BTN_CREATOR_EDGE = "Kanten zuf\u00E4llig";
    public static final String TOOLTIP_BTN_CREATOR_VERTEX =
    "F\u00FCgt die nebenstehende Anzahl Knoten hinzu";
    /**
     * The random edge button uses one fixed probability of 1/2 per possible edge. The edge dialog
     * further down lets the user choose the probability instead.
     */
    public static final String TOOLTIP_BTN_CREATOR_EDGE =
    "Erstellt jede Kante mit Wahrscheinlichkeit 1/2";
    public static final String CHECK_CREATOR_INSERT_VERTEX = "Knoten einf\u00FCgen";
    public static final String TOOLTIP_CREATOR_INSERT_VERTEX =
    "Erlaubt das Einf\u00FCgen von Knoten mit der Maus";
    public static final String CHECK_CREATOR_INSERT_EDGE = "Kanten einf\u00FCgen";
    public static final String TOOLTIP_CREATOR_INSERT_EDGE =
    "Erlaubt das Einf\u00FCgen von Kanten mit der Maus";

    /**
     * Euler and Hamilton share one decision layout: a tooltip for the check button plus a
     * true/false radio pair naming the property.
     */
    public static final String TOOLTIP_BTN_CHECK_EULER =
    "Pr\u00FCft, ob der Graph eulersch oder nicht ist";
    public static final String RADIO_EULER_TRUE = "eulersch";
    public static final String RADIO_EULER_FALSE = "nicht eulersch";
    public static final String BTN_EULER_ANIMATION = "Tour zeigen";

    public static final String TOOLTIP_BTN_CHECK_HAMILTON =
    "Pr\u00FCft, ob der Graph hamiltonsch oder nicht ist";
    public static final String RADIO_HAMILTON_TRUE = "hamiltonsch";
    public static final String RADIO_HAMILTON_FALSE = "nicht hamiltonsch";

    /**
     * Vertex placement dialog. The X and Y labels belong to cartesian input; radius and angle
     * belong to polar input, where MESSAGE_DIALOG_DEGREE gives the angle range.
     */
    public static final String LABEL_VDIALOG_X = "X:";
    public static final String LABEL_VDIALOG_Y = "Y:";
    public static final String LABEL_VDIALOG_RADIUS = "Radius:";
    public static final String LABEL_VDIALOG_ANGLE = "Winkel:";
    public static final String TITEL_VDIALOG = "Knoten positionieren";
    public static final String RADIO_VDIALOG_CARTESIAN = "Kartesische Koordinaten";
    public static final String RADIO_VDIALOG_POLAR = "Polarkoordinaten";

    /**
     * Edge creation dialog with two modes: create every edge with a probability, or add a given
     * number of edges. These match MESSAGE_DIALOG_PERCENT and MESSAGE_DIALOG_COUNT.
     */
    public static final String TITEL_EDIALOG = "Kanten erstellen";
    public static final String RADIO_EDIALOG_PROPABILITY = "Alle Kanten mit Wahrscheinlichkeit erstellen";
    public static final String RADIO_EDIALOG_COUNT = "Kanten hinzuf\u00FCgen";
    public static final String LABEL_EDIALOG_PROPABILITY = "Wahrscheinlichkeit:";
    public static final String LABEL_EDIALOG_COUNT = "Anzahl:";

    /**
     * Status panels for TSP, MST and coloring share the caption "Eigenschaften". Each has a length
     * or color count label ending in a space for the value, and a done/not-done text pair.
     */
    public static final String PANEL_TSP_TOUR = "Eigenschaften";
    public static final String LABEL_TSP_LENGTH = "L\u00E4nge: ";
    public static final String LABEL_TSP_DONE_FALSE = "Tour nicht fertig.";
    public static final String LABEL_TSP_DONE_TRUE = "Tour fertig.";
    public static final String LABEL_TSP_TOOL = "Mensch mit Hilfsmitteln";

    public static final String PANEL_MST_TREE = "Eigenschaften";
    public static final String LABEL_MST_LENGTH = "L\u00E4nge: ";
    public static final String LABEL_MST_DONE_FALSE = "Baum nicht fertig.";
    public static final String LABEL_MST_DONE_TRUE = "Baum fertig.";
    public static final String BTN_MST_SHORTEST = "\u00DCberpr\u00FCfen";
    public static final String TOOLTIP_BTN_MST_SHORTEST =
    "\u00DCberpr\u00FCft, ob der spannende Baum minimal ist";

    public static final String PANEL_COLORING = "Eigenschaften";
    public static final String LABEL_COLORING_CHI = "Verwendete Farben: ";
    public static final String LABEL_COLORING_DONE_FALSE = "Nicht alle Knoten gef\u00E4rbt.";
    public static final String LABEL_COLORING_DONE_TRUE = "Alle Knoten gef\u00E4rbt.";

    /**
     * Animation control texts: play, pause, stop, single step forward or back, a speed scale from
     * slow to fast, and ending the animation.
     */
    public static final String BTN_ANIMATION_PLAY = "Animation starten";
    public static final String BTN_ANIMATION_PAUSE = "Animation pausieren";
    public static final String BTN_ANIMATION_STOP = "Animation stoppen";
    public static final String BTN_ANIMATION_FORWARD = "einen Schritt vor";
    public static final String BTN_ANIMATION_BACK = "einen Schritt zur\u00FCck";
    public static final String LABEL_ANIMATION_VELOCITY = "Geschwindigkeit";
    public static final String LABEL_ANIMATION_SLOW = "langsam";
    public static final String LABEL_ANIMATION_FAST = "schnell";
    public static final String BTN_ANIMATION_CANCEL = "Animation beenden";
    public static final String TITEL_ANIMATION_DIALOG = "Animation";

    public static final String ABOUT_TESTER = "alle Tester";
    public static final String ABOUT_THANKS = "Danke an";
    public static final String ABOUT_CLOSE = "Schlie\u00DFen";

    /**
     * Help texts per game, each built from several literals joined with +. Each "\n" starts a new
     * paragraph, and each literal carries its own spacing, because + adds none between the pieces.
     */
    public static final String DESCRIPTION_CREATOR =
        "Durch Klick auf die Arbeitsfl\u00E4che k\u00F6nnen sie " +
        "Knoten hinzuf\u00FCgen. Knoten zuf\u00E4llig " +
        "hinzuf\u00FCgen k\u00F6nnen Sie mit dem Plus-Button nach vorheriger Eingabe der " +
        "gew\u00FCnschten Anzahl. Der Men\u00FCpunkt \"Neuer Knoten positioniert\" " +
        "bietet M\u00F6glichkeiten zur Positionierung.\n" +
        "Eine Kante erzeugen Sie durch markieren der zwei beteiligten Knoten nacheinander. " +
        "Der Button mit dem W\u00FCrfel erzeugt jede Kante des Graphen mit " +
        "Wahrscheinlichkeit 1/2. Weitere M\u00F6glichkeiten erhalten Sie \u00FCber den " +
        "Men\u00FCpunkt \"Neue Kanten zuf\u00E4llig\"." +
        "Knoten verschieben k\u00F6nnen Sie durch Ziehen des Knotens bei gedr\u00FCckter Maustaste.\n" +
        "Kanten verbiegen k\u00F6nnen Sie durch Ziehen der Kante bei gedr\u00FCckter Maustaste.\n" +
        "F\u00E4rben und l\u00F6schen k\u00F6nnen Sie sowohl Knoten als auch Kanten durch den " +
        "entsprechenden Punkt im Kontextmen\u00FC. (Das Kontextmen\u00FC erscheint bei " +
        "Rechts-Klick auf das gew\u00FCnschte Objekt.)";
    /**
     * The Euler and Hamilton descriptions differ only in the object the closed walk must cover,
     * edges or vertices, and in the success wording.
     */
    public static final String DESCRIPTION_EULER =
        "Beim Eulerspiel gilt es herauszufinden, ob der Graph einen geschlossenen Kantenzug durch alle Kanten besitzt.\n" +
        "Durch wiederholtes Klicken auf die Knoten k\u00F6nnen Sie selbst einen Kantenzug erstellen." +
        "Haben Sie auf diese Weise eine Eulertour gefunden, wird ein Erfolgs-Dialog angezeigt.\n" +
        "Wenn Sie sich bereits sicher sind, ob der Graph eulersch ist oder nicht," +
        " k\u00F6nnen Sie ihre Wahl oben eingeben und \u00FCberpr\u00FCfen lassen.";
    public static final String DESCRIPTION_HAMILTON =
        "Beim Hamiltonspiel gilt es herauszufinden, ob der Graph einen geschlossenen Kantenzug durch alle Knoten besitzt.\n" +
        "Durch wiederholtes Klicken auf die Knoten k\u00F6nnen Sie selbst einen Kantenzug erstellen." +
        "Haben Sie auf diese Weise einen Hamiltonkreis gefunden, wird ein Erfolgs-Dialog angezeigt.\n" +
        "Wenn Sie sich bereits sicher sind, ob der Graph hamiltonsch ist oder nicht," +
        " k\u00F6nnen Sie ihre Wahl oben eingeben und \u00FCberpr\u00FCfen lassen.";
    /**
     * In TSP and MST play, clicking two vertices in turn creates an edge, and clicking an existing
     * edge removes it.
     */
    public static final String DESCRIPTION_TSP =
        "Das Problem des fahrenden Handlungsreisenden besteht " +
        "darin, f\u00FCr die gegebenen Knoten eine k\u00FCrzestm\u00F6gliche Tour zu finden.\n" +
        "Kanten erstellt man durch aufeinanderfolgendes Klicken auf die entsprechenden Knoten. " +
        "Durch Klicken auf eine vorhandene Kante l\u00F6scht man diese.\n\u00DCber das Men\u00FC " +
        "erhalten Sie Hilfsmittel und einige " +
        "N\u00E4herungsl\u00F6sungen.";
    public static final String DESCRIPTION_MST =
        "Das Problem des minimal spannenden Baum besteht " +
        "darin, alle Knoten k\u00FCrzestm\u00F6glich mit einem Baum zu " +
        "verbinden.\nKanten erstellt man durch aufeinanderfolgendes Klicken " +
        "auf die entsprechenden Knoten. Durch Klicken auf eine vorhandene Kante "+
        "l\u00F6scht man diese.\n";
    public static final String DESCRIPTION_COLORING =
        "Das Problem des F\u00E4rbens besteht " +
        "darin, alle Knoten so zu f\u00E4rben, dass zwei " +
        "benachbarte Knoten unterschiedliche Farben haben. " +
        "Eine Farbe w\u00E4hlt man durch wiederholtes Klicken auf den " +
        "entsprechenden Knoten.\n";

    /**
     * Equals the number of entries in COLORS and in COLOR_NAME, which is 16 each. Valid palette
     * indices are 0 to 15.
     */
    public static final int COLOR_COUNT = 16;
    /**
     * Colors are given as red, green, blue components from 0 to 255. The position in this array is
     * the color index that the int constants below refer to.
     */
    public static final Color[] COLORS =
        {new Color(  0,   0, 255),
         new Color(255,   0,   0),
         new Color( 51, 204,  51),
         new Color(255, 255,   0),
         new Color(180,   0, 255),
         new Color(255,   0, 215),
         new Color(  0, 234, 255),
         new Color(153,  77,   0),
         new Color( 0,   51, 153),
         new Color(180,   0,   0),
         new Color(   0,  102,  51),
         new Color(102, 153, 255),
         new Color( 51,  51,  51),
         new Color(153, 255,   0),
         new Color(170, 170, 170),
         new Color(255, 153,   0)};
    /**
     * Gives one name for each COLORS entry at the same index, so COLORS[7], (153, 77, 0), is
     * "Braun". Reordering one array without the other mislabels colors.
     */
    public static final String[] COLOR_NAME =
        {"Blau", "Rot", "Gr\u00FCn", "Gelb", "Lila", "Rosa", "Cyan", "Braun",
         "Dunkelblau", "Dunkelrot", "Dunkelgr\u00FCn", "Hellblau",
         "Dunkelgrau", "Gelbgr\u00FCn", "Grau", "Orange"};
    /**
     * Index 15 selects COLORS[15], (255, 153, 0), named "Orange".
     */
    public static final int COLOR_MARKED = 15;
    /**
     * Index 14 selects gray, (170, 170, 170). NO_COLOR below has the same value, so both states
     * look identical.
     */
    public static final int COLOR_DISABLED = 14;

    /**
     * Euler state colors: 10 is dark green, 11 light blue, 2 green, 9 dark red. The Hamilton
     * fields reuse 2 for the current vertex and 10 for ready.
     */
    public static final int COLOR_EULER_READY = 10;
    public static final int COLOR_EULER_START = 11;
    public static final int COLOR_EULER_CURRENT = 2;
    public static final int COLOR_EULER_ANIMATION = 9;

    /**
     * Same index as COLOR_DISABLED, which is gray. A vertex drawn in this color cannot be told
     * apart from a disabled one by color alone.
     */
    public static final int NO_COLOR = 14;
    /**
     * Index 13 is "Gelbgrün", so the Hamilton start differs in color from the Euler start at 11.
     */
    public static final int COLOR_HAMILTON_START = 13;
    public static final int COLOR_HAMILTON_CURRENT = 2;
    public static final int COLOR_HAMILTON_READY = 10;

    /**
     * All three games use the same pair: index 10, dark green, for done and index 9, dark red, for
     * not done. That matches COLOR_EULER_READY and COLOR_EULER_ANIMATION.
     */
    public static final int COLOR_TSP_DONE = 10;
    public static final int COLOR_TSP_NOT_DONE = 9;

    public static final int COLOR_MST_DONE = 10;
    public static final int COLOR_MST_NOT_DONE = 9;

    public static final int COLOR_COLORING_DONE = 10;
    public static final int COLOR_COLORING_NOT_DONE = 9;
}
