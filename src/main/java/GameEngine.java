import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The world: the 48-slot sprite pool (slot 0 is the player), the animations, the current map with
 * its camera, area changes, story scripts and a few screen-effect flags. Everything is static.
 *
 * Map files: resource "m" + mapId + ".map", text, one entry per line, '#' starts a comment:
 *   size W H        map size in tiles
 *   stage S         GameEngine.stage on entry (default 0)
 *   tiles           followed by H rows of W characters (layer 0):
 *                   '.' floor (0), 'X' wall (1, blocks), '~' water (12, ripples),
 *                   ',' soft ground (13, footprints)
 *   s V ST TYPE ACTION DIR FLAGS AI LINK ROW TX TY
 *                   a sprite spawned at the centre of tile (TX, TY) with spawnActor(AI, LINK, TYPE,
 *                   ACTION, DIR, FLAGS, ROW, ...). V: 0 = every variant, else only when the area is
 *                   entered with that variant. ST: -1 = every stage, else present only while
 *                   GameEngine.stage == ST. AI: 1 monster, 2 monster that always chases, 100 boss,
 *                   0 none. LINK is the trigger fired when the player steps onto the sprite:
 *                   -1 none, 0..99 Creature.performAction(LINK), 100+n story script n (once no
 *                   enemy is left; the sprite goes away when the script ends), 200+k exit k.
 *   t K TX TY       the template K of loadTable spawned at tile (TX, TY)
 *   x K MAP V TX TY DIR   exit K: enterArea(MAP, V, TX, TY, DIR, 0, false, 0) once no enemy is left
 * A trigger fires once per step onto it; one spawned under the player waits until it steps off.
 *
 * Sprite flags: 0x1f00 movement input, 0x4000 blocked, 0x10 ground layer, 0x8000 overlay layer
 * (other low bits are kept for GameMenu: 0x40 dead, 0x2 solid).
 */
public class GameEngine {
	public static final int POOL_SIZE = 48;

	public static Sprite player;
	public static Sprite[] creatures;
	public static Animation[] animations = new Animation[0];

	// the saved area record: the arguments of the last enterArea
	public static int mapId;
	public static int mapVariant;
	public static int startX;     // player tile on arrival
	public static int startY;
	public static int direction;  // player facing on arrival
	public static int questStep;  // enterArea's 6th argument, kept for the save
	public static int entryScript; // story script run on arrival when > 0
	public static int entryProgress; // GameCanvasBase.storyProgress when the record was stored

	/** Story stage of the current area; map sprites may exist only at one stage. */
	public static int stage;
	/** Camera jumps to its target each frame (else it eases in). */
	public static boolean fastScroll = false;
	/** The screen is cleared before the map is drawn. */
	public static boolean fullRedraw = true;

	private static GameMenu menu;
	private static byte[] templates;

	// current map
	private static int mapW;
	private static int mapH;
	private static byte[] tiles;
	private static int mapStage;
	private static int dimmed;
	private static final int REC = 11;
	private static final int R_VARIANT = 0, R_STAGE = 1, R_TYPE = 2, R_ACTION = 3, R_DIR = 4,
			R_FLAGS = 5, R_AI = 6, R_LINK = 7, R_ROW = 8, R_TX = 9, R_TY = 10;
	private static int[] recs = new int[0];
	private static int recCount;
	private static int[] exits = new int[0]; // 5 per exit: map, variant, tx, ty, dir

	// camera and effects
	private static Sprite focus;
	private static int camX;
	private static int camY;
	private static int shake;
	private static boolean shakeBoth;
	private static boolean frozen;
	private static boolean charging;

	// area change and scripts
	private static boolean pendingArea;
	private static boolean loading;
	private static boolean pendingStage;
	private static int nextStage;
	private static int scriptId = -1;
	private static Sprite scriptSprite;

	private static final int[] DX = {0, 1, 1, 1, 0, -1, -1, -1};
	private static final int[] DY = {-1, -1, 0, 1, 1, 1, 0, -1};
	private static final int[] order = new int[POOL_SIZE];

	/** Remembers the canvas whose hooks the engine calls. */
	public static void attach(GameMenu canvas) {
		menu = canvas;
	}

	/** Sprite templates, 8 bytes each: ai, link, type, action, dir, flags, stats row, unused. */
	public static void loadTable(byte[] table) {
		templates = table;
	}

