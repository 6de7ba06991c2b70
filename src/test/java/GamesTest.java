/*
 * Plays each game through the entry points MainFrame uses. Graphs come from GameTestSupport, and
 * menu commands go through actionPerformed. Buttons are pressed in the shared description panel or
 * in open windows, and results are read off the titles of the modal dialogs that the Dialogs
 * watcher collects. Where a game runs a background exact search, the test waits for it to end
 * before asking for the exact result.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The five games, each on a small graph as MainFrame hands it over, played through its controls. */
class GamesTest {

	/**
	 * Every game fills this one panel, so its buttons are found here by their action command.
	 */
	private final JPanel side = new JPanel();

	private <G extends GraphGame> G start(G game, Vertex[] v, int... edges) {
		return GameTestSupport.start(game, side, v, GameTestSupport.edges(v, edges));
	}

	private static Vertex[] triangle() {
		return GameTestSupport.vertices(0.2, 0.2, 0.8, 0.2, 0.5, 0.8);
	}

	private static Vertex[] square() {
		return GameTestSupport.vertices(0.2, 0.2, 0.8, 0.2, 0.8, 0.8, 0.2, 0.8);
	}

	@Test
	void coloringExactSolutionColoursAnOddCycleWithThreeColours() throws Exception {
		// Five points in a ring, joined 0-1-2-3-4-0, form an odd cycle, which cannot be coloured
		// with two colours and needs three.
		Vertex[] v = GameTestSupport.vertices(0.5, 0.1, 0.9, 0.4, 0.75, 0.9, 0.25, 0.9, 0.1, 0.4);
		Coloring game = start(new Coloring(GameTestSupport.frame(), new JPanel(), 400, 400), v,
				0, 1, 1, 2, 2, 3, 3, 4, 4, 0);
		GameTestSupport.awaitExactSearch(game);
		GameTestSupport.command(game, "Exakte Lösung");

		// Colours are taken to lie below 14, so each can index this array; counting the set
		// entries gives the number of distinct colours.
		boolean[] used = new boolean[14];
		for (int i = 0; i < 5; i++) {
			assertNotEquals(v[i].getColor(), v[(i + 1) % 5].getColor());
			used[v[i].getColor()] = true;
		}
		int count = 0;
		for (boolean u : used)
			if (u)
				count++;
		assertEquals(3, count);
	}

	@Test
	void coloringClickAfterAStoppedAnimationGivesARealColour() {
		Vertex[] v = triangle();
		Coloring game = start(new Coloring(GameTestSupport.frame(), new JPanel(), 400, 400), v, 0, 1, 1, 2, 2, 0);
		GameTestSupport.command(game, "Greedy-Algorithmus");
		// One step followed by stopping the animation leaves vertex 0 at 15, outside the range
		// that the later click must land in.
		GameTestSupport.click("einen Schritt vor");
		GameTestSupport.click("Animation beenden");
		assertEquals(15, v[0].getColor());

		GameTestSupport.click(game, v[0]);
		assertTrue(v[0].getColor() < 14);
	}

	@Test
	void coloringHandsOnVertexZerosColourAfterANewGame() {
		Coloring game = new Coloring(GameTestSupport.frame(), new JPanel(), 400, 400);
		game.fillDescriptionPanel(side);
		game.newGame();
		Vertex[] v = game.getVertices();
		GameTestSupport.click(game, v[1]);
		// vertex 0 goes to colour 1 in one click next to vertex 1, in two clicks elsewhere
		GameTestSupport.click(game, v[0]);
		if (game.getEdges()[1][0] == null)
			GameTestSupport.click(game, v[0]);
		assertEquals(1, game.getVertices()[0].getColor());
	}

