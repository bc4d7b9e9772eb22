import static org.junit.Assert.*;

import org.junit.Test;

public class DeathTest {
	/** The player, at 1 life in the arena, is killed by the monster that comes; returns when the offer shows. */
	static void dieInTheArena() throws Exception {
		GameHarness.toArena();
		GameEngine.player.health = 1;
		assertTrue(GameHarness.until(() -> GameEngine.player.action == 39, 200));
		assertEquals(0, GameEngine.player.health);
		// the death action's second step offers the paid resurrection, and the world waits on it
		assertTrue(GameHarness.until(() -> GameMenu.netState == 0, 20));
		assertEquals(6, GameMenu.overlayTarget);
		assertEquals(GameStrings.serviceDescriptions[6], String.join(" ", GameMenu.pageLines));
		int phase = GameEngine.player.phase;
		GameHarness.frames(5);
		assertEquals(phase, GameEngine.player.phase);
	}

	@Test
	public void deathOffersTheResurrectionWhoseSendFailsThenGameOverAndTheTitle() throws Exception {
		dieInTheArena();
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> GameMenu.netState == 4, 10));
		assertArrayEquals(new String[] {"This fails, whether to re-send?"}, GameMenu.pageLines);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(-1, GameMenu.netState);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 9, 60)); // game over
		GameHarness.frames(5);
		assertEquals(9, GameMenu.currentScene);
		GameHarness.tap(GameHarness.UP);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 2, 5));
	}
}
