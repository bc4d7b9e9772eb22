/*
 * Hiding the game during world play opens the pause screen and holds it across frames until FIRE
 * resumes play and walking works.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest {
	@Test
	public void hidingTheGamePausesItUntilAKey() throws Exception {
		GameHarness.toWorld();
		GameHarness.game.hideNotify();
		assertEquals(1, GameMenu.currentMenu);
		assertEquals(13, DialogBox.screen);
		// Remembered so the later walk can prove that the player moves left again after the pause.
		int x = GameEngine.player.x;
		GameHarness.frames(3);
		assertEquals(1, GameMenu.currentMenu);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(0, GameMenu.currentMenu);
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x < x, 5);
		assertTrue(GameEngine.player.x < x);
	}
}
