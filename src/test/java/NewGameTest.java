import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class NewGameTest {
	private static void enterName(String name) throws InterruptedException {
		GameMenu game = GameHarness.game;
		Display display = Display.getDisplay(GameCanvasBase.midlet);
		// the display switches on its own thread
		for (int i = 0; i < 100 && !(display.getCurrent() instanceof TextBox); i++) {
			Thread.sleep(20);
		}
		assertTrue(display.getCurrent() instanceof TextBox);
		game.nameBox.setString(name);
		game.commandAction(new Command(GameStrings.commonButtons[0], Command.OK, 1), game.nameBox);
		for (int i = 0; i < 100 && display.getCurrent() != game; i++) {
			Thread.sleep(20);
		}
		assertSame(game, display.getCurrent());
		Thread.sleep(100);
		GameHarness.frames(1);
	}

	@Test
	public void nameDialogTextBoxAndStoryLeadToLoading() throws Exception {
		GameHarness.toTitle();
		GameHarness.chooseTitleEntry(0);
		assertEquals(4, GameMenu.titleState);
		assertEquals(1, DialogBox.getState());
		assertEquals("Deathscythe", GameCanvasBase.playerName);
		assertEquals("Start using this name?", GameStrings.dialogMessages[2]);

		// No opens the name box; OK with a name shows it in the dialog
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		enterName("Hero");
		assertEquals("Hero", GameCanvasBase.playerName);
		assertEquals(1, DialogBox.getState());
		// OK with an empty box keeps the name
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		enterName("");
		assertEquals("Hero", GameCanvasBase.playerName);
		// Back returns to the list
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.frames(1);
		assertEquals(0, GameMenu.titleState);

		// Yes starts the story: it scrolls by itself, faster while a key is held
		GameHarness.chooseTitleEntry(0);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(6, GameMenu.titleState);
		int before = GameMenu.menuFocus;
		GameHarness.frames(2);
		assertEquals(before + 2, GameMenu.menuFocus);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.frames(2);
		GameHarness.release(GameHarness.DOWN);
		assertEquals(before + 12, GameMenu.menuFocus);
		// the soft key under Back skips it, and the loading scene begins
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.frames(1);
		assertEquals(7, GameMenu.currentScene);
	}
}
