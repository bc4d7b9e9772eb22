import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void audioPromptYesKeepsSoundAndLoadingLeadsToTitle() throws Exception {
		GameHarness.start();
		GameHarness.frames(1);
		// no logo ships, so the prompt shows at once
		assertEquals(0, GameMenu.selectedIndex);
		assertEquals(1, GameMenu.loadState);
		GameMenu.volumeLevel = 0;
		GameHarness.tap(GameHarness.LEFT_SOFT);
		assertEquals(50, GameMenu.volumeLevel);
		int last = -1;
		for (int i = 0; i < 40 && GameMenu.selectedIndex != 2; i++) {
			GameHarness.frames(1);
			if (GameMenu.selectedIndex == 1) {
				assertTrue("the loading bar only grows", GameMenu.initStep >= last);
				last = GameMenu.initStep;
			}
		}
		assertTrue(last >= 49);
		assertEquals(2, GameMenu.selectedIndex);
		assertEquals(0, GameMenu.menuIndex);
		assertNotNull(GameMenu.backgroundImages[0]);
	}
}
