/*
 * Checks DataBank persistence in a temporary directory. A graph written by saveFile is read back
 * by a second instance through loadFile. The ini file stores a game type and falls back to 0. A
 * malformed graph file is refused and an error dialog opens.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.geom.Point2D;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataBankTest {

	@TempDir
	Path dir;

	@Test
	void savedGraphLoadsBack() {
		Vertex[] v = GameTestSupport.vertices(0.1, 0.2, 0.5, 0.9, 0.8, 0.3);
		v[1].setColor(3);
		// Edges sit at [larger index][smaller index], so this is the only edge, between vertices 2
		// and 0; every other cell stays null.
		BezierEdge[][] e = new BezierEdge[3][3];
		e[2][0] = new BezierEdge(v[2].getRelativePosition(), v[0].getRelativePosition(),
				new Point2D.Double(0.4, 0.1), new Point2D.Double(0.2, 0.6), 400, 400);
		e[2][0].setColor(5);
		e[2][0].setLength(0.75);
		File file = dir.resolve("g" + CONST.EXTENSION).toFile();

		// A fresh DataBank does the loading, so nothing read back can come from the instance that
		// wrote the file.
		new DataBank().saveFile(v, e, file);
		DataBank loaded = new DataBank();

		assertEquals(true, loaded.loadFile(file, 400, 400));
		Vertex[] lv = loaded.getVertices();
		BezierEdge[][] le = loaded.getEdges();
		assertEquals(3, lv.length);
		assertEquals(new Point2D.Double(0.5, 0.9), lv[1].getRelativePosition());
		assertEquals(3, lv[1].getColor());
		assertEquals(5, le[2][0].getColor());
		assertEquals(0.75, le[2][0].getLength());
		assertEquals(new Point2D.Double(0.4, 0.1), le[2][0].getCtrl1());
		assertEquals(new Point2D.Double(0.2, 0.6), le[2][0].getCtrl2());
		assertNull(le[1][0]);
	}

	@Test
	void iniKeepsTheGameTypeAndDefaultsToTheEditor() throws Exception {
		File ini = dir.resolve(CONST.INI_FILE).toFile();
		DataBank db = new DataBank();

		// The ini file does not exist yet in the empty directory, and loadIni still gives 0.
		assertEquals(0, db.loadIni(ini));
		db.saveIni(ini, CONST.GAME_TYPE_TSP);
		assertEquals(CONST.GAME_TYPE_TSP, db.loadIni(ini));
		// An ini root without any attribute also yields 0.
		Files.writeString(ini.toPath(), "<IniGraph />");
		assertEquals(0, db.loadIni(ini));
	}

	@Test
	void aGraphFileWithoutAnAttributeIsRefused() throws Exception {
		File file = dir.resolve("g" + CONST.EXTENSION).toFile();
		// The vertex has an X but no Y attribute, which is enough for the load to fail.
		Files.writeString(file.toPath(), "<UndirectedGraph><Vertex ID=\"0\" X=\"0.5\" /></UndirectedGraph>");

		try (GameTestSupport.Dialogs dialogs = new GameTestSupport.Dialogs()) {
			assertEquals(false, new DataBank().loadFile(file, 400, 400));
			assertEquals(List.of("Fehler beim Laden der Datei"), dialogs.titles());
		}
	}
}
