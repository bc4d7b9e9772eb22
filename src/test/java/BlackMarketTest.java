import static org.junit.Assert.*;

import org.junit.Test;

public class BlackMarketTest {
	@Test
	public void rightSoftKeyOpensTheOffersAndAnUnpaidOfferCanBeRetriedOrCancelled() throws Exception {
		GameHarness.toWorld();
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(1, GameMenu.currentMenu);
		assertEquals(14, DialogBox.screen);
		// equipment shop, its first item: paid option 9; the SMS fails, so a retry is offered
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(9, GameMenu.overlayTarget);
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> GameMenu.netState == 4, 10));
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> GameMenu.netState == 4, 10));
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(-1, GameMenu.netState);
		assertEquals(-1, GameMenu.bagSlots[0][0]);
		// card shop, second card: option 15; the third service is option 0
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(15, GameMenu.overlayTarget);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(0, GameMenu.overlayTarget);
		// cancel, then Back returns to the game
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.currentMenu);
		assertEquals(0, GameMenu.playerGold);
	}
}
