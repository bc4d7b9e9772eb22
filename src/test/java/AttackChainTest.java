import static org.junit.Assert.*;

import org.junit.Test;

public class AttackChainTest {
	@Test
	public void holdingFireChainsThreeHitsWithPopupsCritsAndCombo() throws Exception {
		GameHarness.toArena();
		Sprite p = GameEngine.player;
		Sprite m = GameHarness.find(s -> s.type == 23);
		m.health = m.maxHealth = 10000;
		GameMenu.critChance = 1000; // every hit critical
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.frames(1);
		// it rests, facing up, 28 px ahead of the player, who faces right
		m.setState(1);
		m.waitTime = 1000;
		m.setFacing((byte) 0);
		m.x = p.x + 28;
		m.y = p.y;
		GameHarness.press(GameHarness.FIRE);
		String actions = "";
		int dealt = 0;
		for (int f = 0; f < 30 && !actions.endsWith(" 0"); f++) {
			GameHarness.frames(1);
			if (!actions.endsWith(" " + p.action)) {
				actions += " " + p.action;
			}
			for (int i = 1; i < 48; i++) {
				Sprite s = GameEngine.creatures[i];
				if (s.alive && s.type == -2 && ((Creature) s).stateTicks == 1) {
					// a popup spawned this frame, with the critical banner beside it
					assertTrue(((Creature) s).highlighted);
					assertNotNull(GameHarness.find(b -> b.type == 70 && b.x == s.x));
					assertEquals(6, m.getDirection());
					dealt += s.action;
				}
			}
		}
		GameHarness.release(GameHarness.FIRE);
		assertEquals(" 6 9 12 0", actions);
		assertEquals(3, GameMenu.comboCount);
		assertEquals(10000 - dealt, m.health);
		assertTrue(dealt > 0);
		// the combo ends 11 frames after the last hit
		GameHarness.frames(12);
		assertEquals(0, GameMenu.comboCount);
	}
}
