import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuMapTest {
	@Test
	public void mapTabDrawsTheCurrentMapsMinimapWithThePlayer() throws Exception {
		GameHarness.toWorld();
		GameHarness.tap(GameHarness.LEFT_SOFT);
		for (int i = 0; i < 4; i++) {
			GameHarness.tap(GameHarness.RIGHT);
		}
		// one pixel a tile of map 34 (30 x 30)
		assertEquals(30, GameMenu.minimapImage.getWidth());
		assertEquals(30, GameMenu.minimapImage.getHeight());
		// drawMinimap marks the player with a 2 x 2 red dot
		Image img = GameHarness.screen();
		int[] px = new int[Screen.width * Screen.height];
		img.getRGB(px, 0, Screen.width, 0, 0, Screen.width, Screen.height);
		int red = 0;
		for (int i = 0; i < px.length; i++) {
			if ((px[i] & 0xFFFFFF) == 0xFF0000) {
				red++;
			}
		}
		assertEquals(4, red);
	}
}
