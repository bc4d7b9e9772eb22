import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class StartMutedTest {
	@Test
	public void audioPromptNoSetsVolumeZero() throws Exception {
		GameHarness.start();
		GameHarness.frames(1);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.volumeLevel);
		GameHarness.frames(1);
		assertEquals(1, GameMenu.currentScene);
		// raised in Settings, the title music plays and takes the level from then on
		GameHarness.until(() -> GameMenu.currentScene == 2, 40);
		GameHarness.frames(1);
		GameHarness.chooseTitleEntry(2);
		GameHarness.tap(GameHarness.RIGHT, 2);
		assertEquals(Player.STARTED, GameMenu.players[0].getState());
		assertNotNull(GameMenu.volumeControl);
	}
}
