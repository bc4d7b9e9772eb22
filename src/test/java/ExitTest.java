/*
 * Checks that title entry 5 ends the running MIDlet whose canvas was the current display.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest {
	@Test
	public void exitEndsTheMidlet() throws Exception {
		GameHarness.toTitle();
		XMessage midlet = GameCanvasBase.midlet;
		assertSame(GameHarness.game, javax.microedition.lcdui.Display.getDisplay(midlet).getCurrent());
		GameHarness.chooseTitleEntry(5);
		assertNotSame(midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
	}
}