	@Test
	void eulerTourWalkedToTheEndIsAccepted() {
		Vertex[] v = triangle();
		Euler game = start(new Euler(GameTestSupport.frame(), new JPanel(), 400, 400), v, 0, 1, 1, 2, 2, 0);
		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			// The walk closes at the starting vertex after using all three edges; one "Fertig"
			// dialog follows, and undo is then no longer offered.
			for (int i : new int[] { 0, 1, 2, 0 })
				GameTestSupport.click(game, v[i]);
			assertEquals(List.of("Fertig"), dialogs.titles());
		}
		assertFalse(game.isUndoPossible());
	}

	@Test
	void eulerUndoIsOffWhileTheTourIsShown() {
		Vertex[] v = triangle();
		Euler game = start(new Euler(GameTestSupport.frame(), new JPanel(), 400, 400), v, 0, 1, 1, 2, 2, 0);
		// Only edge 0-1 has been walked, and checking this partial tour still yields "Richtig".
		GameTestSupport.click(game, v[0]);
		GameTestSupport.click(game, v[1]);
		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			GameTestSupport.click(side, "Überprüfen");
			assertEquals(List.of("Richtig"), dialogs.titles());
		}
		GameTestSupport.click(side, "Tour zeigen");
		GameTestSupport.click("einen Schritt vor");
		// The finally clause ends the animation even if the assertion fails, because every test
		// shares one main frame.
		try {
			assertFalse(game.isUndoPossible());
		} finally {
			GameTestSupport.click("Animation beenden");
		}
	}

	@Test
	void hamiltonCycleWalkedToTheEndIsAccepted() {
		Vertex[] v = square();
		Hamilton game = start(new Hamilton(GameTestSupport.frame(), new JPanel(), 400, 400), v,
				0, 1, 1, 2, 2, 3, 3, 0);
		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			for (int i : new int[] { 0, 1, 2, 3, 0 })
				GameTestSupport.click(game, v[i]);
			assertEquals(List.of("Fertig"), dialogs.titles());
		}
	}

	@Test
	void hamiltonKeepsTheChosenAnswerOverARestart() throws Exception {
		// The three edges form a path with no edge 3-0, so the square has no Hamiltonian cycle and
		// "nicht hamiltonsch" is the right answer.
		Hamilton game = start(new Hamilton(GameTestSupport.frame(), new JPanel(), 400, 400), square(),
				0, 1, 1, 2, 2, 3);
		GameTestSupport.click(side, "nicht hamiltonsch");
		// The restart begins a new exact search, which must end before the check can compare the
		// chosen answer.
		game.restartGame();
		GameTestSupport.awaitExactSearch(game);
		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			GameTestSupport.click(side, "Überprüfen");
			assertEquals(List.of("Richtig"), dialogs.titles());
		}
	}

	@Test
	void tspExactSolutionIsATourWhenAHeuristicFoundTheBest() throws Exception {
		// Four vertices and no edges go in; after the exact solution the game holds four edges,
		// one tour through all four vertices.
		TSP game = start(new TSP(GameTestSupport.frame(), new JPanel(), 400, 400),
				GameTestSupport.vertices(0.27, 0.07, 0.61, 0.49, 0.91, 0.51, 0.54, 0.10));
		GameTestSupport.awaitExactSearch(game);
		GameTestSupport.command(game, "Exakte Lösung");
		assertEquals(4, game.getM());
		assertTrue(game.isTourDone());
	}

	@Test
	void tspComparisonDropsTheOldQualitiesForANewGraph() throws Exception {
		TSP game = start(new TSP(GameTestSupport.frame(), new JPanel(), 400, 400),
				GameTestSupport.vertices(0.27, 0.07, 0.61, 0.49, 0.91, 0.51, 0.54, 0.10));
		GameTestSupport.awaitExactSearch(game);
		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			GameTestSupport.command(game, "Vergleich");
			// the new graph's search waits a second before it fills in any length
			game.createGraph(GameTestSupport.vertices(0.1, 0.1, 0.9, 0.1, 0.5, 0.9), new BezierEdge[3][3]);
			GameTestSupport.command(game, "Vergleich");
		}
		// Reflection reads the private comparison dialog and its labels, which have no getter.
		Field dialog = TSP.class.getDeclaredField("comparisonDialog");
		Field labels = TSPComparison.class.getDeclaredField("relativeLengthLabel");
		dialog.setAccessible(true);
		labels.setAccessible(true);
		for (JLabel label : (JLabel[]) labels.get(dialog.get(game)))
			assertEquals("---", label.getText());
	}

	@Test
	void closingTheAnimationWindowEndsTheAnimation() {
		MST game = start(new MST(GameTestSupport.frame(), new JPanel(), 400, 400),
				GameTestSupport.vertices(0.1, 0.1, 0.3, 0.2, 0.9, 0.3, 0.5, 0.9));
		GameTestSupport.command(game, "Prim");
		// The closing event goes straight to the "Animation" dialog, as pressing the window's
		// close button would send it.
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && "Animation".equals(((JDialog) w).getTitle()))
				w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
		// Closing the dialog must also hide the glass pane that blocked the frame.
		assertFalse(GameTestSupport.frame().getGlassPane().isVisible());
	}

	@Test
	void mstKruskalAnimationBuildsTheShortestTree() {
		MST game = start(new MST(GameTestSupport.frame(), new JPanel(), 400, 400),
				GameTestSupport.vertices(0.1, 0.1, 0.3, 0.2, 0.9, 0.3, 0.5, 0.9));
		GameTestSupport.command(game, "Kruskal");
		assertTrue(GameTestSupport.frame().getGlassPane().isVisible());
		// A spanning tree on four vertices has three edges, so three steps add all of them.
		for (int i = 0; i < 3; i++)
			GameTestSupport.click("einen Schritt vor");
		GameTestSupport.click("Animation beenden");
		assertFalse(GameTestSupport.frame().getGlassPane().isVisible());
		assertTrue(game.isDone());
		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			GameTestSupport.command(game, "Überprüfen");
			assertEquals(List.of("Richtig"), dialogs.titles());
		}
	}
}
