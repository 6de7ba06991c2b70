/*
 * Opens every game through the main frame's menu commands, checking the current game type and
 * window title. Also opens the help and about windows and checks that the help page has loaded.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainFrameTest {

	@Test
	void everyGameOfTheMenuOpens() {
		MainFrame frame = GameTestSupport.frame();
		for (int type : new int[] {1, 2, 3, 5, 4, 0}) {
			GameTestSupport.command(frame, "game" + type);
			assertEquals(type, frame.getCurrentGameType());
			assertEquals("Graphenspiele: " + CONST.GAME_NAMES[type], frame.getTitle());
		}
	}

	@Test
	void helpAndAboutOpen() {
		// Both windows are already showing right after construction, with no call to show them.
		HelpFrame help = new HelpFrame();
		InfoDialog about = new InfoDialog();

		assertNotNull(help.editorPane.getPage());
		assertTrue(help.isShowing() && about.isShowing());
		help.dispose();
		about.dispose();
	}
}
