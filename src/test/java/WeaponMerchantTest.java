import static org.junit.Assert.*;

import org.junit.Test;

public class WeaponMerchantTest {
	private static boolean purple(int id) {
		for (int i = 0; i < GameStrings.forgeEquipment.length; i++) {
			if (GameStrings.forgeEquipment[i] == id) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theMerchantAtTile24x12TradesEquipmentAndForges() throws Exception {
		GameHarness.toWorld();
		for (int i = 0; i < 4; i++) {
			GameHarness.tap(16); // key 0: +10000 gold
		}
		GameHarness.walk(GameHarness.RIGHT, () -> GameEngine.player.x / Screen.tileSize >= 24, 100);
		GameHarness.walk(GameHarness.UP, () -> DialogBox.getState() != 0, 100);
		assertEquals(11, DialogBox.screen);
		// buy the first plain equipment, the Wooden Sword (100), then sell it for half
		for (int i = 0; i < 3; i++) {
			GameHarness.tap(GameHarness.FIRE);
		}
		assertEquals(0, GameMenu.bagSlots[0][0]);
		assertEquals(39900, GameMenu.playerGold);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		for (int i = 0; i < 4; i++) {
			GameHarness.tap(GameHarness.FIRE);
		}
		assertEquals(-1, GameMenu.bagSlots[0][0]);
		assertEquals(39950, GameMenu.playerGold);
		// Forging Equipment: 30,000 gold for a random purple equipment in the bag, then a save
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.forgeTexts[1], GameHarness.shown());
		GameHarness.frames(3);
		assertTrue(purple(GameMenu.bagSlots[0][0]));
		assertEquals(9950, GameMenu.playerGold);
		assertNotNull(GameCanvasBase.readStorage("zen"));
		GameHarness.tap(GameHarness.FIRE);
		// with the bag full, the forged equipment lands on the ground
		GameMenu.addToBag(3);
		GameMenu.playerGold = 30000;
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.frames(3);
		assertTrue(GameHarness.shown().startsWith(GameStrings.forgeTexts[5]));
		int dropped = 0;
		for (int i = 1; i < GameEngine.POOL_SIZE; i++) {
			Sprite s = GameEngine.creatures[i];
			if (s.alive && s.type == -7 && purple(s.action)) {
				dropped++;
			}
		}
		assertEquals(1, dropped);
	}
}
