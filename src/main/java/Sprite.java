import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An actor of the world: one slot of GameEngine's pool (Creature extends it). The position is the
 * foot anchor in world pixels. The animation state (action, phase = step in the action, stage =
 * tick in the step, ready = the last step has elapsed) advances one tick per update(). Movement
 * input lives in the middle bits of flags and is applied by GameEngine before update().
 */
public class Sprite {
	/** Input bits of flags: 0x800 walk, 0xC00 fast, 0x100..0x300 knock-back, 0x1000 projectile. */
	public static final int INPUT = 0x1f00;
	/** Set by the engine when the last move was stopped by the map. */
	public static final int BLOCKED = 0x4000;
	/** Attribute: painted before the depth-sorted sprites (ground decal). */
	public static final int GROUND = 0x10;
	/** Attribute: painted after the depth-sorted sprites (screen effect). */
	public static final int OVERLAY = 0x8000;

	public int x;
	public int y;
	/** Index into GameEngine.animations, a negative special type (-2..-8), or -1 for a free slot. */
	public int type = -1;
	/** Row of Screen.creatureStats. */
	public byte typeId;
	public int action;
	public int phase;
	public int stage;
	public boolean ready;
	public int state;
	public int flags;
	public int health = 1;
	public int maxHealth = 1;
	/** Walking speed in pixels per tick. */
	public int speed = 4;
	/** Body box (left, top, right, bottom) relative to the anchor, used by checkRange. */
	public int[] bodyBox = {-8, -16, 8, 0};
	/** Vertical draw offset of the animation. */
	public int offsetY;
	/** Ticks a monster waits before it acts again. */
	public int waitTime;
	public boolean visible = true;
	public boolean alive;
	/** The animation drawn for this sprite, GameEngine.animations[animIndex]. */
	public Animation anim;
	public int animIndex = -1;
	/** An effect sprite that belongs to this one (the stun stars); freed with it. */
	public Sprite carried;
	/** Counts handleEvent calls of the scripted boss. */
	public int actionCount;

	// engine state
	byte dir = 4;
	/** Behaviour code passed to handleEvent: 1 monster, 2 summoned monster, 100 boss; else none. */
	int ai = -1;
	/** Trigger code: -1 none, 0..99 performAction, 100+n story script n, 200+k map exit k. */
	int link = -1;
	/** Index of the map record that spawned this sprite, or -1. */
	int record = -1;
	/** Whether the player overlapped this trigger on the last frame. */
	boolean touching;
	// monster ranges from setRanges: sight radius, attack reach (pixels), rest after an attack (ticks)
	int sight = 112;
	int reach = 30;
	int rest = 20;
	private Image shadow;
	private int shadowColor;
	private boolean hasShadow;

	/** Fills a free slot; GameEngine.spawnActor calls initStats afterwards. */
	void spawn(int ai, int link, int type, int action, int dir, int flags, int statsRow, int x, int y) {
		this.ai = ai;
		this.link = link;
		this.type = type;
		this.typeId = (byte) statsRow;
		this.dir = (byte) (dir & 7);
		this.flags = flags & 0xffff & ~(INPUT | BLOCKED);
		this.x = x;
		this.y = y;
		alive = true;
		visible = true;
		offsetY = 0;
		speed = 4;
		health = 1;
		maxHealth = 1;
		waitTime = 0;
		state = 0;
		actionCount = 0;
		record = -1;
		touching = false;
		sight = 112;
		reach = 30;
		rest = 20;
		shadow = null;
		hasShadow = false;
		carried = null;
		bodyBox[0] = -8;
		bodyBox[1] = -16;
		bodyBox[2] = 8;
		bodyBox[3] = 0;
		animIndex = type;
		anim = type >= 0 && type < GameEngine.animations.length ? GameEngine.animations[type] : null;
		setAction(action, true);
	}

