// Stand-in für das Soundgerät (siehe GeraetAnbieter): was Lautsprecher und Mikrofon gemeinsam
// haben, Öffnen, Starten, Ereignisse, Steuerungen und der Takt in Echtzeit.
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

abstract class Leitung implements DataLine {
	private final Line.Info info;
	private final List<LineListener> hoerer = new CopyOnWriteArrayList<>();
	protected Control[] steuerung = new Control[0];
	protected AudioFormat format;
	protected volatile boolean offen, laeuft;
	private long frames, beginn, getaktet;

	Leitung(Line.Info info, AudioFormat format) {
		this.info = info;
		this.format = format;
	}

	/** Wird beim Öffnen gerufen, bevor OPEN gemeldet wird. */
	protected abstract void geoeffnet();

	/**
	 * The requested buffer size is ignored; getBufferSize always answers 4096.
	 */
	public void open(AudioFormat f, int puffer) { open(f); }

	public void open(AudioFormat f) {
		if (offen) return;
		format = f;
		frames = 0;
		offen = true;
		geoeffnet();
		melde(LineEvent.Type.OPEN);
	}

	public void open() { open(format); }

	public void close() {
		if (!offen) return;
		laeuft = false;
		offen = false;
		melde(LineEvent.Type.CLOSE);
	}

	public void start() {
		if (!offen || laeuft) return;
		beginn = 0;
		laeuft = true;
		melde(LineEvent.Type.START);
	}

	public void stop() {
		if (!laeuft) return;
		laeuft = false;
		melde(LineEvent.Type.STOP);
	}

	/** Wartet, bis n Bytes im Takt des Formats (Framerate mal Framegröße) vergangen sind. */
	protected void takt(int n) {
		if (beginn == 0) {
			beginn = System.nanoTime();
			getaktet = 0;
		}
		getaktet += n;
		frames += n / Math.max(1, format.getFrameSize());
		double rate = (double) format.getFrameRate() * format.getFrameSize();
		if (rate <= 0) return;
		long ziel = beginn + (long) (getaktet / rate * 1e9), warte;
		while (offen && (warte = ziel - System.nanoTime()) > 0) {
			try {
				Thread.sleep(Math.min(warte / 1000000 + 1, 20));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	private void melde(LineEvent.Type typ) {
		LineEvent e = new LineEvent(this, typ, frames);
		for (LineListener l : hoerer) l.update(e);
	}

	public void flush() { beginn = 0; }
	/**
	 * Returns at once, while DataLine.drain blocks until queued data is played; here write has
	 * already waited in takt.
	 */
	public void drain() {}
	public boolean isOpen() { return offen; }
	public boolean isRunning() { return laeuft; }
	public boolean isActive() { return laeuft; }
	public AudioFormat getFormat() { return format; }
	public int getBufferSize() { return 4096; }
	/**
	 * Always the full buffer, as if nothing were queued.
	 */
	public int available() { return getBufferSize(); }
	public int getFramePosition() { return (int) frames; }
	public long getLongFramePosition() { return frames; }
	public long getMicrosecondPosition() { return (long) (frames * 1e6 / format.getFrameRate()); }
	public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
	public Line.Info getLineInfo() { return info; }
	public Control[] getControls() { return steuerung.clone(); }

	public boolean isControlSupported(Control.Type t) {
		for (Control c : steuerung) if (c.getType().equals(t)) return true;
		return false;
	}

	public Control getControl(Control.Type t) {
		for (Control c : steuerung) if (c.getType().equals(t)) return c;
		throw new IllegalArgumentException("Keine Steuerung " + t);
	}

	public void addLineListener(LineListener l) { hoerer.add(l); }
	public void removeLineListener(LineListener l) { hoerer.remove(l); }
}
