/*
 * Walks into map 10, steps onto its chest, and checks three things: the chest opens once, its
 * equipment goes into the bag, and the opened flag survives a save, a quit to the title and
 * Continue.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WorldChestTest {
	private static Sprite chest() {
		return GameHarness.find(s -> s.type == 68);
	}

	private static void walkTo(int mask, boolean xAxis, int t) {
		Sprite p = GameEngine.player;
		// Walks at most 60 steps until the player's tile on the chosen axis equals t, then runs 8
		// frames so that tile triggers can finish.
		GameHarness.walk(mask, () -> (xAxis ? p.x : p.y) / Screen.tileSize == t, 60);
		GameHarness.frames(8);
	}

	private static int bagCount(int id) {
		int n = 0;
		for (int i = 0; i < GameMenu.bagSlots.length; i++) {
			// Counts the bag slots whose first column holds id, which is the number of copies of
			// that equipment the player carries.
			n += GameMenu.bagSlots[i][0] == id ? 1 : 0;
		}
		return n;
	}

	@Test
	public void aChestOpensOnceDropsItsEquipmentAndStaysOpenAfterSaveAndContinue() throws Exception {
		GameHarness.toWorld();
		// east, north, then onto the exit to map 10 at (27, 15)
		walkTo(GameHarness.RIGHT, true, 26);
		walkTo(GameHarness.UP, false, 15);
		walkTo(GameHarness.RIGHT, true, 27);
		assertEquals(10, GameEngine.mapId);
		assertEquals(10, GameStrings.mapChests[0]);
		int equip = GameStrings.mapChests[1];
		// Action 0 is the closed chest and action 1 the opened one.
		assertEquals(0, chest().action);
		assertFalse(GameStrings.chestsOpened[0]);

		walkTo(GameHarness.UP, false, 12);
		assertEquals(1, chest().action);
		assertTrue(GameStrings.chestsOpened[0]);
		assertEquals(1, bagCount(equip));
		// stepping off and on again gives nothing more
		walkTo(GameHarness.DOWN, false, 15);
		walkTo(GameHarness.UP, false, 12);
		assertEquals(1, chest().action);
		assertEquals(1, bagCount(equip));

		// saved, the in-game menu quits to the title, Continue
		GameMenu.saveGame();
		GameMenu.setNextScene((byte) 2);
		GameHarness.frames(2);
		// Cleared in memory before Continue, so the true read back afterwards must come from the
		// saved game.
		GameStrings.chestsOpened[0] = false;
		GameHarness.chooseTitleEntry(1);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 8, 100));
		assertEquals(10, GameEngine.mapId);
		assertTrue(GameStrings.chestsOpened[0]);
		assertEquals(1, chest().action);
		walkTo(GameHarness.UP, false, 12);
		assertEquals(1, chest().action);
		assertEquals(1, bagCount(equip));
	}
}
