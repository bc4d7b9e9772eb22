/*
 * Checks that the title music starts and is still playing after its short track has ended. It also
 * checks that the music stops while the canvas is hidden and plays again when shown, and that it
 * stops at volume 0 and restarts one step up.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class MenuMusicTest {
	@Test
	public void menuMusicLoopsWhileTheVolumeIsAboveZero() throws Exception {
		GameHarness.toTitle();
		assertEquals("0.mid", GameStrings.soundFiles[0]);
		assertNotNull(GameMenu.players[0]);
		assertEquals(Player.STARTED, GameMenu.players[0].getState());
		// the 2 s track ends and loops
		Thread.sleep(3000);
		assertEquals(Player.STARTED, GameMenu.players[0].getState());
		// hidden, it stops; shown again, it plays on
		GameHarness.game.hideNotify();
		assertTrue(GameMenu.players[0].getState() != Player.STARTED);
		GameHarness.game.showNotify();
		assertEquals(Player.STARTED, GameMenu.players[0].getState());
		GameHarness.chooseTitleEntry(2);
		// Five taps to the left are enough here to bring the volume down to 0.
		for (int i = 0; i < 5; i++) {
			GameHarness.tap(GameHarness.LEFT);
		}
		assertEquals(0, GameMenu.volumeLevel);
		assertTrue(GameMenu.players[0].getState() != Player.STARTED);
		GameHarness.tap(GameHarness.RIGHT);
		assertEquals(Player.STARTED, GameMenu.players[0].getState());
	}
}
