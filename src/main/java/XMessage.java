/*
 * The MIDlet that starts the program: startApp creates the one GameMenu canvas, makes it current
 * and starts its frame loop; pauseApp and destroyApp stop the loop and the sounds.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class XMessage extends MIDlet {
	public GameMenu canvas = null;

	public void startApp() {
		if (canvas == null) {
			canvas = new GameMenu(this);
		}
		Display.getDisplay(this).setCurrent(canvas);
		canvas.start();
	}

	public void pauseApp() {
		if (canvas != null) {
			canvas.stop();
		}
		stopSounds(false);
	}

	/**
	 * Stops the loop and releases the sound players; GameCanvasBase.quit calls notifyDestroyed
	 * after this.
	 */
	public void destroyApp(boolean unconditional) {
		if (canvas != null) {
			canvas.stop();
		}
		stopSounds(true);
	}

	static void stopSounds(boolean close) {
		Player[] players = GameMenu.players;
		for (int i = 0; players != null && i < players.length; i++) {
			if (players[i] == null) {
				continue;
			}
			try {
				players[i].stop();
				if (close) {
					players[i].close();
				}
			} catch (Exception e) {
			}
		}
	}
}
