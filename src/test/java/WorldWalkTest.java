import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class WorldWalkTest {
	private static boolean any(int type) {
		return GameHarness.find(s -> s.type == type) != null;
	}

	/** Colour of the screen pixel just above the player's feet. */
	private static int underPlayer() {
		Image img = GameHarness.screen();
		int[] px = new int[1];
		img.getRGB(px, 0, 1, GameEngine.player.drawX(), GameEngine.player.drawY() - 1, 1, 1);
		return px[0] & 0xffffff;
	}

	@Test
	public void arrowsWalkAndTurnASecondTapDashesTheCameraFollowsAndTheTilesAndEdgesAct() throws Exception {
		GameHarness.toWorld();
		Sprite p = GameEngine.player;
		int x = p.x;
		int cam = GameEngine.getCameraX();
		GameHarness.press(GameHarness.RIGHT);
		GameHarness.frames(2);
		assertEquals(3, p.action);
		assertEquals(2, p.getDirection());
		assertTrue(p.x > x);
		// a second tap while walking dashes at double speed
		GameHarness.release(GameHarness.RIGHT);
		GameHarness.press(GameHarness.RIGHT);
		x = p.x;
		GameHarness.frames(1);
		assertEquals(54, p.action);
		assertEquals(2 * p.speed, p.x - x);
		// the soft ground (tiles 20 to 22 of row 20) leaves footprints
		GameHarness.until(() -> p.x / Screen.tileSize == 22, 20);
		assertEquals(3, p.action);
		assertTrue(any(86));
		assertTrue(GameEngine.getCameraX() > cam);
		GameHarness.release(GameHarness.RIGHT);

		// the water (tiles 15 and 16) ripples under the player, plain floor does not
		int ripple = GameEngine.animations[85].color;
		assertTrue(underPlayer() != ripple);
		GameHarness.press(GameHarness.LEFT);
		GameHarness.until(() -> p.x / Screen.tileSize == 16, 40);
		assertEquals(6, p.getDirection());
		assertEquals(ripple, underPlayer());
		// the left edge stops the player and sets the blocked flag
		GameHarness.frames(70);
		x = p.x;
		GameHarness.frames(1);
		GameHarness.release(GameHarness.LEFT);
		assertEquals(3, p.action);
		assertEquals(x, p.x);
		assertTrue(p.x < Screen.tileSize);
		assertTrue((p.flags & Sprite.BLOCKED) != 0);
		// so does a shot (skill 12 on key 1) fired at the edge: it goes at its first blocked step
		GameHarness.press(GameHarness.RIGHT);
		GameHarness.frames(9);
		GameHarness.release(GameHarness.RIGHT);
		GameHarness.frames(1);
		GameHarness.tap(GameHarness.LEFT);
		GameHarness.frames(1);
		assertEquals(6, p.getDirection());
		GameHarness.tap(32);
		assertTrue(GameHarness.until(() -> any(-8), 10));
		GameHarness.frames(4);
		assertFalse(any(-8));
	}
}
