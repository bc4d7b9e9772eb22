import static org.junit.Assert.*;

import org.junit.Test;

public class MonsterTest {
	@Test
	public void aMonsterInSightComesHitsAndKnocksThePlayerBack() throws Exception {
		GameHarness.toArena();
		Sprite p = GameEngine.player;
		Sprite near = GameHarness.find(s -> s.type == 23);
		Sprite far = GameHarness.find(s -> s.type == 19);
		int farX = far.x;
		// 112 px away (7 tiles, its sight) it comes; the other one, 176 px away, stays
		assertTrue(GameHarness.until(() -> GameHarness.find(s -> s.type == -3) != null, 100));
		Sprite popup = GameHarness.find(s -> s.type == -3);
		assertEquals(2, near.state);
		assertTrue(near.action == 6 || near.action == 9 || near.action == 12);
		assertTrue(near.x - p.x <= 30);
		assertEquals(p.maxHealth - popup.action, p.health, 1); // (+1 if regeneration fell on that frame)
		assertTrue(popup.action > 0);
		// the player turns to the monster and is knocked back, away from it
		assertEquals(30, p.action);
		assertEquals(2, p.getDirection());
		int x = p.x;
		GameHarness.frames(3);
		assertTrue(p.x < x);
		assertEquals(farX, far.x);
		assertEquals(0, far.action);
	}
}
