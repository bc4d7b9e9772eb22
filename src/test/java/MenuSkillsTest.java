/*
 * Spends one skill point on the passive skill in cell 0, then checks its level, the spent point
 * and the life bonus added to max health. It reads that skill's Details page, then moves to cell 5
 * and puts the active skill there onto a shortcut.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuSkillsTest {
	@Test
	public void upgradeDetailsAndShortcutOnTheSkillGrid() throws Exception {
		GameHarness.toWorld();
		GameMenu.skillPoints = 1; // one level-up's skill point
		int life = GameEngine.player.maxHealth;
		GameHarness.tap(GameHarness.LEFT_SOFT);
		for (int i = 0; i < 3; i++) {
			GameHarness.tap(GameHarness.RIGHT);
		}
		GameHarness.tap(GameHarness.FIRE); // cell 0: skill 0, passive, more life
		// Upgrade ? Yes
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(1, GameStrings.skillLevels[0]);
		assertEquals(0, GameMenu.skillPoints);
		// The bonus is skillValues[0] for level 1 and shows in maxHealth as soon as the upgrade is
		// confirmed.
		assertEquals(life + GameStrings.skillValues[0], GameEngine.player.maxHealth);
		// Details: the skillTexts text
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameStrings.skillTexts[1].startsWith(GameMenu.pageLines[0]));
		GameHarness.tap(GameHarness.FIRE);
		// Shortcuts: the learnt active skill 12 (cell 5) onto key 3
		for (int i = 0; i < 5; i++) {
			GameHarness.tap(GameHarness.RIGHT);
		}
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		// Skill 12 lands in skillSlots[1] while skillSlots[0] keeps -1, the empty marker.
		assertEquals(12, GameMenu.skillSlots[1]);
		assertEquals(-1, GameMenu.skillSlots[0]);
	}
}
