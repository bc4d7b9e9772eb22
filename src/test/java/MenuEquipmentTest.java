import static org.junit.Assert.*;

import org.junit.Test;

public class MenuEquipmentTest {
	@Test
	public void detailsEquipFullKitSortDiscardAndUnequip() throws Exception {
		GameHarness.toWorld();
		GameMenu.addToBag(24); // a picked-up Cloth Tunic
		GameHarness.tap(GameHarness.LEFT_SOFT);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.RIGHT); // Equipment, the worn weapon
		GameHarness.tap(GameHarness.FIRE);
		// Details of the Wooden Sword; OK closes them
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals("Attack +8", GameMenu.pageLines[0]);
		GameHarness.tap(GameHarness.FIRE);
		// Equip from bag row 0
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(24, GameMenu.equipSlots[1][0]);
		assertEquals(-1, GameMenu.bagSlots[0][0]);
		assertEquals(8 + Screen.equipStats[24 * 9 + 2], GameMenu.totalDefense);
		// Unequip into a full bag: "Full kit"
		GameMenu.addToBag(6);
		GameMenu.addToBag(3);
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.bagMessages[0], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(24, GameMenu.equipSlots[1][0]);
		// Sort the bag row 1, then Discard ? Yes on it
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(3, GameMenu.bagSlots[0][0]);
		assertEquals(6, GameMenu.bagSlots[1][0]);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(-1, GameMenu.bagSlots[1][0]);
		// Unequip the tunic into the freed row
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(-1, GameMenu.equipSlots[1][0]);
		assertEquals(24, GameMenu.bagSlots[1][0]);
		assertEquals(8, GameMenu.totalDefense);
	}
}
