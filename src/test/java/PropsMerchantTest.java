import static org.junit.Assert.*;

import org.junit.Test;

public class PropsMerchantTest {
	@Test
	public void theMerchantAtTile12x12BuysSellsAndExchangesCoupons() throws Exception {
		GameHarness.toWorld();
		GameHarness.tap(16); // key 0: +10000 gold
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize <= 12, 100);
		GameHarness.walk(GameHarness.UP, () -> DialogBox.getState() != 0, 100);
		assertEquals(8, DialogBox.screen);
		// Buy items: a Red Potion for its price column, 50
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(4, GameMenu.deck.cardCount(0));
		assertEquals(9950, GameMenu.playerGold);
		// Sell items: one Red Potion for half its price
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		for (int i = 0; i < 4; i++) {
			GameHarness.tap(GameHarness.FIRE);
		}
		assertEquals(3, GameMenu.deck.cardCount(0));
		assertEquals(9975, GameMenu.playerGold);
		// Selling equipment: an Iron Sword (price 200) from the bag
		GameMenu.addToBag(3);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		for (int i = 0; i < 4; i++) {
			GameHarness.tap(GameHarness.FIRE);
		}
		assertEquals(-1, GameMenu.bagSlots[0][0]);
		assertEquals(10075, GameMenu.playerGold);
		// Voucher Exchange Points: 4 point coupons (one paid option's) for the first card
		for (int i = 0; i < 4; i++) {
			GameMenu.deck.add(55);
		}
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.shopMessages[8], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(-1, GameMenu.deck.findCard(55));
		assertEquals(39, GameMenu.deck.get(3));
		// Back twice: play resumes
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.currentMenu);
	}
}
