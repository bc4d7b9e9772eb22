import static org.junit.Assert.*;

import org.junit.Test;

public class QuickItemsTest {
	@Test
	public void starAndPoundUseTheQueuedCards() throws Exception {
		GameHarness.toWorld();
		// a new game queues three Red Potions (+100 life) on * and two Blue Potions (+50 energy) on #
		assertEquals(3, GameMenu.quickItems[0][1]);
		assertEquals(2, GameMenu.quickItems[1][1]);
		GameEngine.player.health = 100;
		GameHarness.tap(16384);
		assertEquals(200, GameEngine.player.health, 1);
		assertEquals(2, GameMenu.quickItems[0][1]);
		assertEquals(2, GameMenu.deck.cardCount(GameMenu.deck.findCard(0)));
		GameMenu.energy = 0;
		GameHarness.tap(32768);
		GameHarness.tap(32768);
		assertEquals(100, GameMenu.energy, 1);
		// the last one gone, the slot empties and # does nothing
		assertEquals(-1, GameMenu.quickItems[1][0]);
		assertEquals(-1, GameMenu.deck.findCard(4));
		GameHarness.tap(32768);
		assertEquals(100, GameMenu.energy, 1);
	}
}
