/*
 * Text metrics and wrapping, small drawing helpers, the draw state that the game screen checks,
 * random numbers, the reward sound and the SMS sending of the paid extras.
 */
import java.io.ByteArrayInputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class Draw {
	public static final int stateGame = 7;
	/** The player died; GameCanvasBase.onTick moves on to stateGameOver, which shows game over. */
	public static final int stateDying = 8;
	public static final int stateGameOver = 9;
	/** While a map loads; GameMenu.drawLoadingScreen draws only in this state. */
	public static final int LOADING_STATE = 10;

	public static Font font = null;
	public static int fontHeight = 0;
	public static int lineGap = 0;
	public static int padding = 0;
	/** The lines of the last wrapText. */
	public static String[] lines = new String[0];
	public static int frameIndex = 0;
	/** Index in GameStrings.soundFiles of the jingle of a granted reward. */
	public static int rewardSound = 1;

	private static int state = stateGame;
	private static Random random = new Random();

	public static int getState() {
		return state;
	}

	public static void setState(int s) {
		state = s;
	}

	public static void setFrame(int frame) {
		frameIndex = frame;
	}

	public static boolean isTouchDevice() {
		return false;
	}

	public static boolean isKeypadOnly() {
		return !isTouchDevice();
	}

	/** A number in [min, max); min when max is not above min. */
	public static int randomInt(int min, int max) {
		if (max <= min) {
			return min;
		}
		return min + (random.nextInt() & 0x7fffffff) % (max - min);
	}

	/** The text without its "[C:RRGGBB]" and "[/C]" colour tags. */
	public static String stripTags(String s) {
		StringBuffer out = new StringBuffer();
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '[') {
				int end = s.indexOf(']', i);
				if (end > 0 && (s.startsWith("[C:", i) || s.startsWith("[/C]", i))) {
					i = end + 1;
					continue;
				}
			}
			out.append(c);
			i++;
		}
		return out.toString();
	}

	/**
	 * Breaks the text into lines no wider than maxWidth, at spaces where it can; '|' and '\n'
	 * force a break. The lines are returned and kept in lines.
	 */
	public static String[] wrapText(String text, Font f, int maxWidth) {
		if (f == null) {
			f = font;
		}
		Vector out = new Vector();
		StringBuffer line = new StringBuffer();
		int i = 0;
		while (i <= text.length()) {
			char c = i < text.length() ? text.charAt(i) : '\n';
			if (c == '|' || c == '\n') {
				out.addElement(line.toString());
				line.setLength(0);
				i++;
				continue;
			}
			int end = i;
			while (end < text.length() && " |\n".indexOf(text.charAt(end)) < 0) {
				end++;
			}
			String word = text.substring(i, end);
			String joined = line.length() == 0 ? word : line.toString() + " " + word;
			if (f.stringWidth(stripTags(joined)) <= maxWidth) {
				line.setLength(0);
				line.append(joined);
			} else if (line.length() > 0) {
				out.addElement(line.toString());
				line.setLength(0);
				continue;
			} else {
				int cut = 1;
				while (cut < word.length() && f.stringWidth(stripTags(word.substring(0, cut + 1))) <= maxWidth) {
					cut++;
				}
				out.addElement(word.substring(0, cut));
				i += cut;
				continue;
			}
			i = end;
			if (i < text.length() && text.charAt(i) == ' ') {
				i++;
			}
		}
		lines = new String[out.size()];
		out.copyInto(lines);
		return lines;
	}

	public static void drawBox(Graphics g, int x, int y, int w, int h, int rgb) {
		g.setColor(rgb);
		g.fillRect(x, y, w, h);
	}

	public static void fillPanel(Graphics g, int x, int y, int w, int h) {
		drawBox(g, x, y, w, h, 0x1863ad);
	}

	/** The text in outlineColor at the eight one-pixel offsets, then in textColor on top. */
	public static void drawOutlinedText(Graphics g, String s, int x, int y, int anchor, int textColor, int outlineColor, int mode) {
		g.setColor(outlineColor);
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (dx != 0 || dy != 0) {
					g.drawString(s, x + dx, y + dy, anchor);
				}
			}
		}
		g.setColor(textColor);
		g.drawString(s, x, y, anchor);
	}

	/** The colour step/steps of the way from start to target, channel by channel. */
	public static int fadeColor(int target, int start, int step, int steps) {
		if (step <= 0) {
			return start;
		}
		if (step >= steps) {
			return target;
		}
		int color = 0;
		for (int shift = 0; shift <= 16; shift += 8) {
			int a = (start >> shift) & 0xff;
			int b = (target >> shift) & 0xff;
			color |= (a + (b - a) * step / steps) << shift;
		}
		return color;
	}

	/** Plays GameStrings.soundFiles[idx] once. */
	public static void playSound(int idx) {
		if (idx < 0 || idx >= GameStrings.soundFiles.length || GameMenu.volumeLevel == 0) {
			return;
		}
		String name = GameStrings.soundFiles[idx];
		byte[] data = ImageLoader.loadBytes(name, false);
		if (data == null) {
			return;
		}
		try {
			Player p = Manager.createPlayer(new ByteArrayInputStream(data), name.endsWith(".mid") ? "audio/midi" : "audio/x-wav");
			p.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Sends text as an SMS to number through the Wireless Messaging API; true once it is sent.
	 * Any failure, such as no SMS service on the device, gives false.
	 */
	public static boolean sendMessage(String text, String number) {
		MessageConnection conn = null;
		try {
			conn = (MessageConnection) Connector.open("sms://" + number);
			TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
			msg.setPayloadText(text);
			conn.send(msg);
			return true;
		} catch (Throwable t) {
			return false;
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
