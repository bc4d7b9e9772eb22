import static org.junit.Assert.*;

import org.junit.Test;

public class StartMutedTest {
	@Test
	public void audioPromptNoSetsVolumeZero() throws Exception {
		GameHarness.start();
		GameHarness.frames(1);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.volumeLevel);
		GameHarness.frames(1);
		assertEquals(1, GameMenu.selectedIndex);
	}
}
