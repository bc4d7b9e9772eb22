/*
 * The game's canvas. A thread runs one frame every 100 ms (unitTicks frames a second): it takes a
 * snapshot of the keys, advances frameCount, calls tick and update, and repaints; paint hands the
 * Graphics to render. Keys are kept as bit masks: 1 up, 2 down, 4 left, 8 right, 1 << (4 + d) for
 * the digit d (16 key 0, 32 key 1, 128 key 3, 2048 key 7, 8192 key 9), 16384 '*', 32768 '#',
 * 65536 the left soft key, 131072 the right soft key and 1048576 fire. The class also holds the
 * state shared by every screen, the RMS storage and the text and region drawing helpers.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public abstract class GameCanvasBase extends Canvas implements Runnable {
	public static final int unitTicks = 10;
	public static XMessage midlet = null;
	/** Counts every frame since the start, whatever the scene. */
	public static int frameCount = 0;
	public static int animTick = 0;
	public static boolean busy = false;
	/** The story and quest index: row of GameStrings.questTexts and of slotTable. */
	public static int storyProgress = 0;
	public static String playerName = "";
	public static byte[][] slotTable = null;
	/** True when the confirm soft key is the left one. */
	public static boolean mirroredSoftkeys = false;

	/** Keys down now, and keys that went down since the last frame began. */
	private static int keysDown = 0;
	private static int keysPressed = 0;
	/** The snapshot the current frame reads. */
	private static int held = 0;
	private static int tapped = 0;
	/** Frames spent in Draw.stateDying after the player died. */
	private static int deathFrames = 0;

	private Thread thread = null;
	private volatile boolean running = false;

	protected GameCanvasBase(XMessage m) {
		midlet = m;
	}

	public abstract void update();

	public abstract void render(Graphics g);

	public void tick() {
	}

	/** Starts the frame loop, or lets it go on after a pause. */
	public synchronized void start() {
		running = true;
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public synchronized void stop() {
		running = false;
		thread = null;
	}

	public void run() {
		Thread me = Thread.currentThread();
		while (running && thread == me) {
			long begin = System.currentTimeMillis();
			try {
				runFrame();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			long rest = 100 - (System.currentTimeMillis() - begin);
			try {
				Thread.sleep(rest > 1 ? rest : 1);
			} catch (InterruptedException e) {
			}
		}
	}

	/** One frame: the key snapshot, the counters, tick, update and, while the loop runs and the canvas shows, a repaint. */
	public void runFrame() {
		synchronized (GameCanvasBase.class) {
			tapped = keysPressed;
			keysPressed = 0;
			held = keysDown | tapped;
		}
		frameCount++;
		animTick++;
		tick();
		update();
		if (running && isShown()) {
			repaint();
			serviceRepaints();
		}
	}

	protected void paint(Graphics g) {
		if (Draw.font != null) {
			g.setFont(Draw.font);
		}
		render(g);
	}

	/** The mask of a key code: digits, '*' and '#' by code, the soft keys by their codes, the rest by game action. */
	public int keyMask(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			return 1 << (4 + keyCode - KEY_NUM0);
		}
		if (keyCode == KEY_STAR) {
			return 16384;
		}
		if (keyCode == KEY_POUND) {
			return 32768;
		}
		if (keyCode == Screen.leftSoftKey) {
			return 65536;
		}
		if (keyCode == Screen.rightSoftKey) {
			return 131072;
		}
		int action;
		try {
			action = getGameAction(keyCode);
		} catch (Exception e) {
			return 0;
		}
		switch (action) {
		case UP:
			return 1;
		case DOWN:
			return 2;
		case LEFT:
			return 4;
		case RIGHT:
			return 8;
		case FIRE:
			return 1048576;
		}
		return 0;
	}

	protected void keyPressed(int keyCode) {
		int mask = keyMask(keyCode);
		synchronized (GameCanvasBase.class) {
			keysDown |= mask;
			keysPressed |= mask;
		}
	}

	protected void keyReleased(int keyCode) {
		int mask = keyMask(keyCode);
		synchronized (GameCanvasBase.class) {
			keysDown &= ~mask;
		}
	}

	public void hideNotify() {
		clearKeys();
	}

	public void showNotify() {
		clearKeys();
	}

	public static synchronized void clearKeys() {
		keysDown = 0;
		keysPressed = 0;
		held = 0;
		tapped = 0;
	}

	/** True when a key of the mask went down since the last frame. */
	public static boolean isTapped(int mask) {
		return (tapped & mask) != 0;
	}

	/** True while a key of the mask is down, or was tapped during the last frame. */
	public static boolean isHeld(int mask) {
		return (held & mask) != 0;
	}

	public static boolean isAnyKeyPressed() {
		return tapped != 0;
	}

	public static boolean isSoftKeyPressed() {
		return isTapped(65536 | 131072);
	}

	/** Fire, or the soft key that stands under the OK label. */
	public static boolean isConfirmPressed() {
		return isTapped(1048576 | (mirroredSoftkeys ? 65536 : 131072));
	}

	/** The soft key that stands under the Back label. */
	public static boolean isCancelPressed() {
		return isTapped(mirroredSoftkeys ? 131072 : 65536);
	}

	/** Ends the program: stops the MIDlet and tells the host it has ended. */
	public static void quit() {
		if (midlet != null) {
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}

	/** Takes the system font whose height is nearest to px, and sets Draw's text metrics from it. */
	public static void setFontSize(int px) {
		int[] sizes = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
		Font best = null;
		for (int i = 0; i < sizes.length; i++) {
			Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, sizes[i]);
			if (best == null || Math.abs(f.getHeight() - px) < Math.abs(best.getHeight() - px)) {
				best = f;
			}
		}
		Draw.font = best;
		Draw.fontHeight = best.getHeight();
		Draw.lineGap = 3;
		Draw.padding = 4;
	}

	/** Draws a region of img; a null image draws nothing, and the region is cut to the image. */
	public static void drawRegion(Graphics g, Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		if (img == null) {
			return;
		}
		if (sx < 0) {
			w += sx;
			sx = 0;
		}
		if (sy < 0) {
			h += sy;
			sy = 0;
		}
		if (sx + w > img.getWidth()) {
			w = img.getWidth() - sx;
		}
		if (sy + h > img.getHeight()) {
			h = img.getHeight() - sy;
		}
		if (w <= 0 || h <= 0) {
			return;
		}
		g.drawRegion(img, sx, sy, w, h, transform, x, y, anchor);
	}

	/**
	 * Draws one line in the current colour. With markup set, "[C:RRGGBB]" switches to that colour
	 * and "[/C]" back to the line's colour; the tags themselves are not drawn, any other bracketed
	 * text is.
	 */
	public static void drawText(Graphics g, String s, int x, int y, int anchor, boolean markup) {
		if (s == null) {
			return;
		}
		if (!markup || s.indexOf('[') < 0) {
			g.drawString(s, x, y, anchor);
			return;
		}
		Font f = g.getFont();
		int width = f.stringWidth(Draw.stripTags(s));
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= width / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= width;
		}
		anchor = (anchor & ~(Graphics.HCENTER | Graphics.RIGHT)) | Graphics.LEFT;
		int base = g.getColor();
		int i = 0;
		while (i < s.length()) {
			int tag = s.indexOf('[', i);
			String part = tag < 0 ? s.substring(i) : s.substring(i, tag);
			g.drawString(part, x, y, anchor);
			x += f.stringWidth(part);
			if (tag < 0) {
				break;
			}
			int end = s.indexOf(']', tag);
			if (end < 0) {
				g.drawString(s.substring(tag), x, y, anchor);
				break;
			}
			String name = s.substring(tag + 1, end);
			if (name.startsWith("C:")) {
				g.setColor(Integer.parseInt(name.substring(2), 16));
			} else if (name.equals("/C")) {
				g.setColor(base);
			} else {
				part = s.substring(tag, end + 1);
				g.drawString(part, x, y, anchor);
				x += f.stringWidth(part);
			}
			i = end + 1;
		}
		g.setColor(base);
	}

	/** Writes data as the one record of the store; null data writes nothing. */
	public static void writeStorage(byte[] data, String store) {
		if (data == null) {
			return;
		}
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(store, true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeStore(rs);
		}
	}

	/** Returns the store's first record, or null when the store is missing or empty. */
	public static byte[] readStorage(String store) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(store, false);
			if (rs.getNumRecords() > 0) {
				return rs.getRecord(1);
			}
		} catch (Exception e) {
		} finally {
			closeStore(rs);
		}
		return null;
	}

	private static void closeStore(RecordStore rs) {
		if (rs != null) {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}

	/** Keypad devices need no set-up beyond the key masks above. */
	public void initPlatform() {
	}

	/** After a player's death (Draw.stateDying) waits one second, then moves to Draw.stateGameOver. */
	public void onTick() {
		if (Draw.getState() == Draw.stateDying) {
			if (++deathFrames >= unitTicks) {
				Draw.setState(Draw.stateGameOver);
			}
		} else {
			deathFrames = 0;
		}
	}

	/** While the canvas is hidden the sounds stop; keys held then are dropped. */
	public void onHidden() {
		clearKeys();
		XMessage.stopSounds(false);
	}

	/** A key pressed while a scene loaded does not act in the new scene. */
	public void finishLoad() {
		clearKeys();
	}

	public void resetStartState() {
		clearKeys();
	}

	public void restartLevel(boolean restart) {
		clearKeys();
	}

	/** Sets Draw's state and frame; startGame passes stateGame. */
	public void changePhase(byte state, int frame) {
		Draw.setState(state);
		Draw.setFrame(frame);
	}
}
