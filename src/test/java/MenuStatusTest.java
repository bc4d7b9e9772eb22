import static org.junit.Assert.*;

import org.junit.Test;

public class MenuStatusTest {
	@Test
	public void statusAllocatesPointsOverTheFrozenWorldAndBackResumesPlay() throws Exception {
		GameHarness.toWorld();
		GameMenu.attributePoints = 3; // one level-up's points (addExperience)
		// the left soft key opens the menu on Status while the walking player stands still
		GameHarness.press(GameHarness.LEFT);
		GameHarness.frames(2);
		GameHarness.tap(GameHarness.LEFT_SOFT);
		assertEquals(1, GameMenu.currentMenu);
		int x = GameEngine.player.x;
		GameHarness.frames(3);
		GameHarness.release(GameHarness.LEFT);
		assertEquals(x, GameEngine.player.x);
		// Force +1, Constitution +2, then "Determine the distribution of points ?" Yes
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.RIGHT); // no point is left for this one
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.systemMessages[1], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(11, GameMenu.baseForce);
		assertEquals(10, GameMenu.baseConstitution);
		assertEquals(0, GameMenu.attributePoints);
		// recalcStats: Force adds attack, Constitution defence and 20 life each
		assertEquals(19, GameMenu.totalAttack);
		assertEquals(10, GameMenu.totalDefense);
		assertEquals(500, GameEngine.player.maxHealth);
		// Back twice closes the menu and play resumes
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, DialogBox.getState());
		assertEquals(0, GameMenu.currentMenu);
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x < x, 5);
		assertTrue(GameEngine.player.x < x);
	}
}
