/*
 * Checks the title-screen key sequence: a wrong key starts it over, and the eight keys in order
 * make the player invulnerable and rename the player.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CheatTest {
	@Test
	public void upDownUpDownLeftLeftRightRightSetsTheCheat() throws Exception {
		GameHarness.toTitle();
		int[] keys = {GameHarness.UP, GameHarness.DOWN, GameHarness.UP, GameHarness.DOWN,
				GameHarness.LEFT, GameHarness.LEFT, GameHarness.RIGHT, GameHarness.RIGHT};
		// a wrong key in between starts the sequence over
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.LEFT);
		assertFalse(GameMenu.invulnerable);
		for (int i = 0; i < keys.length; i++) {
			GameHarness.tap(keys[i]);
		}
		assertTrue(GameMenu.invulnerable);
		assertEquals("Wash rice", GameCanvasBase.playerName);
	}
}
