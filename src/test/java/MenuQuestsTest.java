/*
 * Sets the story counter, opens the menu and moves two tabs left to the quests page, whose first
 * line must come from quest text 39 and not text 1.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuQuestsTest {
	@Test
	public void questsTabShowsTheQuestOfTheStoryCounter() throws Exception {
		GameHarness.toWorld();
		GameCanvasBase.storyProgress = 19; // the story counter of the Creature triggers
		GameHarness.tap(GameHarness.LEFT_SOFT);
		GameHarness.tap(GameHarness.LEFT);
		GameHarness.tap(GameHarness.LEFT);
		assertTrue(GameStrings.questTexts[39].startsWith(GameMenu.pageLines[0]));
		assertFalse(GameStrings.questTexts[1].startsWith(GameMenu.pageLines[0]));
	}
}
