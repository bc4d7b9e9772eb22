/*
 * Enters an eight-key sequence on the title screen to set the invulnerable flag. It then starts a
 * new game, skips the story and waits for play in scene 8 before entering the arena. There it
 * counts three monster hits by watching the player's action.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class NoDamageCheatTest {
	@Test
	public void theTitleCheatMakesThePlayerTakeNoDamage() throws Exception {
		GameHarness.toTitle();
		int[] keys = {GameHarness.UP, GameHarness.DOWN, GameHarness.UP, GameHarness.DOWN,
				GameHarness.LEFT, GameHarness.LEFT, GameHarness.RIGHT, GameHarness.RIGHT};
		for (int i = 0; i < keys.length; i++) {
			GameHarness.tap(keys[i]);
		}
		assertTrue(GameMenu.invulnerable);
		GameHarness.chooseTitleEntry(0);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.until(() -> GameMenu.currentScene == 8 && Draw.getState() == Draw.stateGame, 400);
		GameHarness.intoArena();
		Sprite p = GameEngine.player;
		// the monster's hits still knock the player back, but take nothing
		int hits = 0;
		for (int f = 0; f < 300 && hits < 3; f++) {
			int action = p.action;
			GameHarness.frames(1);
			// A hit is counted only on the frame where action turns to 30, not on every frame it
			// stays 30. Health still at maximum and no damage popup (type -3) show that the hits
			// took nothing.
			if (p.action == 30 && action != 30) {
				hits++;
			}
		}
		assertEquals(3, hits);
		assertEquals(p.maxHealth, p.health);
		assertNull(GameHarness.find(s -> s.type == -3));
	}
}