	/** Creates one (unloaded) Animation per file and installs the pool; slot 0 becomes the player. */
	public static void loadAnimations(String[] files, Sprite[] pool) {
		animations = new Animation[files.length];
		for (int i = 0; i < files.length; i++) {
			animations[i] = new Animation(files[i]);
		}
		creatures = pool;
		for (int i = 1; i < pool.length; i++) {
			pool[i].reset();
		}
		player = pool[0];
		player.type = 0;
		player.typeId = 0;
		player.animIndex = 0;
		player.anim = animations.length > 0 ? animations[0] : null;
		player.speed = 4;
		player.ai = -1;
		player.link = -1;
		focus = player;
	}

	/** Makes the camera follow s; x, y other than -1 also move s there; now snaps the camera. */
	public static void placeActor(Sprite s, int x, int y, boolean now) {
		focus = s;
		if (x != -1) {
			s.x = x;
		}
		if (y != -1) {
			s.y = y;
		}
		if (now) {
			updateCamera(true);
		}
	}

	/**
	 * Takes the first free slot from 1 and starts a sprite there, or returns null when the pool is
	 * full. Creature.initStats runs after the fields are set.
	 */
	public static Sprite spawnActor(int ai, int link, int type, int action, int dir, int flags, int statsRow, int x, int y) {
		if (creatures == null) {
			return null;
		}
		for (int i = 1; i < creatures.length; i++) {
			Sprite s = creatures[i];
			if (!s.alive) {
				s.spawn(ai, link, type, action, dir, flags, statsRow, x, y);
				s.initStats();
				return s;
			}
		}
		return null;
	}

	/** Frees the slot of s. */
	public static void remove(Sprite s) {
		if (s != null && s != player) {
			s.reset();
		}
	}

	/**
	 * Stores the area record and enters the area: now when immediate, else over the next two frames
	 * (one frame of loading screen), since doors call this in the middle of updateWorld.
	 */
	public static void enterArea(int map, int variant, int tileX, int tileY, int dir, int quest, boolean immediate, int event) {
		mapId = map;
		mapVariant = variant;
		startX = tileX;
		startY = tileY;
		direction = dir;
		questStep = quest;
		entryScript = event;
		entryProgress = GameCanvasBase.storyProgress;
		if (immediate) {
			loadArea(true);
		} else {
			pendingArea = true;
		}
	}

	/** First call of a game frame: screen shake, the pending area change, a deferred stage change. */
	public static void beginFrame() {
		if (shake > 0) {
			shake--;
		}
		if (pendingArea) {
			if (!loading) {
				loading = true;
				Draw.setState(Draw.LOADING_STATE);
			} else {
				loadArea(false);
			}
			return;
		}
		if (pendingStage) {
			stage = nextStage;
			applyStage();
		}
	}

	/**
	 * Runs the world for one frame: the running story script alone, or else movement, update and
	 * behaviour of every live sprite, the triggers the player touches, and the camera.
	 */
	public static void updateWorld() {
		if (creatures == null || pendingArea || loading) {
			return;
		}
		if (scriptId >= 0) {
			stepScript();
			return;
		}
		for (int i = 0; i < creatures.length; i++) {
			Sprite s = creatures[i];
			if (!s.alive || (frozen && i > 0 && s.isCombatType())) {
				continue;
			}
			move(s);
			if (!s.alive) {
				continue;
			}
			s.update();
			if (i > 0 && s.alive) {
				if (s.state == 9 && s instanceof Creature) {
					// a stun (state 9) starts Creature's stun timer
					Creature c = (Creature) s;
					if (c.stunTimer == -1) {
						c.stunTimer = 0;
					}
				}
				s.handleEvent((byte) s.ai);
			}
		}
		checkTriggers();
		updateCamera(false);
	}