	/** Advances the animation by one tick. */
	public void update() {
		Animation a = anim;
		int act = animAction();
		int n = a == null ? 0 : a.stepCount(act);
		if (n == 0) {
			phase = 0;
			stage = 0;
			ready = true;
			return;
		}
		if (phase < 0 || phase >= n) {
			phase = 0;
			stage = 0;
		}
		stage++;
		if (stage >= a.ticksAt(act, phase)) {
			stage = 0;
			phase++;
			if (phase >= n) {
				phase = 0;
				ready = true;
			}
		}
	}

	/** Draws the shadow and the current frame. */
	public void paint(Graphics g) {
		if (!visible || type < 0) {
			return;
		}
		int sx = drawX();
		int sy = drawY();
		g.setClip(0, 0, Screen.width, Screen.height);
		if (shadow != null) {
			g.drawImage(shadow, sx, sy, Graphics.HCENTER | Graphics.VCENTER);
		} else if (hasShadow) {
			// no shadow image: a small ellipse in the shadow colour
			g.setColor(shadowColor & 0xffffff);
			g.fillArc(sx - 6, sy - 2, 12, 4, 0, 360);
		}
		Animation a = anim;
		if (a != null) {
			int act = animAction();
			int n = a.stepCount(act);
			if (n > 0) {
				a.drawFrame(g, a.frameAt(act, phase < n ? phase : 0), sx, sy + offsetY, dir >= 5, false);
			}
		}
	}

	/** Second paint pass, over all sprites (bars, numbers); Creature draws them. */
	public void paintStatus(Graphics g) {
	}

	/**
	 * Runs the behaviour `event` once per tick, after update(). Codes 1 and 2 are the melee monster
	 * (2 always knows where the player is); Creature adds the attack hits and the boss (100).
	 * States: 0 start, 1 chase, 2 attack, 5/6/7 hurt (set by GameMenu), 8 dying, 9 stunned.
	 */
	public void handleEvent(byte event) {
		if ((event != 1 && event != 2) || !isCombatType()) {
			return;
		}
		Sprite p = GameEngine.player;
		switch (state) {
		case 0:
			setState(1);
			setInput(0);
			chooseAction(0);
			waitTime = Draw.randomInt(0, rest);
			break;
		case 1:
			if (waitTime > 0) {
				waitTime--;
				setInput(0);
				chooseAction(0);
				break;
			}
			int dx = p.x - x;
			int dy = p.y - y;
			int ax = Math.abs(dx);
			int ay = Math.abs(dy);
			boolean aware = p.alive && p.health > 0 && p.action != 39
					&& (event == 2 || (ax <= sight && ay <= sight));
			if (!aware) {
				setInput(0);
				chooseAction(0);
			} else if (ax <= reach && ay <= reach) {
				face(dx, dy, true);
				setInput(0);
				if (!GameEngine.isBusy()) {
					setState(2);
					chooseAction(3 + Draw.randomInt(0, 3));
				}
			} else {
				// along the longer axis; after a blocked step, along the other one
				face(dx, dy, (flags & BLOCKED) == 0 || ax == 0 || ay == 0);
				chooseAction(1);
				setInput(0x800);
			}
			break;
		case 2:
			setInput(0);
			if (ready) {
				setState(1);
				chooseAction(0);
				waitTime = rest;
			}
			break;
		case 5:
		case 6:
		case 7:
			setInput(0);
			if (ready) {
				if (health <= 0) {
					setState(8);
					chooseAction(9);
				} else {
					setState(1);
					chooseAction(0);
				}
			}
			break;
		case 9:
			setInput(0);
			break;
		}
	}

	/** Frees the slot. Creature also frees `carried`, so it is left for it here. */
	public void reset() {
		alive = false;
		type = -1;
		action = 0;
		phase = 0;
		stage = 0;
		ready = false;
		state = 0;
		flags = 0;
		offsetY = 0;
		waitTime = 0;
		ai = -1;
		link = -1;
		record = -1;
		touching = false;
		anim = null;
		animIndex = -1;
	}

	/** Drops the image this sprite holds (the shadow), when the game screen is torn down. */
	public void release() {
		shadow = null;
		hasShadow = false;
	}

	// hooks that Creature implements
	public void initStats() {
	}

	public boolean isCombatType() {
		return false;
	}

