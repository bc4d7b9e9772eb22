import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class SkillsTest {
	static final int KEY1 = 32, KEY3 = 128, KEY7 = 2048, KEY9 = 8192;
	static Sprite p;

	@BeforeClass
	public static void toArena() throws Exception {
		GameHarness.toArena();
		p = GameEngine.player;
	}

	/** The monsters rest; the one returned stands 28 px ahead of the player, who faces right with full energy. */
	static Sprite target() {
		GameHarness.until(() -> p.action == 0, 40);
		Sprite m = null;
		for (int i = 1; i < 48; i++) {
			Sprite s = GameEngine.creatures[i];
			if (s.alive && s.isCombatType()) {
				s.setState(1);
				s.waitTime = 1000;
				s.setAction(0, true);
				m = s;
			}
		}
		m.health = m.maxHealth = 10000;
		m.x = p.x + 28;
		m.y = p.y;
		p.setFacing((byte) 2);
		GameMenu.energy = GameMenu.maxEnergy;
		return m;
	}

	static boolean spawned(int type) {
		return GameHarness.until(() -> GameHarness.find(s -> s.type == type) != null, 30);
	}

	@Test
	public void keys1379PlayTheFourStartingSkills() throws Exception {
		for (int i = 0; i < 4; i++) {
			GameMenu.assignSlot(i, 12 + i);
		}
		Sprite m = target();
		GameHarness.tap(KEY1); // skill 12: a bolt flies ahead and hits
		assertEquals(15, p.action);
		assertTrue(spawned(35)); // its trail
		assertTrue(GameHarness.until(() -> m.health < 10000, 20));

		Sprite m3 = target();
		GameHarness.tap(KEY3); // skill 13: a hit, then the follow-up 51 with its cursor
		assertEquals(18, p.action);
		assertTrue(GameHarness.until(() -> p.action == 51, 20));
		assertTrue(GameEngine.isCursorVisible());
		assertNotNull(GameHarness.find(s -> s.type == 93));
		int hp = m3.health;
		assertTrue(GameHarness.until(() -> p.action == 0, 20));
		assertTrue(m3.health < hp);
		assertFalse(GameEngine.isCursorVisible());

		Sprite m7 = target();
		GameHarness.tap(KEY7); // skill 14: the quake stuns what is near
		assertEquals(27, p.action);
		assertTrue(spawned(37));
		assertTrue(GameHarness.until(() -> m7.state == 9 && m7.carried != null, 20));
		assertEquals(94, m7.carried.type);

		Sprite m9 = target();
		GameHarness.tap(KEY9); // skill 15: a blast on everything within 60 px
		assertEquals(33, p.action);
		assertTrue(spawned(38));
		assertTrue(GameHarness.until(() -> m9.health < 10000, 20));
	}

	@Test
	public void theOtherActiveSkillsPlayOut() throws Exception {
		Sprite m = target();
		GameStrings.skillLevels[16] = 1;
		GameMenu.assignSlot(0, 16);
		GameHarness.tap(KEY1); // a wide slash 20 px ahead
		assertEquals(36, p.action);
		assertTrue(spawned(34));
		assertTrue(GameHarness.until(() -> m.health < 10000, 20));

		target();
		GameStrings.skillLevels[20] = 1;
		GameMenu.assignSlot(0, 20);
		GameHarness.press(KEY1); // channelled while held, 20 energy a round
		GameHarness.frames(6);
		assertEquals(21, p.action);
		int energy = GameMenu.energy;
		GameHarness.frames(2);
		assertEquals(energy - 20, GameMenu.energy, 1); // (+1 when regeneration falls in)
		GameHarness.release(KEY1);
		assertTrue(spawned(65));
		assertEquals(0, p.action);
		target();
		GameMenu.assignSlot(1, 20);
		GameMenu.energy = 20; // enough for one use, which costs 20 once
		GameHarness.tap(KEY3);
		GameHarness.frames(2);
		assertEquals(0, GameMenu.energy, 1);

		Sprite m24 = target();
		GameStrings.skillLevels[21] = 1;
		GameMenu.assignSlot(0, 21);
		GameHarness.tap(KEY1);
		assertEquals(24, p.action);
		assertTrue(spawned(40));
		assertTrue(spawned(41));
		assertTrue(m24.health < 10000);

		target();
		GameStrings.skillLevels[4] = 1;
		GameMenu.assignSlot(0, 4);
		p.health = 100;
		GameHarness.tap(KEY1); // heal by level 1's 25
		assertEquals(125, p.health, 1);
		assertNotNull(GameHarness.find(s -> s.type == 92));

		target();
		GameStrings.skillLevels[8] = 9;
		GameMenu.assignSlot(0, 8);
		int attack = GameMenu.totalAttack;
		GameHarness.tap(KEY1); // attack + 35 % for 60 seconds
		assertEquals(48, p.action);
		assertEquals(attack + attack * 35 / 100, GameMenu.totalAttack);
		GameHarness.frames(595);
		assertTrue(GameMenu.totalAttack > attack);
		GameHarness.frames(10);
		assertEquals(attack, GameMenu.totalAttack);

		target();
		GameStrings.skillLevels[7] = 9; // + 27 avoidance
		GameMenu.recalcStats();
		GameStrings.skillLevels[10] = 9;
		GameMenu.assignSlot(0, 10);
		int agility = GameMenu.agility;
		GameHarness.tap(KEY1); // avoidance + 45 % at level 9
		assertEquals(agility + agility * 45 / 100, GameMenu.agility);
	}

	static int slot0Corner() {
		int[] rgb = new int[1];
		GameHarness.screen().getRGB(rgb, 0, 1, 41, 308, 1, 1); // inside slot 0, beside its icon
		return rgb[0] & 0xffffff;
	}

	@Test
	public void aSlotCostsEnergyCoolsDownAndSaysWhyItIsNotReady() throws Exception {
		target();
		p.setFacing((byte) 0); // the bolt flies off at nothing
		GameMenu.assignSlot(0, 12); // costs 20, cools 5 * 10 frames
		int energy = GameMenu.energy;
		GameHarness.tap(KEY1);
		assertEquals(15, p.action);
		assertEquals(energy - 20, GameMenu.energy, 1);
		assertEquals(0, slot0Corner()); // the sweep covers the slot
		int draws = 2; // the counter runs as the slot is drawn
		for (; p.action != 0; draws++) {
			GameHarness.frames(1);
		}
		GameHarness.tap(KEY1);
		draws++;
		assertEquals(0, p.action);
		assertEquals(5, GameMenu.messageKind); // "Cooldown!"
		for (; GameMenu.skillCooldowns[0] != -1 && draws < 60; draws++) {
			GameHarness.frames(1);
		}
		assertEquals(51, draws);
		assertEquals(0x353744, slot0Corner());
		GameMenu.energy = 19;
		GameHarness.tap(KEY1);
		assertEquals(0, p.action);
		assertEquals(6, GameMenu.messageKind); // "not enough mana!"
		assertEquals(19, GameMenu.energy, 1);
	}
}
