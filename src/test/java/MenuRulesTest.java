/*
 * Drives the menus through their refusals. On Status, a No keeps the stats and a confirmed
 * allocation spends the point. On Skills, an upgrade is refused for no point, a maximum level or
 * an unlearnt prerequisite. In synthesis, an item with no socket and too little gold are both
 * refused, and card and bag stay unchanged.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuRulesTest {
	@Test
	public void allocationSkillUpgradeAndSynthesisRefusals() throws Exception {
		GameHarness.toWorld();
		GameMenu.attributePoints = 1;
		GameHarness.tap(GameHarness.LEFT_SOFT);
		GameHarness.tap(GameHarness.FIRE);
		// allocation: No keeps the stats; Back drops the staged Force point
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(10, GameMenu.baseForce);
		assertEquals(1, GameMenu.attributePoints);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.RIGHT);
		// After Back drops the staged Force point, the point goes to Constitution instead, so
		// force stays 10, constitution rises from 8 to 9, and no point is left.
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(10, GameMenu.baseForce);
		assertEquals(9, GameMenu.baseConstitution);
		assertEquals(0, GameMenu.attributePoints);

		// skill upgrade: no point, max level, a prerequisite not learnt; Shortcuts of a passive skill
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT, 3);
		GameHarness.tap(GameHarness.FIRE, 3);
		assertEquals(GameStrings.skillTree[1], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		GameMenu.skillPoints = 1;
		// With a point now available, level 9 on skill 0 leaves the maximum level as the only
		// reason for refusal, giving message 2.
		GameStrings.skillLevels[0] = 9;
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(GameStrings.skillTree[2], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		// Back to level 0, so skill 0 counts as unlearnt for the next check.
		GameStrings.skillLevels[0] = 0;
		GameHarness.tap(GameHarness.DOWN); // skill 2 needs skill 0
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(GameStrings.skillTree[0], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.skillTree[4].trim(), GameHarness.shown().trim());
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(0, GameStrings.skillLevels[2]);
		// The point survives every refusal and skill 2 stays at level 0.
		assertEquals(1, GameMenu.skillPoints);

		// synthesis: an equipment without a socket; too little gold
		GameMenu.deck.add(10);
		GameMenu.addToBag(1);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.LEFT, 2);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.RIGHT, 3);
		GameHarness.tap(GameHarness.FIRE, 3);
		assertEquals(GameStrings.synthesisMessages[2], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		// With the socketed item from the bag chosen, the cost is what fails, so the card stays in
		// deck slot 3 and the bag item's socket stays -1.
		GameHarness.tap(GameHarness.FIRE, 2);
		assertEquals(GameStrings.synthesisMessages[4], GameHarness.shown());
		assertEquals(-1, GameMenu.bagSlots[0][1]);
		assertEquals(10, GameMenu.deck.get(3));
	}
}
