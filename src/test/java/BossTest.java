import static org.junit.Assert.*;

import org.junit.Test;

public class BossTest {
	@Test
	public void theBossOfMap41ShootsAndSummons() throws Exception {
		GameHarness.toWorld();
		// through the exit at tile (27, 21) of map 34, then below the boss
		GameHarness.walk(GameHarness.RIGHT, () -> GameEngine.player.x / Screen.tileSize >= 27, 100);
		GameHarness.walk(GameHarness.DOWN, () -> GameEngine.mapId == 41, 100);
		GameHarness.until(() -> GameEngine.isPlayerReady(), 100);
		Sprite boss = GameHarness.find(s -> s.type == 87);
		assertEquals(100, boss.ai);
		Sprite p = GameEngine.player;
		p.x = boss.x;
		p.y = boss.y + 60;
		p.health = p.maxHealth = 100000; // the test is about the boss, not the player's death
		String states = "";
		boolean shotHit = false;
		for (int f = 0; f < 600 && !(shotHit && GameHarness.find(s -> s.type == 22) != null); f++) {
			Sprite shot = GameHarness.find(s -> s.type == 88 && Math.abs(s.y - p.y) <= 24);
			int hp = p.health;
			GameHarness.frames(1);
			shotHit |= shot != null && shot.type != 88 && p.health < hp;
			if (!states.endsWith("" + boss.state)) {
				states += boss.state;
			}
		}
		// its shots (type 88) hit the player; it summons bears (row 54) that always chase
		assertTrue(states, shotHit);
		assertTrue(states, states.matches("1([24]1|31)*[234]?"));
		assertTrue(states, states.contains("3"));
		Sprite bear = GameHarness.find(s -> s.type == 22);
		assertEquals(54, bear.typeId);
		assertEquals(2, bear.ai);
	}
}