	/** Map, sprites (ground layer, then by y, then overlay), their status pass, loading screen. */
	public static void paint(Graphics g) {
		int w = Screen.width;
		int h = Screen.height;
		int t = Screen.tileSize;
		g.setClip(0, 0, w, h);
		if (fullRedraw || loading || tiles == null || mapW * t < w || mapH * t < h) {
			g.setColor(0);
			g.fillRect(0, 0, w, h);
		}
		if (loading) {
			if (menu != null) {
				menu.drawLoadingScreen(g);
			}
			return;
		}
		if (creatures == null || tiles == null) {
			return;
		}
		paintTiles(g);
		int n = 0;
		for (int i = 0; i < creatures.length; i++) {
			Sprite s = creatures[i];
			if (!s.alive || !s.visible) {
				continue;
			}
			if ((s.flags & Sprite.OVERLAY) == 0 && (s.flags & Sprite.GROUND) != 0) {
				s.paint(g);
			} else if ((s.flags & Sprite.OVERLAY) == 0) {
				// insertion by y, stable for equal y
				int k = n++;
				while (k > 0 && creatures[order[k - 1]].y > s.y) {
					order[k] = order[k - 1];
					k--;
				}
				order[k] = i;
			}
		}
		for (int k = 0; k < n; k++) {
			Sprite s = creatures[order[k]];
			s.paint(g);
			if (s.link >= 0 && menu != null) {
				// a trigger whose type the canvas highlights (the story signpost) gets a marker
				int c = menu.keyColor(s.type);
				if (c != -1) {
					g.setClip(0, 0, w, h);
					g.setColor(c);
					g.fillRect(s.drawX() - 2, s.drawY() - 32 - (GameCanvasBase.frameCount & 2), 4, 4);
				}
			}
		}
		for (int i = 0; i < creatures.length; i++) {
			Sprite s = creatures[i];
			if (s.alive && s.visible && (s.flags & Sprite.OVERLAY) != 0) {
				s.paint(g);
			}
		}
		if (charging && player.alive && (GameCanvasBase.frameCount & 2) == 0) {
			// the charge cursor around the player
			g.setClip(0, 0, w, h);
			g.setColor(0xffff00);
			g.drawArc(player.drawX() - 12, player.drawY() - 6, 24, 12, 0, 360);
		}
		for (int i = 0; i < creatures.length; i++) {
			Sprite s = creatures[i];
			if (s.alive && s.visible) {
				s.paintStatus(g);
			}
		}
	}

	/** Attribute of tile (tx, ty) on a layer (only layer 0 exists), -1 outside the map. */
	public static int tileAt(int layer, int tx, int ty) {
		if (layer != 0 || tiles == null || tx < 0 || ty < 0 || tx >= mapW || ty >= mapH) {
			return -1;
		}
		return tiles[ty * mapW + tx];
	}

	/** World x of the screen's left edge (with the screen shake). */
	public static int getCameraX() {
		return camX + (shake > 0 && shakeBoth ? ((shake & 1) == 0 ? 3 : -3) : 0);
	}

	/** World y of the screen's top edge (with the screen shake). */
	public static int getCameraY() {
		return camY + (shake > 0 ? ((shake & 1) == 0 ? -3 : 3) : 0);
	}

	/** The current map drawn at one pixel per tile (the minimap); null for other layers. */
	public static Image renderMinimap(int layer) {
		if (layer != 0 || tiles == null) {
			return null;
		}
		Image img = Image.createImage(mapW, mapH);
		Graphics g = img.getGraphics();
		for (int ty = 0; ty < mapH; ty++) {
			for (int tx = 0; tx < mapW; tx++) {
				g.setColor(tileColor(tiles[ty * mapW + tx], 0));
				g.fillRect(tx, ty, 1, 1);
			}
		}
		return img;
	}

	/** Drops the images the sprites hold (the engine draws its map without images). */
	public static void releaseImages() {
		if (creatures != null) {
			for (int i = 0; i < creatures.length; i++) {
				creatures[i].release();
			}
		}
	}

	/**
	 * Sets the story stage from the next frame on, when its map sprites change too. The quest
	 * checks of Creature.performAction call it once per deck slot and read stage between the
	 * calls, so the stage they read stays the one the trigger began with, and the last call wins.
	 */
	public static void setStage(int s, boolean now) {
		nextStage = s;
		pendingStage = true;
	}

	/**
	 * Sets the light of the area just entered: GameMenu.setAreaLight passes 1 outdoors and 0 indoors
	 * while the evening of an outing lasts (eveningOuting 1); 1 dims the map. Each area starts at 0.
	 * It is not the story stage: the quest checks of Creature.performAction read that one.
	 */
	public static void setDimmed(int s) {
		dimmed = s;
	}

	/** Monsters stand still while a skill effect runs. */
	public static void setFreeze(boolean on) {
		frozen = on;
	}

	/** The skill-charge cursor around the player. */
	public static void setCursorVisible(boolean on) {
		charging = on;
	}

	public static boolean isCursorVisible() {
		return charging;
	}

	/** Shakes the screen for `ticks` frames; both also shakes sideways. */
	public static void shakeScreen(int ticks, boolean both) {
		shake = ticks;
		shakeBoth = both;
	}

	/** A story script runs or an area is loading. */
	public static boolean isBusy() {
		return scriptId >= 0 || pendingArea || loading;
	}

