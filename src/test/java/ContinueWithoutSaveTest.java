/*
 * Checks that Continue with no save on record shows a dialog, holding title state 5, that only a
 * key closes.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ContinueWithoutSaveTest {
	@Test
	public void continueWithNoSaveShowsNoGameArchiveUntilAKey() throws Exception {
		GameHarness.toTitle();
		GameHarness.chooseTitleEntry(1);
		assertEquals(5, GameMenu.titleState);
		assertEquals(2, GameMenu.currentScene);
		assertEquals(1, DialogBox.getState());
		// Idle frames alone must not close the dialog.
		GameHarness.frames(3);
		assertEquals(5, GameMenu.titleState);
		GameHarness.tap(GameHarness.DOWN);
		assertEquals(0, DialogBox.getState());
		GameHarness.frames(1);
		assertEquals(0, GameMenu.titleState);
	}
}
