import static org.junit.Assert.*;

import org.junit.Test;

public class ShopRulesTest {
	@Test
	public void moneyFullDeckCouponsAndFullBag() throws Exception {
		GameHarness.toWorld();
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize <= 12, 100);
		GameHarness.walk(GameHarness.UP, () -> DialogBox.getState() != 0, 100);
		// no gold: "Money is not enough"
		GameHarness.tap(GameHarness.FIRE, 3);
		assertEquals(GameStrings.shopMessages[0], GameHarness.shown());
		assertEquals(3, GameMenu.deck.cardCount(0));
		GameHarness.tap(GameHarness.FIRE);
		// every usable slot taken: a new item is refused, a held one still stacks
		for (int i = 0; i < 5; i++) {
			GameMenu.deck.add(55);
		}
		GameMenu.playerGold = 1000;
		GameHarness.tap(GameHarness.DOWN, 4); // Big Blue Potion
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(GameStrings.shopMessages[1], GameHarness.shown());
		assertEquals(1000, GameMenu.playerGold);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.UP, 4);
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(4, GameMenu.deck.cardCount(0));
		assertEquals(950, GameMenu.playerGold);
		// coupons: a full deck keeps them; fewer than 4 are "not enough"
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN, 3);
		GameHarness.tap(GameHarness.FIRE, 3);
		assertEquals(GameStrings.shopMessages[1], GameHarness.shown());
		assertEquals(5, GameMenu.deck.cardCount(3));
		GameHarness.tap(GameHarness.FIRE);
		GameMenu.deck.remove(3);
		GameMenu.deck.remove(3);
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(GameStrings.shopMessages[6], GameHarness.shown());
		assertEquals(3, GameMenu.deck.cardCount(3));
		GameHarness.tap(GameHarness.FIRE);
		// the weapon merchant with a full bag: "Full kit"
		GameHarness.tap(GameHarness.RIGHT_SOFT, 2);
		GameHarness.frames(1); // the player, still walking, stops
		GameHarness.walk(GameHarness.RIGHT, () -> DialogBox.getState() != 0, 200);
		assertEquals(11, DialogBox.screen);
		GameMenu.addToBag(3);
		GameMenu.addToBag(6);
		GameHarness.tap(GameHarness.FIRE, 3);
		assertEquals(GameStrings.bagMessages[0], GameHarness.shown());
		assertEquals(950, GameMenu.playerGold);
		assertEquals(3, GameMenu.bagSlots[0][0]);
	}
}
