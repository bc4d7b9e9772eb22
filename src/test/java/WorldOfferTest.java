/*
 * Walks from the new-game start to map 34's exit and checks that stepping onto it enters map 38
 * and opens the offer overlay.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WorldOfferTest {
	@Test
	public void enteringMap38OpensThePaidSecretForestOffer() throws Exception {
		GameHarness.toWorld();
		// west along row 20, then north onto the exit at (2, 15)
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize == 2, 80);
		// Reaching column 2 alone must not open the offer.
		assertEquals(-1, GameMenu.netState);
		GameHarness.walk(GameHarness.UP, () -> GameMenu.netState != -1, 30);
		assertEquals(38, GameEngine.mapId);
		assertEquals(0, GameMenu.netState);
		assertEquals(8, GameMenu.overlayTarget);
	}
}