	public static boolean isHudHidden() {
		return scriptId >= 0 || pendingArea || loading;
	}

	/** The player can be controlled. */
	public static boolean isPlayerReady() {
		return !isBusy() && player != null && player.alive;
	}

	// ------------------------------------------------------------------ internals

	private static void loadArea(boolean immediate) {
		pendingArea = false;
		loading = true;
		pendingStage = false;
		scriptId = -1;
		scriptSprite = null;
		frozen = false;
		charging = false;
		shake = 0;
		for (int i = 1; i < creatures.length; i++) {
			creatures[i].reset();
		}
		readMap(mapId);
		stage = mapStage;
		dimmed = 0;
		GameMenu.loadMinimapImage();
		int t = Screen.tileSize;
		player.x = startX * t + (t >> 1);
		player.y = startY * t + (t >> 1);
		player.setFacing((byte) direction);
		player.setInput(0);
		player.flags &= ~Sprite.BLOCKED;
		player.wakeUp();
		for (int i = 0; i < recCount; i++) {
			int st = recs[i * REC + R_STAGE];
			if (variantMatches(i) && (st < 0 || st == stage)) {
				spawnRecord(i);
			}
		}
		focus = player;
		updateCamera(true);
		loading = false;
		Draw.setState(Draw.stateGame);
		if (menu != null) {
			menu.restart(immediate);
			menu.setAreaLight();
			GameMenu.setMessage((byte) 7, mapId);
			if (entryScript > 0) {
				startScript(entryScript, null);
			} else {
				menu.startGame();
			}
		}
	}

	private static boolean variantMatches(int i) {
		int v = recs[i * REC + R_VARIANT];
		return v == 0 || v == mapVariant;
	}

	private static void spawnRecord(int i) {
		int r = i * REC;
		int t = Screen.tileSize;
		Sprite s = spawnActor(recs[r + R_AI], recs[r + R_LINK], recs[r + R_TYPE], recs[r + R_ACTION],
				recs[r + R_DIR], recs[r + R_FLAGS], recs[r + R_ROW],
				recs[r + R_TX] * t + (t >> 1), recs[r + R_TY] * t + (t >> 1));
		if (s != null) {
			s.record = i;
			// a trigger that appears under the player waits until the player has stepped off
			s.touching = s.link >= 0 && s.checkRange(player, 0);
		}
	}

	/** Spawns the stage-bound map sprites of the current stage and frees the others. */
	private static void applyStage() {
		pendingStage = false;
		if (creatures == null) {
			return;
		}
		for (int i = 0; i < recCount; i++) {
			int st = recs[i * REC + R_STAGE];
			if (st < 0 || !variantMatches(i)) {
				continue;
			}
			Sprite s = null;
			for (int k = 1; k < creatures.length; k++) {
				if (creatures[k].alive && creatures[k].record == i) {
					s = creatures[k];
					break;
				}
			}
			if (st == stage) {
				if (s == null) {
					spawnRecord(i);
				}
			} else if (s != null) {
				s.reset();
			}
		}
	}

	/** Fires the trigger of a sprite the player has just stepped on (one per frame). */
	private static void checkTriggers() {
		boolean armed = isPlayerReady() && player.health > 0 && player.action != 39;
		for (int i = 1; i < creatures.length; i++) {
			Sprite s = creatures[i];
			if (!s.alive || s.link < 0) {
				continue;
			}
			boolean touch = s.checkRange(player, 0);
			boolean fire = touch && !s.touching && armed;
			s.touching = touch;
			if (fire) {
				armed = false;
				int code = s.link;
				if (code < 100) {
					s.performAction((byte) code);
				} else if (code < 200) {
					if (GameMenu.noEnemiesLeft()) {
						startScript(code - 100, s);
					}
				} else {
					int k = (code - 200) * 5;
					if (k + 4 < exits.length && exits[k] >= 0 && GameMenu.noEnemiesLeft()) {
						enterArea(exits[k], exits[k + 1], exits[k + 2], exits[k + 3], exits[k + 4], 0, false, 0);
					}
				}
			}
		}
	}

	private static void startScript(int id, Sprite trigger) {
		scriptId = id;
		scriptSprite = trigger;
		player.setInput(0);
		player.wakeUp();
	}

