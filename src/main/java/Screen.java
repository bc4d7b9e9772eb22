/*
 * The screen constants that GameMenu.initGame sets, and the numeric tables of the resource l9.pro:
 * creature stats (10 a row), equipment stats (9 an equipment id), card stats (3 a card id) and
 * equipment prices.
 */
import java.io.InputStream;

public class Screen {
	public static int width = 240;
	public static int height = 320;
	/** Key codes of the left and right soft keys. */
	public static int leftSoftKey = -6;
	public static int rightSoftKey = -7;
	public static int topInset = 0;
	public static int screenFlags = 0;
	public static boolean fullscreen = true;
	public static boolean fastPaint = false;
	public static boolean hasDirectGraphics = false;
	/** Pixels a map tile. */
	public static int tileSize = 16;
	public static String imageSuffix = ".png";
	/** Passed to ImageLoader as its cache flag. */
	public static boolean cacheImages = true;

	/**
	 * Rows of 10: max HP, attack, defence, accuracy, element 0-3, level, speed, max gold, card
	 * drop or -1, equipment base or -1.
	 */
	public static short[] creatureStats = new short[0];
	/**
	 * Rows of 9 for each equipment id: slot 0-4, attack, defence, agility, crit, crit bonus, life,
	 * max energy, sockets 0-3.
	 */
	public static short[] equipStats = new short[0];
	/** Rows of 3 for each card id: category, value, price. */
	public static short[] gemStats = new short[0];
	/** The price of each equipment id. */
	public static short[] equipPrices = new short[0];

	public static void setScreenFlags(int flags) {
		screenFlags = flags;
	}

	public static void setSize(int w, int h) {
		width = w;
		height = h;
	}

	public static int cardType(int id) {
		return gemStats[id * 3];
	}

	public static int equipSlot(int id) {
		return equipStats[id * 9];
	}

	/**
	 * Reads the tables from the text resource: whitespace-separated integers, '#' to the end of a
	 * line is a comment. Each table is its row count followed by its rows.
	 */
	public static void loadResource(String name) {
		InputStream in = Screen.class.getResourceAsStream("/" + name);
		if (in == null) {
			return;
		}
		try {
			creatureStats = readTable(in, 10);
			equipStats = readTable(in, 9);
			gemStats = readTable(in, 3);
			equipPrices = readTable(in, 1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	private static short[] readTable(InputStream in, int columns) throws Exception {
		int rows = readInt(in);
		short[] table = new short[rows * columns];
		for (int i = 0; i < table.length; i++) {
			table[i] = (short) readInt(in);
		}
		return table;
	}

	private static int readInt(InputStream in) throws Exception {
		int c = in.read();
		while (c == '#' || c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == ',') {
			if (c == '#') {
				while (c != '\n' && c != -1) {
					c = in.read();
				}
			}
			c = in.read();
		}
		if (c == -1) {
			throw new Exception("l9.pro ends early");
		}
		boolean negative = c == '-';
		if (negative) {
			c = in.read();
		}
		int value = 0;
		while (c >= '0' && c <= '9') {
			value = value * 10 + (c - '0');
			c = in.read();
		}
		return negative ? -value : value;
	}
}
