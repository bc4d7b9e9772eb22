/**
 * The player's props package: a fixed row of slots, each holding one item id and a stack count.
 * Only the first size() slots are usable; the paid "large props package" raises that number with
 * setUsable(30) and keeps what the package holds. An emptied slot stays empty (-1) where it is, so
 * slot indexes collected before a removal stay valid.
 */
public final class CardDeck {

	/** Largest stack in one slot; drawDeckSlot prints two digits at most. */
	private static final int MAX_STACK = 99;

	/** Item id per slot, -1 for an empty slot. */
	private final byte[] ids;
	private final byte[] counts;
	private int usable;

	public CardDeck(int capacity, int usable) {
		ids = new byte[capacity];
		counts = new byte[capacity];
		clear();
		setUsable(usable);
	}

	/**
	 * Adds one item: onto a stack of the same id, else into the first empty usable slot. Returns
	 * false when neither exists.
	 */
	public boolean add(int id) {
		int free = -1;
		for (int i = 0; i < usable; i++) {
			if (ids[i] == id && counts[i] < MAX_STACK) {
				counts[i]++;
				return true;
			}
			if (free == -1 && ids[i] == -1) {
				free = i;
			}
		}
		if (free == -1) {
			return false;
		}
		ids[free] = (byte) id;
		counts[free] = 1;
		return true;
	}

	/** Takes one item off the slot; a slot that reaches 0 becomes empty, and nothing shifts. */
	public void remove(int slot) {
		if (get(slot) != -1 && --counts[slot] <= 0) {
			ids[slot] = -1;
			counts[slot] = 0;
		}
	}

	/** Sets the number of usable slots (clamped to the capacity) and keeps the contents. */
	public void setUsable(int usable) {
		this.usable = usable < 0 ? 0 : (usable > ids.length ? ids.length : usable);
	}

	public void clear() {
		for (int i = 0; i < ids.length; i++) {
			ids[i] = -1;
			counts[i] = 0;
		}
	}

	/** Item id in a slot, or -1 for an empty or out-of-range slot. */
	public int get(int slot) {
		return slot < 0 || slot >= usable ? -1 : ids[slot];
	}

	public int cardCount(int slot) {
		return get(slot) == -1 ? 0 : counts[slot];
	}

	/** First usable slot holding id, or -1. */
	public int findCard(int id) {
		for (int i = 0; i < usable; i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/** The number of usable slots, i.e. the slot range to scan. */
	public int size() {
		return usable;
	}

	/** [capacity] then [id, count] per slot; id -1 is an empty slot. */
	public byte[] toBytes() {
		byte[] data = new byte[1 + ids.length * 2];
		data[0] = (byte) ids.length;
		for (int i = 0; i < ids.length; i++) {
			data[1 + i * 2] = ids[i];
			data[2 + i * 2] = counts[i];
		}
		return data;
	}

	/**
	 * Refills the slots from toBytes output and keeps the usable count set before. A short, long
	 * or null array is accepted: missing slots stay empty, extra ones are ignored.
	 */
	public void fromBytes(byte[] data) {
		clear();
		if (data == null || data.length == 0) {
			return;
		}
		for (int i = 0; i < data[0] && i < ids.length && 2 + i * 2 < data.length; i++) {
			if (data[1 + i * 2] >= 0 && data[2 + i * 2] > 0) {
				ids[i] = data[1 + i * 2];
				counts[i] = data[2 + i * 2];
			}
		}
	}
}
