/*
 * Walks a new game from map 34 onto story script 4 on map 33, which offers the activation, and
 * checks that cancelling its failed send returns to the title.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ActivationTest {
	/** Map 34 to map 33 through the trigger at tile (7, 3), then onto story script 4 at (8, 20). */
	static void walkToScript4() {
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize <= 7, 100);
		GameHarness.walk(GameHarness.UP, () -> GameEngine.mapId == 33, 100);
		// Waits out the map change, so the next held key moves the player on map 33.
		GameHarness.until(() -> GameEngine.isPlayerReady() && !GameEngine.isBusy(), 100);
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize <= 8, 100);
		// Stops as soon as a menu opens, which the script's dialog does, or at tile row 21.
		GameHarness.walk(GameHarness.DOWN, () -> GameMenu.currentMenu != 0 || GameEngine.player.y / Screen.tileSize >= 21, 100);
	}

	@Test
	public void script4OffersTheActivationAndCancelReturnsToTheTitle() throws Exception {
		GameHarness.toWorld();
		walkToScript4();
		assertEquals(16, DialogBox.screen);
		assertEquals(22, GameMenu.overlayTarget);
		// unpaid: the retry's cancel leads to the title
		GameHarness.tap(GameHarness.FIRE);
		// netState 4 is the re-send prompt shown after the send fails.
		assertTrue(GameHarness.until(() -> GameMenu.netState == 4, 10));
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 2, 100));
		assertEquals(0, DialogBox.getState());
	}
}
