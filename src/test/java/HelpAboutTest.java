/*
 * Opens the title menu's help and about pages one key tap at a time, checking that up and down
 * scroll the help page a line per tap and that a soft key returns to title state 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HelpAboutTest {
	@Test
	public void helpScrollsAndSoftKeysReturnFromBothPages() throws Exception {
		GameHarness.toTitle();
		GameHarness.chooseTitleEntry(3);
		assertEquals(1, GameMenu.titleState);
		assertEquals(0, GameMenu.pageTopLine);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.DOWN);
		assertEquals(2, GameMenu.pageTopLine);
		GameHarness.tap(GameHarness.UP);
		assertEquals(1, GameMenu.pageTopLine);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.titleState);

		GameHarness.chooseTitleEntry(4);
		assertEquals(3, GameMenu.titleState);
		// The about page also opens at its top line.
		assertEquals(0, GameMenu.pageTopLine);
		GameHarness.tap(GameHarness.LEFT_SOFT);
		assertEquals(0, GameMenu.titleState);
	}
}
