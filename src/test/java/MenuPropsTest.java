import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuPropsTest {
	@Test
	public void useShortcutDiscardAndSynthesisOnTheDeckGrid() throws Exception {
		GameHarness.toWorld();
		GameHarness.tap(16); // key 0: +10000 gold
		GameMenu.addToBag(1); // a picked-up Wooden Sword+ (one socket)
		GameMenu.deck.add(10); // a picked-up Bronze Power Card (attack +5)
		GameEngine.player.health = 100;
		GameHarness.tap(GameHarness.LEFT_SOFT);
		GameHarness.tap(GameHarness.RIGHT); // Props
		// Use: slot 0 holds 3 Red Potions (+100 life)
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(2, GameMenu.deck.cardCount(0));
		assertEquals(200, GameEngine.player.health);
		// Shortcuts: the Blue Potions of slot 1 move from # onto *
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(4, GameMenu.quickItems[0][0]);
		assertEquals(2, GameMenu.quickItems[0][1]);
		assertEquals(-1, GameMenu.quickItems[1][0]);
		// Discard ? Yes: the stack goes, and so does its shortcut
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.bagMessages[1], GameHarness.shown());
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(-1, GameMenu.deck.get(1));
		assertEquals(-1, GameMenu.quickItems[0][0]);
		// Synthesis: the card (slot 3) into the bag's Wooden Sword+ for 1000 gold
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN); // past the worn Wooden Sword
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.shown().contains("Need to spend 1000 gold"));
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(GameStrings.synthesisMessages[3], GameHarness.shown());
		assertEquals(10, GameMenu.bagSlots[0][1]);
		assertEquals(-1, GameMenu.deck.get(3));
		assertEquals(9000, GameMenu.playerGold);
		// worn (Equipment, bag row 0, Equip), its card's bonus goes into the stats
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT_SOFT);
		GameHarness.tap(GameHarness.RIGHT);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.DOWN);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(1, GameMenu.equipSlots[0][0]);
		assertEquals(18 - 8 + 11 + 5, GameMenu.totalAttack);
		// its Details draw every line, the card's name in its socket mark included
		GameHarness.tap(GameHarness.UP);
		GameHarness.tap(GameHarness.FIRE);
		GameHarness.tap(GameHarness.FIRE);
		assertEquals("[Bronze Power Card]", GameMenu.pageLines[1]);
		String line = GameMenu.pageLines[1];
		assertArrayEquals(drawn(g -> g.drawString(line, 0, 0, 20)), drawn(g -> GameCanvasBase.drawText(g, line, 0, 0, 20, true)));
		// colour markup colours and is not drawn
		assertArrayEquals(drawn(g -> {
			g.setColor(0xFF0000);
			g.drawString("ab", 0, 0, 20);
		}), drawn(g -> GameCanvasBase.drawText(g, "[C:FF0000]ab[/C]", 0, 0, 20, true)));
	}

	private interface Painter {
		void paint(Graphics g);
	}

	private static int[] drawn(Painter p) {
		Image img = Image.createImage(200, 30);
		p.paint(img.getGraphics());
		int[] px = new int[200 * 30];
		img.getRGB(px, 0, 200, 0, 0, 200, 30);
		return px;
	}
}
