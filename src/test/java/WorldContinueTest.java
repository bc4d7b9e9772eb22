/*
 * Compares a snapshot of the player's progress taken at a save with the snapshot after quitting
 * and choosing Continue. The progress covers stats, points, gold, experience, health, energy,
 * deck, bag, equipment, skills, slots, chests and story progress. Every field is changed after the
 * save, so the two snapshots match only if Continue restores each field. The test also checks that
 * Continue re-enters the area entered last before the save.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WorldContinueTest {
	/**
	 * Joins all saved fields into one string, so a single equality check covers them. Bag slots
	 * add both columns, equipment slots add columns 0 and 2, and the chest flags become T or F.
	 */
	private static String snapshot() {
		StringBuffer b = new StringBuffer();
		int[] v = {GameMenu.level, GameMenu.baseForce, GameMenu.baseConstitution, GameMenu.baseAgility, GameMenu.baseTechnique,
				GameMenu.attributePoints, GameMenu.skillPoints, GameMenu.currentExp, GameMenu.playerGold,
				GameEngine.player.health, GameMenu.energy, GameCanvasBase.storyProgress};
		for (int i = 0; i < v.length; i++) {
			b.append(v[i]).append(',');
		}
		byte[] deck = GameMenu.deck.toBytes();
		for (int i = 0; i < deck.length; i++) {
			b.append(deck[i]).append(',');
		}
		for (int i = 0; i < GameMenu.bagSlots.length; i++) {
			b.append(GameMenu.bagSlots[i][0]).append(GameMenu.bagSlots[i][1]).append(',');
		}
		for (int i = 0; i < GameMenu.equipSlots.length; i++) {
			b.append(GameMenu.equipSlots[i][0]).append(GameMenu.equipSlots[i][2]).append(',');
		}
		for (int i = 0; i < GameStrings.skillLevels.length; i++) {
			b.append(GameStrings.skillLevels[i]);
		}
		for (int i = 0; i < 4; i++) {
			b.append(',').append(GameMenu.skillSlots[i]);
		}
		for (int i = 0; i < GameStrings.chestsOpened.length; i++) {
			b.append(GameStrings.chestsOpened[i] ? 'T' : 'F');
		}
		return b.toString();
	}

	@Test
	public void continueRestoresTheSavedGameAndReentersTheLastAreaEntered() throws Exception {
		GameHarness.toWorld();
		// some play: a level, points, gold, experience, a pickup of each kind, a skill, a chest
		GameMenu.level = 3;
		GameMenu.baseConstitution = 11;
		GameMenu.attributePoints = 2;
		GameMenu.skillPoints = 1;
		GameMenu.playerGold = 1234;
		GameMenu.currentExp = 56;
		GameMenu.deck.add(51);
		GameMenu.addToBag(5);
		GameMenu.equipFromBag(0);
		GameStrings.skillLevels[4] = 2;
		GameMenu.assignSlot(1, 4);
		GameStrings.chestsOpened[2] = true;
		GameCanvasBase.storyProgress = 9;
		GameMenu.recalcStats();
		// Health and energy are lowered so that their restored values differ from full.
		GameEngine.player.changeHp(-30);
		GameMenu.energy -= 7;
		// the area entered last: the Palace (door case 6)
		GameEngine.enterArea(37, 2, 12, 31, 0, 0, false, 0);
		GameHarness.frames(3);
		// The condition never holds, so the walk always takes its full 4 steps.
		GameHarness.walk(GameHarness.RIGHT, () -> false, 4);
		GameMenu.saveGame();
		String saved = snapshot();

		// play goes on after the save, then the in-game menu quits to the title
		GameMenu.level = 4;
		GameMenu.baseForce = 20;
		GameMenu.baseConstitution = 12;
		GameMenu.baseAgility = 9;
		GameMenu.baseTechnique = 5;
		GameMenu.attributePoints = 0;
		GameMenu.skillPoints = 0;
		GameMenu.playerGold = 0;
		GameMenu.currentExp = 0;
		GameMenu.deck.remove(0);
		GameMenu.addToBag(7);
		GameMenu.unequipToBag(Screen.equipSlot(5));
		GameStrings.skillLevels[4] = 0;
		GameMenu.assignSlot(1, 13);
		GameStrings.chestsOpened[2] = false;
		GameCanvasBase.storyProgress = 10;
		GameEngine.player.changeHp(-10);
		GameMenu.energy -= 3;
		// An area entered after the save, which Continue must not bring the player back to.
		GameEngine.enterArea(10, 2, 15, 20, 6, 0, true, 0);
		// Scene 2 is the title; two frames let the switch happen before Continue, title entry 1,
		// is chosen.
		GameMenu.setNextScene((byte) 2);
		GameHarness.frames(2);

		GameHarness.chooseTitleEntry(1);
		// Scene 8 is world play; loading may take up to 100 frames.
		assertTrue(GameHarness.until(() -> GameMenu.currentScene == 8, 100));
		assertEquals(saved, snapshot());
		Sprite p = GameEngine.player;
		assertEquals(37, GameEngine.mapId);
		assertEquals(12, p.x / Screen.tileSize);
		assertEquals(31, p.y / Screen.tileSize);
		assertEquals(0, p.getDirection());
		assertEquals(Draw.stateGame, Draw.getState());
	}
}
