/*
 * Drives the graph editor with mouse presses, drags and menu commands on three vertices joined by
 * the edges 0-1 and 1-2. It checks positions, vertex and edge counts, and undo. A pixel is a
 * relative position times 380 plus a 10 pixel margin, so 0.2 maps to 86 and 0.8 maps to 314.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class GraphCreatorTest {

	private final Vertex[] v = GameTestSupport.vertices(0.2, 0.2, 0.8, 0.8, 0.2, 0.8);
	private final GraphCreator creator = GameTestSupport.start(
			new GraphCreator(GameTestSupport.frame(), new JPanel(), 400, 400), new JPanel(), v,
			GameTestSupport.edges(v, 0, 1, 1, 2));

	/** presses on the pixel, drags it to the other pixel and releases, as MainFrame passes it on */
	private void drag(int x, int y, int toX, int toY) {
		creator.captureMouse(GameTestSupport.press(x, y, MouseEvent.BUTTON1));
		creator.mousePressedGraph();
		creator.mouseDraggedGraph(new Point(toX, toY));
		creator.mouseReleasedGraph();
	}

	@Test
	void undoMovesADraggedVertexBack() {
		drag(86, 86, 200, 100);
		// The drop point minus the margin gives the new relative position, (200-10)/380 by
		// (100-10)/380.
		assertEquals(new Point2D.Double(190 / 380d, 90 / 380d), v[0].getRelativePosition());

		assertTrue(creator.isUndoPossible());
		creator.undo();
		assertEquals(new Point2D.Double(0.2, 0.2), v[0].getRelativePosition());
	}

	@Test
	void deletingAVertexRemovesItsEdgesFromTheCount() {
		// A right press on vertex 1 at (0.8, 0.8) selects it; deleting that vertex removes both
		// edges, since each of them ends there.
		creator.captureMouse(GameTestSupport.press(314, 314, MouseEvent.BUTTON3));
		GameTestSupport.command(creator, "Löschen");

		assertEquals(2, creator.getN());
		assertEquals(0, creator.getM());
		creator.undo();
		assertEquals(3, creator.getN());
		// Undo brings the vertex back as the last one, at index 2, not at its old index 1.
		assertEquals(new Point2D.Double(0.8, 0.8), creator.getVertices()[2].getRelativePosition());
	}

	@Test
	void connectingTwoConnectedVerticesAgainKeepsTheEdgeCount() {
		GameTestSupport.click(creator, v[0]);
		GameTestSupport.click(creator, v[1]);

		// Vertices 1 and 0 were already joined, so the edge stays and the count remains 2.
		assertNotNull(creator.getEdges()[1][0]);
		assertEquals(2, creator.getM());
	}

	@Test
	void afterBendingAnEdgeTwoClickedVerticesGetConnected() {
		// (200, 200) is the middle of the straight edge from vertex 0 to vertex 1, so this drag
		// bends that edge instead of moving a vertex.
		drag(200, 200, 220, 180);

		GameTestSupport.click(creator, v[0]);
		GameTestSupport.click(creator, v[2]);
		assertNotNull(creator.getEdges()[2][0]);
		assertEquals(3, creator.getM());
	}

	@Test
	void draggingAStraightEdgeDownBendsItDown() {
		drag(200, 314, 200, 364);

		CubicCurve2D c = creator.getEdges()[2][1].getCurve();
		// A cubic Bezier at t = 0.5 lies at (P0 + 3C1 + 3C2 + P3) / 8. Dragging the middle of edge
		// 1-2 from pixel 314 to 364 should put that point near 354, because the curve uses
		// coordinates without the margin.
		double middleY = (c.getY1() + 3 * c.getCtrlY1() + 3 * c.getCtrlY2() + c.getY2()) / 8;
		assertEquals(354, middleY, 2);
	}
}
