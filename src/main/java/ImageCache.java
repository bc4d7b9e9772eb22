/*
 * Images kept by name between scenes: ImageLoader fills it for shared sheets, and GameMenu stores
 * the equipped weapon picture under "s0".
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class ImageCache {
	private static Hashtable images = new Hashtable();

	public static void put(String name, Image img) {
		if (img == null) {
			images.remove(name);
		} else {
			images.put(name, img);
		}
	}

	public static Image get(String name) {
		return (Image) images.get(name);
	}

	public static void clear() {
		images.clear();
	}
}
