import static org.junit.Assert.*;

import org.junit.Test;

public class HomeTest {
	@Test
	public void theMotherAtHomeSavesAndHealsFully() throws Exception {
		GameHarness.toWorld();
		// through the home door at tile (18, 6) to map 1, then to the mother at (5, 4)
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize <= 14, 100);
		GameHarness.walk(GameHarness.UP, () -> GameEngine.player.y / Screen.tileSize <= 6, 100);
		GameHarness.walk(GameHarness.RIGHT, () -> GameEngine.mapId == 1, 100);
		GameHarness.until(() -> GameEngine.isPlayerReady() && !GameEngine.isBusy(), 100);
		// the HUD minimap is the home's (16 x 14 tiles)
		assertEquals(16, GameMenu.minimapImage.getWidth());
		assertEquals(14, GameMenu.minimapImage.getHeight());
		GameHarness.walk(GameHarness.LEFT, () -> GameEngine.player.x / Screen.tileSize <= 5, 100);
		GameEngine.player.health = 100;
		GameMenu.energy = 0;
		GameHarness.walk(GameHarness.UP, () -> DialogBox.getState() != 0, 100);
		assertEquals(15, DialogBox.screen);
		// Save the game: "Saving, please wait...", then "Saved!"
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.frames(3);
		assertEquals(GameStrings.systemMessages[3], GameHarness.shown());
		assertNotNull(GameCanvasBase.readStorage("zen"));
		assertNotNull(GameCanvasBase.readStorage("zenoption"));
		GameHarness.tap(GameHarness.FIRE);
		// PokeCenter: full life and energy, back to play
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameEngine.player.maxHealth, GameEngine.player.health);
		assertEquals(GameMenu.maxEnergy, GameMenu.energy);
		assertEquals(0, GameMenu.currentMenu);
	}
}
