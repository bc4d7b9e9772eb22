import java.lang.reflect.Field;
import java.util.Random;

/**
 * Test-side dice for Draw.randomInt: after always(r) every draw takes the raw value r, so
 * randomInt(min, max) gives min + r % (max - min); off() brings back real random numbers.
 */
public class Rolls extends Random {
	private final int raw;

	private Rolls(int raw) {
		this.raw = raw;
	}

	public int nextInt() {
		return raw;
	}

	public static void always(int raw) throws Exception {
		set(new Rolls(raw));
	}

	public static void off() throws Exception {
		set(new Random());
	}

	private static void set(Random r) throws Exception {
		Field f = Draw.class.getDeclaredField("random");
		f.setAccessible(true);
		f.set(null, r);
	}
}
