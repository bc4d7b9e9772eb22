/*
 * Serves one mixer through the sampled-sound provider interface, and the device object is also its
 * only source line. Each write sleeps as long as the bytes would take to play in the line's format
 * and adds to a frame count, which the position queries read back. There are no controls, no
 * target lines and no synchronisation.
 */
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for a sound card in the tests: a mixer whose one output line takes the sound and
 * drops it, at the pace a card would play it. The machines that run the tests have no sound
 * device, and without one MicroEmulator cannot create the game's MIDI player.
 */
public class NullSoundDevice extends MixerProvider {
	private static final Mixer.Info INFO = new Mixer.Info("null", "tests", "drops the sound", "1") {
	};
	/**
	 * 44.1 kHz, 16-bit, two channels, signed, little-endian: a frame is 4 bytes and 44100 frames
	 * make one second.
	 */
	private static final AudioFormat FORMAT = new AudioFormat(44100, 16, 2, true, false);
	private static final DataLine.Info LINE = new DataLine.Info(SourceDataLine.class, FORMAT);

	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] {INFO};
	}

	public Mixer getMixer(Mixer.Info info) {
		// A null info is answered too, so a request for the default mixer gets a device. Any other
		// info gets null.
		return info == null || info == INFO ? new Device() : null;
	}

	/**
	 * One class acts as both mixer and line; open, running and the frame count belong to each
	 * instance.
	 */
	static class Device implements Mixer, SourceDataLine {
		private AudioFormat format = FORMAT;
		private boolean open, running;
		private long frames;

		public Mixer.Info getMixerInfo() {
			return INFO;
		}

		public Line.Info[] getSourceLineInfo() {
			return new Line.Info[] {LINE};
		}

		public Line.Info[] getTargetLineInfo() {
			return new Line.Info[0];
		}

		public Line.Info[] getSourceLineInfo(Line.Info info) {
			return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
		}

		public Line.Info[] getTargetLineInfo(Line.Info info) {
			return new Line.Info[0];
		}

		public boolean isLineSupported(Line.Info info) {
			// SourceDataLine is a subtype of Line and DataLine, so requests for any of those three
			// classes pass, while a TargetDataLine request does not.
			return info.getLineClass().isAssignableFrom(SourceDataLine.class);
		}

		public Line getLine(Line.Info info) {
			// Each call returns a fresh, unopened device whatever the info, and none is kept, so
			// getSourceLines stays empty.
			return new Device();
		}

		public int getMaxLines(Line.Info info) {
			// -1 is AudioSystem.NOT_SPECIFIED, meaning no stated limit on lines.
			return -1;
		}

		public Line[] getSourceLines() {
			return new Line[0];
		}

		public Line[] getTargetLines() {
			return new Line[0];
		}

		public void synchronize(Line[] lines, boolean maintainSync) {
		}

		public void unsynchronize(Line[] lines) {
		}

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
			return false;
		}

		public Line.Info getLineInfo() {
			return LINE;
		}

		public void open() {
			open = true;
		}

		public void open(AudioFormat f) {
			// The format given at open replaces the default, so frame size and rate for write and
			// positions come from it.
			format = f;
			open = true;
		}

		public void open(AudioFormat f, int bufferSize) {
			open(f);
		}

		public void close() {
			open = running = false;
		}

		public boolean isOpen() {
			return open;
		}

		public Control[] getControls() {
			return new Control[0];
		}

		public boolean isControlSupported(Control.Type type) {
			return false;
		}

		public Control getControl(Control.Type type) {
			throw new IllegalArgumentException("no controls");
		}

		public void addLineListener(LineListener listener) {
		}

		public void removeLineListener(LineListener listener) {
		}

		/** Takes the bytes and waits as long as they would take to play. */
		public int write(byte[] b, int off, int len) {
			// Example at the default format: 17640 bytes / 4 = 4410 frames, and 4410 * 1000 /
			// 44100 gives a 100 ms sleep. A trailing partial frame is not counted, but all of len
			// is reported written.
			int n = len / format.getFrameSize();
			frames += n;
			try {
				Thread.sleep((long) (n * 1000 / format.getFrameRate()));
			} catch (InterruptedException e) {
			}
			return len;
		}

		public void drain() {
		}

		public void flush() {
		}

		public void start() {
			running = true;
		}

		public void stop() {
			running = false;
		}

		public boolean isRunning() {
			return running;
		}

		public boolean isActive() {
			return running;
		}

		public AudioFormat getFormat() {
			return format;
		}

		public int getBufferSize() {
			// Buffer size and available() are both a fixed 4096, so a writer checking available()
			// always sees room.
			return 4096;
		}

		public int available() {
			return 4096;
		}

		public int getFramePosition() {
			return (int) frames;
		}

		public long getLongFramePosition() {
			return frames;
		}

		public long getMicrosecondPosition() {
			// Frames become microseconds at the frame rate: 44100 frames at 44.1 kHz give 1000000.
			return (long) (frames * 1000000 / format.getFrameRate());
		}

		public float getLevel() {
			return 0;
		}
	}
}
