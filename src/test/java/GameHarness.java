import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Starts the program as the README's start does, in MicroEmulator (headless, RMS in memory), then
 * stops the canvas's own frame thread so that a test runs the frames itself, one at a time.
 * Each test class runs in its own JVM (see pom.xml), so every class starts from a new program.
 */
public class GameHarness {
	public static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8, FIRE = 1048576;
	public static final int LEFT_SOFT = 65536, RIGHT_SOFT = 131072;

	public static GameMenu game;

	public static GameMenu start() throws Exception {
		if (game != null) {
			return game;
		}
		System.setProperty("java.awt.headless", "true");
		org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "XMessage"});
		for (int i = 0; i < 200 && GameMenu.instance == null; i++) {
			Thread.sleep(20);
		}
		game = GameMenu.instance;
		game.stop();
		Thread.sleep(300);
		return game;
	}

	/** The key code MicroEmulator gives for a mask. */
	public static int code(int mask) {
		switch (mask) {
		case UP:
			return game.getKeyCode(Canvas.UP);
		case DOWN:
			return game.getKeyCode(Canvas.DOWN);
		case LEFT:
			return game.getKeyCode(Canvas.LEFT);
		case RIGHT:
			return game.getKeyCode(Canvas.RIGHT);
		case FIRE:
			return game.getKeyCode(Canvas.FIRE);
		case LEFT_SOFT:
			return -6;
		case RIGHT_SOFT:
			return -7;
		case 16384:
			return Canvas.KEY_STAR;
		case 32768:
			return Canvas.KEY_POUND;
		}
		for (int d = 0; d < 10; d++) {
			if (mask == 1 << (4 + d)) {
				return Canvas.KEY_NUM0 + d;
			}
		}
		throw new IllegalArgumentException("mask " + mask);
	}

	/** Runs n frames, each painted as the display would. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.runFrame();
			screen();
		}
	}

	/** Presses and releases the key within one frame, then runs that frame. */
	public static void tap(int mask) {
		game.keyPressed(code(mask));
		game.keyReleased(code(mask));
		frames(1);
	}

	public static void tap(int mask, int times) {
		for (int i = 0; i < times; i++) {
			tap(mask);
		}
	}

	/** The text of the dialog's popup now showing. */
	public static String shown() {
		return String.join(" ", DialogBox.popLines);
	}

	public static void press(int mask) {
		game.keyPressed(code(mask));
	}

	public static void release(int mask) {
		game.keyReleased(code(mask));
	}

	/** Runs frames until the condition holds, at most max of them; false if it never did. */
	public static boolean until(Condition c, int max) {
		for (int i = 0; i < max; i++) {
			if (c.holds()) {
				return true;
			}
			frames(1);
		}
		return c.holds();
	}

	/** Starts the program, answers Yes to the audio prompt and waits for the title menu. */
	public static GameMenu toTitle() throws Exception {
		start();
		frames(1);
		tap(LEFT_SOFT);
		until(new Condition() {
			public boolean holds() {
				return GameMenu.currentScene == 2;
			}
		}, 40);
		frames(1);
		return game;
	}

	/** Moves the title cursor to entry i and confirms it. */
	public static void chooseTitleEntry(int i) {
		while (GameMenu.menuCursor != i) {
			tap(RIGHT);
		}
		tap(FIRE);
	}

	/** From the start to play: New game, Yes, skip the story, then wait until the world runs. */
	public static void toWorld() throws Exception {
		toTitle();
		chooseTitleEntry(0);
		tap(FIRE);
		tap(RIGHT_SOFT);
		until(new Condition() {
			public boolean holds() {
				return GameMenu.currentScene == 8 && Draw.getState() == Draw.stateGame;
			}
		}, 400);
		frames(2);
	}

	/** Holds a direction key until the condition holds (at most max frames), then lets go. */
	public static boolean walk(int mask, Condition c, int max) {
		press(mask);
		boolean ok = until(c, max);
		release(mask);
		frames(1);
		return ok;
	}

	/** The first live sprite of pool slots 1 to 47 that matches, or null. */
	public static Sprite find(java.util.function.Predicate<Sprite> match) {
		for (int i = 1; i < GameEngine.POOL_SIZE; i++) {
			Sprite s = GameEngine.creatures[i];
			if (s.alive && match.test(s)) {
				return s;
			}
		}
		return null;
	}

	/** Puts the player one tile below s and walks up onto it until c holds (at most 8 frames). */
	public static boolean stepOnto(Sprite s, Condition c) {
		GameEngine.player.x = s.x;
		GameEngine.player.y = s.y + Screen.tileSize;
		frames(1);
		return walk(UP, c, 8);
	}

	/** From the start to the arena's first round (map 34 variant 2, two monsters). */
	public static void toArena() throws Exception {
		toWorld();
		intoArena();
	}

	/** From where a new game begins: up past the story sign, then onto the arena's first round. */
	public static void intoArena() {
		walk(UP, () -> GameEngine.isBusy(), 100);
		until(() -> GameEngine.isPlayerReady(), 300);
		walk(UP, () -> GameEngine.mapVariant == 2, 100);
		until(() -> GameEngine.isPlayerReady(), 300);
	}

	public interface Condition {
		boolean holds();
	}

	/** Renders the current frame into an image and returns its Graphics' target. */
	public static Image screen() {
		Image img = Image.createImage(Screen.width, Screen.height);
		Graphics g = img.getGraphics();
		game.render(g);
		return img;
	}
}
