import static org.junit.Assert.*;

import org.junit.Test;

public class WorldEndingTest {
	/** Walks along one axis until the player's tile coordinate is t or the scene changes. */
	private static void walkTo(int mask, boolean xAxis, int t) {
		Sprite p = GameEngine.player;
		GameHarness.walk(mask, () -> (xAxis ? p.x : p.y) / Screen.tileSize == t || GameMenu.currentScene != 8, 120);
	}

	@Test
	public void theEndingSavesShowsTheCreditsAndTheNextContinueStartsTheSecondPlaythrough() throws Exception {
		GameHarness.toWorld();
		// door case 23 leads to the last map; its dragon is beaten, then the sign runs script 0
		GameEngine.enterArea(42, 2, 10, 9, 4, 0, false, 0);
		GameHarness.frames(3);
		GameEngine.remove(GameHarness.find(s -> s.isCombatType()));
		walkTo(GameHarness.RIGHT, true, 15);
		walkTo(GameHarness.DOWN, false, 26);
		assertEquals(10, GameMenu.currentScene);
		assertEquals(2, GameMenu.playthroughCount);
		assertEquals(5, GameMenu.continueMode);
		assertNotNull(GameCanvasBase.readStorage("zen"));
		GameHarness.press(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 2, 200));
		GameHarness.release(GameHarness.FIRE);

		GameHarness.frames(1);
		GameHarness.chooseTitleEntry(1);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 8, 100));
		Sprite p = GameEngine.player;
		assertEquals(0, GameEngine.mapId);
		assertEquals(9, GameEngine.mapVariant);
		assertEquals(15, p.x / Screen.tileSize);
		assertEquals(17, p.y / Screen.tileSize);
		assertEquals(37, GameCanvasBase.storyProgress);
		assertEquals(0, GameMenu.continueMode);

		// the arena door (case 15) leads to monsters; a kill gives experience times playthroughCount
		walkTo(GameHarness.DOWN, false, 26);
		GameHarness.frames(3);
		assertEquals(34, GameEngine.mapId);
		Creature monster = (Creature) GameHarness.find(s -> s.isCombatType());
		// stats row 1 (level 2, above the player's): 2 * 40 points stay below the level-up at 100
		int exp = 20 + 10 * Screen.creatureStats[monster.typeId * 10 + 5];
		int score = GameMenu.currentExp;
		GameMenu.resolveEncounter(monster);
		assertEquals(score + 2 * exp, GameMenu.currentExp);
	}
}
