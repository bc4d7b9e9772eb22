import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The combat rules, with the dice fixed (Rolls): the player's hit on a monster goes through
 * applyActionEffect as hitCreaturesInArea sends it, a monster's attack frame through resolveMonsterAttack as
 * Creature.handleEvent sends it. Stats rows: 0 (defence 5, accuracy 0), 2 (level 3, card 8,
 * equipment base 15, gold up to 50), 3/5/7 (elements 1/2/3, attack 37/56/78), 15 (defence 74),
 * 16 (no card, no equipment).
 */
public class CombatRulesTest {
	static Sprite p;

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.toWorld();
		p = GameEngine.player;
	}

	@After
	public void realDice() throws Exception {
		Rolls.off();
	}

	/** A waiting monster of the stats row, away from the player, after the last case's sprites are cleared. */
	static Creature monster(int row) {
		for (int i = 1; i < 48; i++) {
			if (GameEngine.creatures[i].record == -1) {
				GameEngine.remove(GameEngine.creatures[i]);
			}
		}
		Creature m = (Creature) GameEngine.spawnActor(1, -1, 23, 0, 6, 0, row, p.x + 100, p.y);
		m.health = m.maxHealth = 10000;
		return m;
	}

	/** The damage of one hit with totalAttack on a monster of the row, every die showing raw. */
	static int hit(int attack, int row, int raw) throws Exception {
		GameMenu.totalAttack = (short) attack;
		Rolls.always(raw);
		Creature m = monster(row);
		GameMenu.applyActionEffect(m, 6);
		GameEngine.remove(m);
		return 10000 - m.health;
	}

	/** The damage the player takes from one attack of a monster of the row. */
	static int struck(int row, int raw) throws Exception {
		p.health = p.maxHealth = 10000;
		p.setAction(0, true);
		Rolls.always(raw);
		Creature m = monster(row);
		GameMenu.resolveMonsterAttack(m);
		GameEngine.remove(m);
		return 10000 - p.health;
	}

	@Test
	public void damageIsAttackLessTheDefencePercentPlusOrMinusAnEighth() throws Exception {
		// defence 5 takes 4 %: base 38, variance 0..3; raw 4: +0, 6: +2, 7: -3
		assertEquals(38, hit(40, 0, 4));
		assertEquals(40, hit(40, 0, 6));
		assertEquals(35, hit(40, 0, 7));
		// defence 74 takes 42 %: base 23
		assertEquals(23, hit(40, 15, 4));
		// no attack: 0 or 1, never less
		assertEquals(0, hit(0, 0, 4));
		assertEquals(1, hit(0, 0, 5));
	}

	@Test
	public void aCriticalHitDoublesAndShowsItsBanner() throws Exception {
		// crit chance 20 (per mille): a roll of 1..2 of 100 crits; raw 1 rolls 2, raw 2 rolls 3
		assertEquals(20, GameMenu.critChance);
		assertEquals(40, hit(40, 0, 2));
		assertNull(GameHarness.find(s -> s.type == 70));
		assertEquals(2 * 37, hit(40, 0, 1));
		assertNotNull(GameHarness.find(s -> s.type == 70));
		assertTrue(((Creature) GameHarness.find(s -> s.type == -2)).highlighted);
	}

	@Test
	public void aMonsterMissesBelowDodgeRateLessItsAccuracy() throws Exception {
		GameMenu.dodgeRate = 50;
		assertEquals(0, struck(0, 48)); // roll 49 < 50 - 0: "miss"
		assertNotNull(GameHarness.find(s -> s.type == -5));
		assertTrue(p.action != 30);
		assertTrue(struck(0, 49) > 0); // roll 50
		assertEquals(30, p.action);
		assertTrue(struck(3, 45) > 0); // roll 46, not below 50 - 4
	}

	@Test
	public void elementalResistanceSkillsCutTheirElementsDamage() throws Exception {
		GameMenu.dodgeRate = 0;
		GameMenu.totalDefense = 0;
		// raw 252: no variance, so the damage is the monster's attack
		assertEquals(37, struck(3, 252));
		GameStrings.skillLevels[18] = 9; // fire, 50 %
		assertEquals(37, struck(3, 252)); // ice is not fire
		assertEquals(28, struck(5, 252));
		GameStrings.skillLevels[17] = 9;
		GameStrings.skillLevels[19] = 9;
		assertEquals(37 - 18, struck(3, 252));
		assertEquals(39, struck(7, 252));
		GameStrings.skillLevels[17] = GameStrings.skillLevels[18] = GameStrings.skillLevels[19] = 0;
	}

	/** What killing a monster of the row drops, every die showing raw. */
	static String drop(int row, int raw) throws Exception {
		Rolls.always(raw);
		Creature m = monster(row);
		m.health = 1;
		GameMenu.totalAttack = 100;
		int gold = GameMenu.playerGold;
		GameMenu.applyActionEffect(m, 6);
		Sprite d = GameHarness.find(s -> s.type == -6 || s.type == -7);
		if (d == null) {
			return "gold " + (GameMenu.playerGold - gold);
		}
		String what = d.type + ":" + d.action;
		GameEngine.remove(d);
		return what;
	}

	@Test
	public void dropsByTheRollAndTheRowWithThreeEquipmentTiers() throws Exception {
		assertEquals("-7:47", drop(2, 995)); // above 900: equipment, quality 990+ purple
		assertEquals("-7:46", drop(2, 950)); // quality 700..989 blue
		assertEquals("-6:8", drop(2, 850)); // 801..900: the row's card
		assertEquals("gold 25", drop(2, 500)); // 101..800: gold from 25 to 49
		assertEquals(0, GameMenu.messageKind);
		assertEquals(25, GameMenu.messageValue);
		assertEquals("gold 0", drop(2, 50)); // nothing
		assertEquals("gold 0", drop(16, 950)); // no equipment in the row: nothing, no fallback
		assertEquals("gold 0", drop(16, 850));
		GameMenu.dropBonus = 50; // every point lowers the bounds by 10
		assertEquals("-7:45", drop(2, 500)); // quality below 700: normal
		GameMenu.dropBonus = 0;
	}

	@Test
	public void experienceIsDividedByTheLevelGapUpToSix() throws Exception {
		int[][] cases = {{1, 50}, {3, 50}, {4, 50}, {5, 25}, {7, 12}, {9, 8}, {30, 8}};
		for (int i = 0; i < cases.length; i++) {
			GameMenu.level = (short) cases[i][0];
			GameMenu.currentExp = 0;
			drop(2, 50); // a level 3 monster: 20 + 10 * 3
			assertEquals("level " + cases[i][0], cases[i][1], GameMenu.currentExp);
		}
		GameMenu.level = 1;
	}
}
