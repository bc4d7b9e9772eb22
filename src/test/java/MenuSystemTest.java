import static org.junit.Assert.*;

import org.junit.Test;

public class MenuSystemTest {
	@Test
	public void cheatsSaveSoundHelpAndBackToTheMainMenu() throws Exception {
		GameHarness.toWorld();
		GameHarness.tap(GameHarness.LEFT_SOFT);
		GameHarness.tap(GameHarness.LEFT); // System
		GameHarness.tap(GameHarness.FIRE);
		// Cheats opens the black market; its Back returns to play
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(14, DialogBox.screen);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.currentMenu);
		GameHarness.tap(GameHarness.LEFT_SOFT);
		GameHarness.tap(GameHarness.FIRE);
		// Save before the real-time save is bought: its paid offer, which Back cancels
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(7, GameMenu.overlayTarget);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(-1, GameMenu.netState);
		assertNull(GameCanvasBase.readStorage("zen"));
		// bought: "Saving, please wait...", then the game and the options are saved
		GameMenu.quitRequested = true;
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.systemMessages[2], GameHarness.shown());
		GameHarness.frames(3);
		assertEquals(GameStrings.systemMessages[3], GameHarness.shown());
		assertNotNull(GameCanvasBase.readStorage("zen"));
		assertNotNull(GameCanvasBase.readStorage("zenoption"));
		GameHarness.tap(GameHarness.FIRE);
		// Sound setting: left lowers the volume a step
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		int volume = GameMenu.volumeLevel;
		GameHarness.tap(GameHarness.LEFT);
		assertEquals(volume - 10, GameMenu.volumeLevel);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(volume - 10, GameCanvasBase.readStorage("zenoption")[0]);
		// Help: the help text, scrolling
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameStrings.helpText.startsWith(GameMenu.pageLines[0]));
		GameHarness.tap(GameHarness.DOWN);
		assertEquals(1, GameMenu.pageTopLine);
		GameHarness.tap(GameHarness.FIRE);
		// Back to main menu, confirmed
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.systemMessages[0], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 2, 100));
	}
}