	/** Calls GameMenu.runScript until it reports the script done, then gives control back. */
	private static void stepScript() {
		if (menu == null || !menu.runScript((byte) scriptId)) {
			return;
		}
		scriptId = -1;
		if (scriptSprite != null && scriptSprite.alive) {
			scriptSprite.reset();
		}
		scriptSprite = null;
		menu.startGame();
	}

	/** Moves s by its input; a blocked move sets BLOCKED and frees a shot (non-combat mover). */
	private static void move(Sprite s) {
		int in = s.flags & Sprite.INPUT;
		s.flags &= ~Sprite.BLOCKED;
		if (in == 0) {
			return;
		}
		int d;
		int step;
		if ((in & 0x1000) != 0) {
			d = s.dir;
			step = 12;
		} else if ((in & 0x800) != 0) {
			d = s.dir;
			step = (in & 0x400) != 0 ? s.speed * 2 : s.speed;
		} else {
			// knock-back: 0x300, 0x200, 0x100 push 9, 6, 3 pixels away from the facing
			d = (s.dir + 4) & 7;
			step = ((in >> 8) & 3) * 3;
		}
		if (step <= 0) {
			return;
		}
		int full = step;
		while (step > 0 && !walkable(s.x + DX[d] * step, s.y + DY[d] * step)) {
			step--;
		}
		s.x += DX[d] * step;
		s.y += DY[d] * step;
		if (step < full) {
			s.flags |= Sprite.BLOCKED;
			if (s != player && !s.isCombatType()) {
				s.reset();
			}
		}
	}

	private static boolean walkable(int px, int py) {
		int t = Screen.tileSize;
		if (tiles == null || px < 4 || py < 8 || px > mapW * t - 4 || py > mapH * t - 1) {
			return false;
		}
		return tiles[(py / t) * mapW + px / t] != 1;
	}

	private static void updateCamera(boolean snap) {
		if (focus == null) {
			return;
		}
		int t = Screen.tileSize;
		int tx = clampCamera(focus.x - (Screen.width >> 1), mapW * t, Screen.width);
		int ty = clampCamera(focus.y - (Screen.height >> 1), mapH * t, Screen.height);
		if (snap || fastScroll) {
			camX = tx;
			camY = ty;
		} else {
			camX += ease(tx - camX);
			camY += ease(ty - camY);
		}
	}

	private static int clampCamera(int c, int size, int view) {
		if (size <= view) {
			return (size - view) / 2;
		}
		if (c < 0) {
			return 0;
		}
		return c > size - view ? size - view : c;
	}

	private static int ease(int d) {
		int e = d / 2;
		if (e == 0 && d != 0) {
			e = d > 0 ? 1 : -1;
		}
		return e;
	}

	private static void paintTiles(Graphics g) {
		int t = Screen.tileSize;
		int cx = getCameraX();
		int cy = getCameraY();
		int x0 = cx < 0 ? 0 : cx / t;
		int y0 = cy < 0 ? 0 : cy / t;
		int x1 = (cx + Screen.width - 1) / t;
		int y1 = (cy + Screen.height - 1) / t;
		if (x1 >= mapW) {
			x1 = mapW - 1;
		}
		if (y1 >= mapH) {
			y1 = mapH - 1;
		}
		for (int ty = y0; ty <= y1; ty++) {
			for (int tx = x0; tx <= x1; tx++) {
				int c = tileColor(tiles[ty * mapW + tx], (tx + ty) & 1);
				g.setColor(dimmed == 1 ? (c >> 1) & 0x7f7f7f : c);
				g.fillRect(tx * t - cx, ty * t - cy, t, t);
			}
		}
	}

	private static int tileColor(int tile, int odd) {
		switch (tile) {
		case 0:
			return odd == 0 ? 0x4a8c3a : 0x52963f;
		case 1:
			return 0x606060;
		case 12:
			return odd == 0 ? 0x3070d0 : 0x3878d8;
		case 13:
			return odd == 0 ? 0xd8c890 : 0xd0c088;
		default:
			return 0x808080;
		}
	}

	private static byte tileCode(char c) {
		switch (c) {
		case 'X':
			return 1;
		case '~':
			return 12;
		case ',':
			return 13;
		default:
			return 0;
		}
	}

