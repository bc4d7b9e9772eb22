/*
 * Explores the world breadth-first from the new-game area. Each queued area is re-entered, and
 * each trigger link it holds is driven once. Doors are walked onto until the map or variant
 * changes, and each new map/variant is queued with its arrival tile and direction. Story scripts
 * are run to their end, and link 100 queues the second-playthrough area. At the end every door
 * case and script must have been reached, and script 104 is checked on its own.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;

public class WorldReachTest {
	/**
	 * These links below 200 count as doors; every link from 200 up is also a door.
	 */
	private static final int[] DOOR_CASES = {1, 2, 5, 6, 7, 8, 9, 10, 11, 14, 15, 16, 17, 18, 19, 21, 23};

	/** Beats the enemies of the area, then walks onto the trigger until c holds. */
	private static boolean stepOnto(int link, GameHarness.Condition c) {
		Sprite monster;
		// The sprite is looked up again after each removal, so the loop ends only when no combat
		// sprite is left.
		while ((monster = GameHarness.find(s -> s.isCombatType())) != null) {
			GameEngine.remove(monster);
		}
		return GameHarness.stepOnto(GameHarness.find(s -> s.link == link), c);
	}

	/** A script's text scrolls over the game (faster while up is held), then the game goes on. */
	private static void runScript(int link) {
		assertTrue(stepOnto(link, () -> GameEngine.isBusy()));
		assertTrue(GameEngine.isHudHidden() && GameMenu.scriptTextShown);
		// While up is held, the text must move more than 100 past this start before the engine
		// stops being busy.
		int scroll = GameMenu.scriptScroll;
		GameHarness.walk(GameHarness.UP, () -> !GameEngine.isBusy(), 80);
		assertTrue(GameMenu.scriptScroll > scroll + 100);
		assertTrue(GameEngine.isPlayerReady());
		assertNull(GameHarness.find(s -> s.link == link));
		assertEquals(Draw.stateGame, Draw.getState());
	}

	@Test
	public void everyDoorCaseAndStoryScriptIsReachedByWalkingFromTheNewGameStart() throws Exception {
		GameHarness.toWorld();
		Vector<int[]> areas = new Vector<int[]>();
		Set<String> seen = new HashSet<String>();
		Set<String> done = new HashSet<String>();
		// Each row holds the map, variant, start tile x and y, and direction, in the order used
		// when a new area is queued.
		areas.add(new int[] {34, 10, 18, 20, 0});
		// size() is read again on each pass, so areas added inside the loop are visited too.
		for (int a = 0; a < areas.size(); a++) {
			int[] r = areas.get(a);
			GameEngine.enterArea(r[0], r[1], r[2], r[3], r[4], 0, true, 0);
			for (int link = 0; link < 203; link++) {
				final int l = link;
				// Scripts and door cases are keyed by link alone, so each is done once for the
				// whole world; exits from 200 up repeat on each map, so their key includes the map
				// id.
				String key = link < 200 ? "" + link : r[0] + ":" + link;
				boolean door = link >= 200;
				for (int k = 0; k < DOOR_CASES.length; k++) {
					door |= DOOR_CASES[k] == link;
				}
				if (GameHarness.find(s -> s.link == l) == null || done.contains(key)) {
					continue;
				}
				if (link == 100) {
					// the ending leads to the second playthrough on map 0 (WorldEndingTest)
					areas.add(new int[] {0, 9, 15, 17, 0});
				} else if (link > 100 && link < 200 && link != 104) {
					runScript(link);
				} else if (door && !key.equals("34:200")) {
					// (exit 0 of map 34 leads to map 38, whose offer ends the game: WorldOfferTest)
					assertTrue("trigger " + link + " on map " + r[0],
							stepOnto(link, () -> GameEngine.mapId != r[0] || GameEngine.mapVariant != r[1]));
					GameHarness.frames(2);
					Sprite p = GameEngine.player;
					assertEquals(Draw.stateGame, Draw.getState());
					assertEquals(GameEngine.startX, p.x / Screen.tileSize);
					assertEquals(GameEngine.startY, p.y / Screen.tileSize);
					assertEquals(GameEngine.direction, p.getDirection());
					if (seen.add(GameEngine.mapId + "/" + GameEngine.mapVariant)) {
						areas.add(new int[] {GameEngine.mapId, GameEngine.mapVariant, GameEngine.startX,
								GameEngine.startY, GameEngine.direction});
					}
				} else {
					continue;
				}
				done.add(key);
				// Enters the area again, because the trigger moved the player or removed its
				// sprite.
				GameEngine.enterArea(r[0], r[1], r[2], r[3], r[4], 0, true, 0);
			}
		}
		for (int k = 0; k < DOOR_CASES.length; k++) {
			assertTrue("door case " + DOOR_CASES[k], done.contains("" + DOOR_CASES[k]));
		}
		for (int id = 0; id <= 12; id++) {
			assertTrue("script " + id, id == 4 || done.contains("" + (100 + id)));
		}
		assertTrue(seen.contains("10/2") && seen.contains("41/2"));
		// script 4 opens dialog 16, the activation prompt (ActivationTest covers its screen)
		GameEngine.enterArea(33, 2, 12, 13, 2, 0, true, 0);
		assertTrue(stepOnto(104, () -> GameMenu.currentMenu == 1));
	}
}
