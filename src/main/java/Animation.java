import javax.microedition.lcdui.Graphics;

/**
 * One .ani resource: a list of frames and a list of actions, each action a sequence of
 * (frame, ticks) steps. There is no art: a frame is a placeholder box drawn in the animation's
 * colour, relative to the sprite's foot anchor, with an optional 2x2 mark that shows the facing.
 *
 * Format (text, one entry per line, '#' starts a comment):
 *   color RGB            decimal or 0x hex
 *   dirs N               1, or 3 when every action a has variants a+0 down, a+1 up, a+2 side
 *                        (the side variant faces right and is mirrored for left)
 *   frame l t w h [ex ey]   box left, top, width, height and optional mark, relative to the anchor
 *   action f d f d ...   frame index and duration in ticks of each step, in order
 * Frames and actions are numbered in the order they appear.
 */
public class Animation {
	/** Marks a frame without a facing mark. */
	private static final short NO_MARK = -32768;

	public String name;
	public boolean loaded = false;
	public int color = 0xffffff;
	public int dirs = 1;
	private short[] frames;   // 6 per frame: l, t, w, h, ex, ey
	private short[][] actions; // per action: frame, ticks, frame, ticks, ...

	public Animation(String name) {
		this.name = name;
	}

	/** Reads the resource; a missing or broken file leaves an empty animation (blank art). */
	public void load() {
		frames = new short[0];
		actions = new short[0][];
		dirs = 1;
		loaded = true;
		byte[] data = ImageLoader.loadBytes(name, false);
		if (data == null) {
			return;
		}
		String[] lines = GameEngine.splitLines(data);
		int nf = 0;
		int na = 0;
		for (int i = 0; i < lines.length; i++) {
			String l = GameEngine.stripComment(lines[i]);
			if (l.startsWith("frame")) {
				nf++;
			} else if (l.startsWith("action")) {
				na++;
			}
		}
		short[] fr = new short[nf * 6];
		short[][] ac = new short[na][];
		nf = 0;
		na = 0;
		try {
			for (int i = 0; i < lines.length; i++) {
				String[] tok = GameEngine.tokens(GameEngine.stripComment(lines[i]));
				if (tok.length == 0) {
					continue;
				}
				if (tok[0].equals("color") && tok.length > 1) {
					color = GameEngine.parseInt(tok[1]);
				} else if (tok[0].equals("dirs") && tok.length > 1) {
					dirs = GameEngine.parseInt(tok[1]);
				} else if (tok[0].equals("frame")) {
					for (int k = 0; k < 6; k++) {
						fr[nf * 6 + k] = k + 1 < tok.length ? (short) GameEngine.parseInt(tok[k + 1]) : NO_MARK;
					}
					nf++;
				} else if (tok[0].equals("action")) {
					short[] steps = new short[(tok.length - 1) & ~1];
					for (int k = 0; k < steps.length; k++) {
						steps[k] = (short) GameEngine.parseInt(tok[k + 1]);
					}
					ac[na++] = steps;
				}
			}
		} catch (Exception e) {
			// a malformed line ends the parse; what was read so far stays usable
		}
		frames = fr;
		actions = ac;
	}

	/** Frees the parsed data; load() must run again before the animation is used. */
	public void release() {
		frames = null;
		actions = null;
		loaded = false;
	}

	public int actionCount() {
		return loaded ? actions.length : 0;
	}

	/** Number of steps of an action, 0 when the action does not exist. */
	public int stepCount(int action) {
		if (!loaded || action < 0 || action >= actions.length || actions[action] == null) {
			return 0;
		}
		return actions[action].length >> 1;
	}

	/** Frame index shown at a step of an action. */
	public int frameAt(int action, int step) {
		return actions[action][step << 1];
	}

	/** Ticks a step of an action lasts (at least 1). */
	public int ticksAt(int action, int step) {
		int d = actions[action][(step << 1) + 1];
		return d < 1 ? 1 : d;
	}

	/**
	 * Draws frame number `frame` with its anchor at (x, y) in screen pixels, mirrored as asked.
	 * An unknown frame draws nothing.
	 */
	public void drawFrame(Graphics g, int frame, int x, int y, boolean flipX, boolean flipY) {
		if (!loaded || frame < 0 || frame * 6 >= frames.length) {
			return;
		}
		int f = frame * 6;
		int l = frames[f];
		int t = frames[f + 1];
		int w = frames[f + 2];
		int h = frames[f + 3];
		if (flipX) {
			l = -l - w;
		}
		if (flipY) {
			t = -t - h;
		}
		g.setColor(color);
		g.fillRect(x + l, y + t, w, h);
		g.setColor((color >> 1) & 0x7f7f7f);
		g.drawRect(x + l, y + t, w - 1, h - 1);
		if (frames[f + 4] != NO_MARK && frames[f + 5] != NO_MARK) {
			int ex = frames[f + 4];
			int ey = frames[f + 5];
			if (flipX) {
				ex = -ex - 2;
			}
			if (flipY) {
				ey = -ey - 2;
			}
			g.setColor(0xffffff);
			g.fillRect(x + ex, y + ey, 2, 2);
		}
	}
}
