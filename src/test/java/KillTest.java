import static org.junit.Assert.*;

import org.junit.Test;

public class KillTest {
	/** Kills a monster of stats row 2 (level 3, card 8, equipment base 15) below the player; returns its drop. */
	private static Sprite kill(int roll) throws Exception {
		Sprite p = GameEngine.player;
		Rolls.always(roll);
		Sprite m = GameEngine.spawnActor(1, -1, 23, 0, 0, 0, 2, p.x, p.y + 28);
		m.health = 1;
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> m.type != 23, 20));
		return GameHarness.find(s -> s.type == -6 || s.type == -7);
	}

	@Test
	public void killsGiveExperienceAndDropsThatArePickedUpWhenThereIsRoom() throws Exception {
		GameHarness.toWorld();
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.frames(1);
		// roll 950: equipment, second tier (15 * 3 + 1); a level 1 player gets 20 + 10 * 3
		Sprite drop = kill(950);
		assertEquals(50, GameMenu.currentExp);
		assertEquals(-7, drop.type);
		assertEquals(46, drop.action);
		int last = GameStrings.equipBagRows - 1;
		for (int i = 0; i <= last; i++) {
			GameMenu.bagSlots[i][0] = GameMenu.bagSlots[i][0] == -1 ? 0 : GameMenu.bagSlots[i][0];
		}
		assertTrue(GameHarness.walk(GameHarness.DOWN, () -> GameMenu.messageKind == 4, 20)); // "Full equipment"
		assertTrue(drop.alive);
		GameMenu.bagSlots[last][0] = -1;
		GameHarness.frames(1);
		assertFalse(drop.alive);
		assertEquals(46, GameMenu.bagSlots[last][0]);
		assertEquals(2, GameMenu.messageKind);
		assertEquals(46, GameMenu.messageValue);

		// roll 850: the row's card 8, into the deck
		drop = kill(850);
		assertEquals(-6, drop.type);
		assertEquals(8, drop.action);
		for (int id = 9; GameMenu.deck.add(id); id++) {
		}
		assertTrue(GameHarness.walk(GameHarness.DOWN, () -> GameMenu.messageKind == 3, 20)); // "Full props"
		assertTrue(drop.alive);
		GameMenu.deck.remove(GameMenu.deck.findCard(9));
		GameHarness.frames(1);
		assertFalse(drop.alive);
		assertEquals(1, GameMenu.deck.cardCount(GameMenu.deck.findCard(8)));
		assertEquals(1, GameMenu.messageKind);

		// roll 790: gold, shown as a message
		int gold = GameMenu.playerGold;
		assertNull(kill(790));
		assertEquals(0, GameMenu.messageKind);
		assertEquals(GameMenu.playerGold - gold, GameMenu.messageValue);
		assertTrue(GameMenu.messageValue > 0);

		// a Bronze Fortune Card (drop chance +2%) in the worn weapon's socket: the same roll drops the row's card
		GameMenu.equipSlots[0][1] = 16;
		GameMenu.recalcStats();
		assertEquals(2, GameMenu.dropBonus);
		GameHarness.until(() -> GameEngine.player.action == 0, 20);
		drop = kill(790);
		assertEquals(-6, drop.type);
		Rolls.off();
	}
}