	/** Parses "m<id>.map" into the current map; false when it is missing or has no size. */
	private static boolean readMap(int id) {
		byte[] data = ImageLoader.loadBytes("m" + id + ".map", false);
		if (data == null) {
			return false;
		}
		String[] lines = splitLines(data);
		int w = 0;
		int h = 0;
		int st = 0;
		byte[] t = null;
		Vector rv = new Vector();
		Vector xv = new Vector();
		try {
			for (int i = 0; i < lines.length; i++) {
				String[] tok = tokens(stripComment(lines[i]));
				if (tok.length == 0) {
					continue;
				}
				String key = tok[0];
				if (key.equals("size")) {
					w = parseInt(tok[1]);
					h = parseInt(tok[2]);
					t = new byte[w * h];
				} else if (key.equals("stage")) {
					st = parseInt(tok[1]);
				} else if (key.equals("tiles") && t != null) {
					for (int r = 0; r < h && i + 1 < lines.length; r++) {
						String row = lines[++i];
						for (int c = 0; c < w && c < row.length(); c++) {
							t[r * w + c] = tileCode(row.charAt(c));
						}
					}
				} else if (key.equals("s") && tok.length > REC) {
					int[] r = new int[REC];
					for (int k = 0; k < REC; k++) {
						r[k] = parseInt(tok[k + 1]);
					}
					rv.addElement(r);
				} else if (key.equals("t") && tok.length > 3 && templates != null) {
					int k = parseInt(tok[1]) * 8;
					if (k >= 0 && k + 7 < templates.length) {
						int[] r = new int[REC];
						r[R_VARIANT] = 0;
						r[R_STAGE] = -1;
						r[R_AI] = templates[k];
						r[R_LINK] = templates[k + 1];
						r[R_TYPE] = templates[k + 2];
						r[R_ACTION] = templates[k + 3];
						r[R_DIR] = templates[k + 4];
						r[R_FLAGS] = templates[k + 5];
						r[R_ROW] = templates[k + 6];
						r[R_TX] = parseInt(tok[2]);
						r[R_TY] = parseInt(tok[3]);
						rv.addElement(r);
					}
				} else if (key.equals("x") && tok.length > 6) {
					int[] e = new int[6];
					for (int k = 0; k < 6; k++) {
						e[k] = parseInt(tok[k + 1]);
					}
					xv.addElement(e);
				}
			}
		} catch (Exception e) {
			System.out.println("bad map " + id);
		}
		if (t == null) {
			return false;
		}
		mapW = w;
		mapH = h;
		tiles = t;
		mapStage = st;
		recCount = rv.size();
		recs = new int[recCount * REC];
		for (int i = 0; i < recCount; i++) {
			System.arraycopy((int[]) rv.elementAt(i), 0, recs, i * REC, REC);
		}
		int maxExit = -1;
		for (int i = 0; i < xv.size(); i++) {
			int k = ((int[]) xv.elementAt(i))[0];
			if (k > maxExit) {
				maxExit = k;
			}
		}
		exits = new int[(maxExit + 1) * 5];
		for (int i = 0; i < exits.length; i += 5) {
			exits[i] = -1;
		}
		for (int i = 0; i < xv.size(); i++) {
			int[] e = (int[]) xv.elementAt(i);
			if (e[0] >= 0) {
				System.arraycopy(e, 1, exits, e[0] * 5, 5);
			}
		}
		return true;
	}

	// ------------------------------------------------------------------ text resources

	/** Lines of an ASCII text, without line ends. */
	static String[] splitLines(byte[] data) {
		Vector v = new Vector();
		int start = 0;
		for (int i = 0; i <= data.length; i++) {
			if (i == data.length || data[i] == '\n') {
				int end = i;
				if (end > start && data[end - 1] == '\r') {
					end--;
				}
				v.addElement(new String(data, start, end - start));
				start = i + 1;
			}
		}
		String[] lines = new String[v.size()];
		v.copyInto(lines);
		return lines;
	}

	static String stripComment(String line) {
		int i = line.indexOf('#');
		return i < 0 ? line : line.substring(0, i);
	}

	/** Words of a line, split at spaces and tabs. */
	static String[] tokens(String line) {
		Vector v = new Vector();
		int n = line.length();
		int i = 0;
		while (i < n) {
			while (i < n && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) {
				i++;
			}
			int s = i;
			while (i < n && line.charAt(i) != ' ' && line.charAt(i) != '\t') {
				i++;
			}
			if (i > s) {
				v.addElement(line.substring(s, i));
			}
		}
		String[] t = new String[v.size()];
		v.copyInto(t);
		return t;
	}

	/** A decimal or 0x-prefixed hexadecimal integer. */
	static int parseInt(String s) {
		if (s.startsWith("0x") || s.startsWith("0X")) {
			return Integer.parseInt(s.substring(2), 16);
		}
		return Integer.parseInt(s);
	}
}
