/*
 * Answering yes at the audio prompt sets the volume to 50, and the loading scene's progress rises
 * steadily until the title shows.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void audioPromptYesKeepsSoundAndLoadingLeadsToTitle() throws Exception {
		GameHarness.start();
		GameHarness.frames(1);
		// no logo ships, so the prompt shows at once
		assertEquals(0, GameMenu.currentScene);
		assertEquals(1, GameMenu.splashState);
		// Zeroed so that the 50 after LEFT_SOFT can only come from the prompt's yes.
		GameMenu.volumeLevel = 0;
		GameHarness.tap(GameHarness.LEFT_SOFT);
		assertEquals(50, GameMenu.volumeLevel);
		int last = -1;
		// Runs at most 40 frames, and the step is sampled only while scene 1 shows.
		for (int i = 0; i < 40 && GameMenu.currentScene != 2; i++) {
			GameHarness.frames(1);
			if (GameMenu.currentScene == 1) {
				assertTrue("the loading bar only grows", GameMenu.initStep >= last);
				last = GameMenu.initStep;
			}
		}
		assertTrue(last >= 49);
		assertEquals(2, GameMenu.currentScene);
		assertEquals(0, GameMenu.titleState);
		assertNotNull(GameMenu.menuImages[0]);
	}
}
