/*
 * Takes the game into the world and checks regeneration: life and energy rise together once every
 * 50 frames. It then fixes the drop roll and kills a 1-health monster one experience point short
 * of the threshold. Finally it checks the level-2 stats, the white flash and the gold badges for
 * unspent points, reading colours from the harness's screen image.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GrowthTest {
	/**
	 * Reads one pixel into a one-element array and masks off the alpha byte, so results compare
	 * with plain 0xRRGGBB constants.
	 */
	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	@Test
	public void regenerationAndALevelUpWithItsFlashAndBadges() throws Exception {
		GameHarness.toWorld();
		Sprite p = GameEngine.player;
		// every 50 frames: one life and one energy
		GameHarness.until(() -> GameCanvasBase.frameCount % 50 == 49, 50);
		p.health = 100;
		GameMenu.energy = 10;
		GameHarness.frames(1);
		assertEquals(101, p.health);
		assertEquals(11, GameMenu.energy);
		GameHarness.frames(49);
		assertEquals(101, p.health);
		GameHarness.frames(1);
		assertEquals(102, p.health);
		assertEquals(12, GameMenu.energy);

		// one experience short of level 2, a kill (level 3 monster: 50) levels up
		assertFalse(pixel(GameHarness.screen(), 210, 265) == 0xffd000);
		GameMenu.currentExp = GameMenu.nextLevelExp - 1;
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.frames(1);
		Rolls.always(50); // no drop
		Sprite m = GameEngine.spawnActor(1, -1, 23, 0, 0, 0, 2, p.x, p.y + 28);
		m.health = 1;
		GameHarness.tap(GameHarness.FIRE);
		Image img = null;
		// The loop stops on the first frame where the level changes, so img keeps that frame's
		// screen, the only one that carries the white flash.
		for (int f = 0; f < 10 && GameMenu.level == 1; f++) {
			GameHarness.game.runFrame();
			img = GameHarness.screen();
		}
		Rolls.off();
		assertEquals(2, GameMenu.level);
		assertEquals(0xffffff, pixel(img, 120, 160)); // the one-frame flash
		assertEquals(0, GameMenu.currentExp);
		assertEquals(200, GameMenu.nextLevelExp);
		assertEquals(300 + 30 + 8 * 20, p.maxHealth);
		assertEquals(p.maxHealth, p.health);
		assertEquals(220, GameMenu.maxEnergy);
		assertEquals(220, GameMenu.energy);
		assertEquals(3, GameMenu.attributePoints);
		assertEquals(1, GameMenu.skillPoints);
		for (int t : new int[] {-4, 18, 83}) { // the level-up effects
			assertNotNull(GameHarness.find(s -> s.type == t));
		}
		// the badges for unspent attribute and skill points
		img = GameHarness.screen();
		assertEquals(0xffd000, pixel(img, 210, 265));
		assertEquals(0xffd000, pixel(img, 210, 280));
		assertFalse(pixel(img, 120, 160) == 0xffffff);
	}
}
