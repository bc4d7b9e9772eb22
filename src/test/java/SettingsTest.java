/*
 * Steps the Settings volume up and down against its limits of 0 and 100, then checks that leaving
 * Settings stores the level and that re-entering scene 0 reads it back.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SettingsTest {
	@Test
	public void volumeStepsByTenWithinBoundsAndIsKeptForTheNextStart() throws Exception {
		GameHarness.toTitle();
		GameHarness.chooseTitleEntry(2);
		assertEquals(2, GameMenu.titleState);
		for (int i = 0; i < 7; i++) {
			GameHarness.tap(GameHarness.RIGHT);
		}
		assertEquals(100, GameMenu.volumeLevel);
		// Ten steps of ten take 100 down to 0; the eleventh shows that the level does not go below
		// 0.
		for (int i = 0; i < 11; i++) {
			GameHarness.tap(GameHarness.LEFT);
		}
		assertEquals(0, GameMenu.volumeLevel);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.RIGHT);
		// Three steps from 0 give 30; the right soft key leaves Settings and writes the level as
		// the first byte of the "zenoption" record.
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		assertEquals(0, GameMenu.titleState);
		assertEquals(30, GameCanvasBase.readStorage("zenoption")[0]);
		// the next start enters scene 0 again, which reads the options back
		GameMenu.volumeLevel = 77;
		GameMenu.requestedScene = 0;
		GameHarness.frames(1);
		assertEquals(0, GameMenu.currentScene);
		assertEquals(30, GameMenu.volumeLevel);
	}
}
