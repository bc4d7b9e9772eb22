import static org.junit.Assert.*;

import org.junit.Test;

public class TitleCursorTest {
	/** The title's selector runs over its six entries with the arrows at its sides, and wraps. */
	@Test
	public void cursorWrapsAtBothEnds() throws Exception {
		GameHarness.toTitle();
		assertEquals(0, GameMenu.menuCursor);
		GameHarness.tap(GameHarness.LEFT);
		assertEquals(5, GameMenu.menuCursor);
		GameHarness.tap(GameHarness.RIGHT);
		assertEquals(0, GameMenu.menuCursor);
		for (int i = 1; i <= 5; i++) {
			GameHarness.tap(GameHarness.RIGHT);
			assertEquals(i, GameMenu.menuCursor);
		}
		GameHarness.tap(GameHarness.RIGHT);
		assertEquals(0, GameMenu.menuCursor);
	}
}
