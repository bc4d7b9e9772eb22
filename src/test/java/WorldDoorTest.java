import static org.junit.Assert.*;

import org.junit.Test;

public class WorldDoorTest {
	private static boolean walkUntilArea(int mask, int map, int variant, int max) {
		boolean entered = GameHarness.walk(mask, () -> GameEngine.mapId == map && GameEngine.mapVariant == variant, max);
		GameHarness.frames(2);
		return entered;
	}

	@Test
	public void aDoorWaitsUntilNoEnemyIsLeftThenEntersItsMapAtItsTileAndFacing() throws Exception {
		GameHarness.toWorld();
		Sprite p = GameEngine.player;
		// up from the start: the story sign (script 5; its end drops the keys), then the arena
		// door (case 15)
		GameHarness.walk(GameHarness.UP, () -> !GameEngine.isBusy() && p.y < 18 * Screen.tileSize, 80);
		assertTrue(walkUntilArea(GameHarness.UP, 34, 2, 20));
		assertEquals(19, p.x / Screen.tileSize);
		assertEquals(18, p.y / Screen.tileSize);
		assertEquals(0, p.getDirection());
		assertFalse(GameMenu.noEnemiesLeft());

		// door case 16 with two monsters left does nothing
		Sprite door = GameHarness.find(s -> s.link == 16);
		p.x = door.x;
		p.y = door.y - Screen.tileSize;
		assertFalse(walkUntilArea(GameHarness.DOWN, 34, 4, 6));
		assertEquals(2, GameEngine.mapVariant);
		assertTrue(door.alive);
		// once they are gone, the next step onto it enters round 2 at (20, 20) facing up
		Sprite monster;
		while ((monster = GameHarness.find(s -> s.isCombatType())) != null) {
			GameEngine.remove(monster);
		}
		GameHarness.walk(GameHarness.UP, () -> false, 8);
		assertTrue(walkUntilArea(GameHarness.DOWN, 34, 4, 10));
		assertEquals(20, p.x / Screen.tileSize);
		assertEquals(20, p.y / Screen.tileSize);
		assertEquals(0, p.getDirection());
		assertEquals(Draw.stateGame, Draw.getState());
	}
}
