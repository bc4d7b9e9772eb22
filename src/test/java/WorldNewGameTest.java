/*
 * Starts a new game from the title and checks that play begins on map 34 with the HUD minimap, the
 * sliding status panel and the starting deck, equipment and skills.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WorldNewGameTest {
	@Test
	public void newGameStartsOnMap34WithTheStartingKitAndTheStatusPanelSlidesIn() throws Exception {
		GameHarness.toTitle();
		GameHarness.chooseTitleEntry(0);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 8, 100));
		assertEquals(Draw.stateGame, Draw.getState());
		assertEquals(34, GameEngine.mapId);
		// Dividing the pixel position by the tile size gives the start tile, (18, 20).
		assertEquals(18, GameEngine.player.x / Screen.tileSize);
		assertEquals(20, GameEngine.player.y / Screen.tileSize);
		// the HUD minimap: one pixel a tile of map 34 (30 x 30)
		assertEquals(30, GameMenu.minimapImage.getWidth());
		// the panel slides in over 8 frames and then stays
		assertEquals(2, GameMenu.panelAnimState);
		GameHarness.frames(20);
		assertEquals(1, GameMenu.panelAnimState);

		// Each row pairs the expected card id and count for slot i; the last row expects slot 3 to
		// be empty (-1, count 0).
		int[][] deck = {{0, 3}, {4, 2}, {47, 1}, {-1, 0}};
		for (int i = 0; i < deck.length; i++) {
			assertEquals(deck[i][0], GameMenu.deck.get(i));
			assertEquals(deck[i][1], GameMenu.deck.cardCount(i));
		}
		assertEquals(0, GameMenu.equipSlots[Screen.equipSlot(0)][0]);
		// Skill slots 0 to 3 hold skills 12 to 15 in order.
		for (int i = 0; i < 4; i++) {
			assertEquals(12 + i, GameMenu.skillSlots[i]);
		}
	}
}
