/*
 * Checks that with debugMode set, walking onto story script 4 leaves no pending send or menu, and
 * play goes on in the world on map 33.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ActivationBoughtTest {
	@Test
	public void script4LetsAnActivatedGamePlayOn() throws Exception {
		GameHarness.toWorld();
		GameMenu.debugMode = true; // the activation's purchase (applyOption 22)
		ActivationTest.walkToScript4();
		GameHarness.frames(2);
		assertEquals(-1, GameMenu.netState);
		assertEquals(0, GameMenu.currentMenu);
		assertEquals(33, GameEngine.mapId);
		assertEquals(8, GameMenu.currentScene);
	}
}
