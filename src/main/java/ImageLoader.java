/*
 * Loads images and raw resources from the jar root. A missing or broken resource gives null, so
 * one failed picture does not stop the rest of a batch.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class ImageLoader {
	public static void init() {
		ImageCache.clear();
	}

	/**
	 * Loads "/" + name. With cache set, the image is kept in ImageCache and served from there the
	 * next time; the two trailing arguments are unused.
	 */
	public static Image load(String name, boolean cache, int a, int b) {
		Image img = cache ? ImageCache.get(name) : null;
		if (img != null) {
			return img;
		}
		try {
			img = Image.createImage("/" + name);
		} catch (Exception e) {
			return null;
		}
		if (cache) {
			ImageCache.put(name, img);
		}
		return img;
	}

	/**
	 * Returns the bytes of the resource "/" + name, or null when it is missing.
	 */
	public static byte[] loadBytes(String name, boolean cache) {
		InputStream in = ImageLoader.class.getResourceAsStream("/" + name);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}
}
