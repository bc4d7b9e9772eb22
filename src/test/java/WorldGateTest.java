import static org.junit.Assert.*;

import org.junit.Test;

public class WorldGateTest {
	private static boolean any(int type) {
		return GameHarness.find(s -> s.type == type) != null;
	}

	/** Enters the map as its door does, then walks onto the quest NPC (sprite type npc). */
	private static void ask(int map, int npc, int[] cards) {
		GameEngine.enterArea(map, 2, 3, 3, 4, 0, false, 0);
		GameHarness.frames(3);
		GameMenu.deck.clear();
		for (int i = 0; i < cards.length; i++) {
			GameMenu.deck.add(cards[i]);
		}
		GameHarness.stepOnto(GameHarness.find(s -> s.type == npc), () -> false);
	}

	@Test
	public void theQuestChecksTakeTheirCardsAndSetTheStageElseTheOtherStage() throws Exception {
		GameHarness.toWorld();
		// on the evening of an outing (eveningOuting 1, as doors 5, 7 and 14 set it)
		GameMenu.eveningOuting = 1;
		int tc = GameCanvasBase.storyProgress;
		// the Palace (stage 1): card 47
		ask(37, 57, new int[] {0});
		assertEquals(2, GameEngine.stage);
		assertEquals(tc, GameCanvasBase.storyProgress);
		// the starting deck: 47 behind other cards
		ask(37, 57, new int[] {0, 4, 47});
		assertEquals(3, GameEngine.stage);
		assertEquals(-1, GameMenu.deck.findCard(47));
		assertEquals(tc + 1, GameCanvasBase.storyProgress);
		assertTrue(any(67));
		// Palace 3 (stage 6): cards 51 to 53
		ask(35, 60, new int[] {51, 53});
		assertEquals(1, GameEngine.stage);
		assertEquals(0, GameMenu.deck.findCard(51));
		ask(35, 60, new int[] {53, 0, 52, 51});
		assertEquals(2, GameEngine.stage);
		assertEquals(0, GameMenu.deck.get(1));
		assertTrue(GameMenu.deck.get(0) == -1 && GameMenu.deck.get(2) == -1 && GameMenu.deck.get(3) == -1);
		assertEquals(tc + 2, GameCanvasBase.storyProgress);
		assertTrue(any(67));
		// the Hero City (stage 5): card 54; the quest index wraps from 0x30 back to 0x26
		ask(33, 58, new int[] {0, 4});
		assertEquals(5, GameEngine.stage);
		assertFalse(any(59));
		GameCanvasBase.storyProgress = 0x2f;
		ask(33, 58, new int[] {0, 54});
		assertEquals(6, GameEngine.stage);
		assertEquals(-1, GameMenu.deck.findCard(54));
		assertEquals(0x26, GameCanvasBase.storyProgress);
		assertTrue(any(59));
	}
}
