import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Shared setup for the game tests: one main window, graphs built from relative positions, and a
 * watcher that records and closes the message dialogs the games open.
 */
class GameTestSupport {

	static final int SIZE = 400;
	/** drawing width and height of a game on a SIZE panel, which vertex positions scale to */
	static final int INNER = 380;
	private static MainFrame frame;

	/** the main window that every game gets as its parent, as in MainFrame.switchGame */
	static synchronized MainFrame frame() {
		if (frame == null)
			frame = new MainFrame();
		return frame;
	}

	static Vertex[] vertices(double... xy) {
		Vertex[] v = new Vertex[xy.length / 2];
		for (int i = 0; i < v.length; i++)
			v[i] = new Vertex(new Point2D.Double(xy[2 * i], xy[2 * i + 1]), INNER, INNER);
		return v;
	}

	/** edges given as pairs of vertex indices, stored as edges[larger][smaller] */
	static BezierEdge[][] edges(Vertex[] v, int... pairs) {
		BezierEdge[][] e = new BezierEdge[v.length][v.length];
		for (int k = 0; k < pairs.length; k += 2) {
			int i = Math.max(pairs[k], pairs[k + 1]), j = Math.min(pairs[k], pairs[k + 1]);
			e[i][j] = new BezierEdge(v[i].getRelativePosition(), v[j].getRelativePosition(), INNER, INNER);
		}
		return e;
	}

	/** a game set up as MainFrame.switchGame does it: description panel first, then the graph */
	static <G extends GraphGame> G start(G game, JPanel side, Vertex[] v, BezierEdge[][] e) {
		game.fillDescriptionPanel(side);
		game.createGraph(v, e);
		return game;
	}

	/** a press of the mouse button on the pixel x, y of the graph panel */
	static MouseEvent press(int x, int y, int button) {
		return new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, button);
	}

	/** a left click on the pixel x, y of the graph panel, handled as in MainFrame */
	static void click(GraphGame game, int x, int y) {
		MouseEvent e = press(x, y, MouseEvent.BUTTON1);
		game.captureMouse(e);
		game.showPopup(e);
		game.mousePressedGraph();
		game.showPopup(e);
		game.mouseReleasedGraph();
	}

	/** a left click on the vertex */
	static void click(GraphGame game, Vertex vertex) {
		Point p = vertex.getAbsolutePosition();
		int r = (SIZE - game.getWidth()) / 2;
		click(game, p.x + r, p.y + r);
	}

	static void command(java.awt.event.ActionListener game, String cmd) {
		game.actionPerformed(new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, cmd));
	}

	/** waits for the game's background exact search to end */
	static void awaitExactSearch(GraphGame game) throws Exception {
		Field f = game.getClass().getDeclaredField("exactComputationThread");
		f.setAccessible(true);
		((Thread) f.get(game)).join(20000);
	}

	/** clicks the button with this action command in any open window, as the user would */
	static void click(String command) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && find(w, command) != null) {
				find(w, command).doClick();
				return;
			}
		throw new AssertionError("no button " + command);
	}

	/** clicks the button with this action command in a game's description panel */
	static void click(Container side, String command) {
		find(side, command).doClick();
	}

	private static AbstractButton find(Container c, String command) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && command.equals(((AbstractButton) child).getActionCommand()))
				return (AbstractButton) child;
			if (child instanceof Container) {
				AbstractButton b = find((Container) child, command);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** records the titles of modal dialogs that open while it runs, and closes them */
	static class Dialogs implements AutoCloseable {
		final List<String> titles = new ArrayList<>();
		private final Thread watcher = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
						synchronized (titles) {
							titles.add(((JDialog) w).getTitle());
						}
						w.setVisible(false);
					}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});

		Dialogs() {
			watcher.start();
		}

		List<String> titles() {
			synchronized (titles) {
				return new ArrayList<>(titles);
			}
		}

		public void close() {
			watcher.interrupt();
		}
	}
}