	/** Behaviour step to animation (0 idle, 1 walk, 3..5 attacks, 6..8 hurt, 9 die); Creature implements it. */
	public void chooseAction(int step) {
	}

	/** Trigger code fired when the player touches this sprite. */
	public void performAction(byte code) {
	}

	/** Called when control returns to the sprite (area entered). */
	public void wakeUp() {
	}

	/** Starts animation a; without force an already running a is left alone. */
	public void setAction(int a, boolean force) {
		if (!force && a == action) {
			return;
		}
		action = a;
		phase = 0;
		stage = 0;
		ready = false;
	}

	public void setState(int s) {
		state = s;
	}

	/** Clears behaviour state and movement (the player after its death animation). */
	public void resetState() {
		state = 0;
		waitTime = 0;
		setInput(0);
	}

	/** Sets the movement input; keeps the blocked bit and the attribute bits. */
	public void setInput(int input) {
		flags = (flags & ~INPUT) | (input & INPUT);
	}

	public byte getDirection() {
		return dir;
	}

	public void setFacing(byte d) {
		dir = (byte) (d & 7);
	}

	/** Turns toward s. */
	public void faceToward(Sprite s) {
		face(s.x - x, s.y - y, true);
	}

	/** Adds d to health, clamped to 0..maxHealth. */
	public void changeHp(int d) {
		health += d;
		if (health > maxHealth) {
			health = maxHealth;
		}
		if (health < 0) {
			health = 0;
		}
	}

	/** Whether s's anchor is within r pixels on both axes. */
	public boolean isInRange(Sprite s, int r) {
		return Math.abs(s.x - x) <= r && Math.abs(s.y - y) <= r;
	}

	/** Whether this body box grown by m overlaps s's body box. */
	public boolean checkRange(Sprite s, int m) {
		return x + bodyBox[0] - m < s.x + s.bodyBox[2] && s.x + s.bodyBox[0] < x + bodyBox[2] + m
				&& y + bodyBox[1] - m < s.y + s.bodyBox[3] && s.y + s.bodyBox[1] < y + bodyBox[3] + m;
	}

	/**
	 * Whether s's anchor lies in the w by h box whose centre is ahead of this sprite: fx pixels when
	 * facing left or right, fy pixels when facing up or down.
	 */
	public boolean isInArea(Sprite s, int w, int fx, int h, int fy) {
		int cx = x;
		int cy = y;
		if (dir == 0) {
			cy -= fy;
		} else if (dir == 4) {
			cy += fy;
		} else if (dir == 2) {
			cx += fx;
		} else if (dir == 6) {
			cx -= fx;
		}
		return Math.abs(s.x - cx) <= w >> 1 && Math.abs(s.y - cy) <= h >> 1;
	}

	/** Monster ranges: sight radius, attack reach, rest ticks after an attack. */
	public void setRanges(int sight, int reach, int rest) {
		this.sight = sight;
		this.reach = reach;
		this.rest = rest;
	}

	/** The shadow drawn under the sprite; color (ARGB) is used when img is null. */
	public void setShadow(Image img, int color) {
		shadow = img;
		shadowColor = color;
		hasShadow = true;
	}

	/** Screen position of the anchor. */
	public int drawX() {
		return x - GameEngine.getCameraX();
	}

	public int drawY() {
		return y - GameEngine.getCameraY();
	}

	/** The .ani action shown: action plus the direction variant when the animation has three. */
	int animAction() {
		Animation a = anim;
		if (a != null && a.dirs == 3) {
			int v = dir == 4 ? 0 : (dir == 0 ? 1 : 2);
			if (action + v < a.actionCount()) {
				return action + v;
			}
		}
		return action;
	}

	/** Faces along the longer axis of (dx, dy), or the shorter one when major is false. */
	private void face(int dx, int dy, boolean major) {
		boolean horizontal = Math.abs(dx) > Math.abs(dy);
		if (!major) {
			horizontal = !horizontal;
		}
		if (horizontal) {
			dir = (byte) (dx > 0 ? 2 : 6);
		} else {
			dir = (byte) (dy > 0 ? 4 : 0);
		}
	}
}
