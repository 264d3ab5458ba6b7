// Stand-in für das Soundgerät, das diesen Rechnern fehlt: ein Java-Sound-Mixer mit Lautsprecher
// (SourceDataLine) und Mikrofon (TargetDataLine), gefunden über META-INF/services. Nur für Tests
// und Probeläufe auf dem Klassenpfad, nie im Spiel selbst.
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class GeraetAnbieter extends MixerProvider {
	private static final Mixer MIXER = new GeraetMixer();

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] {MIXER.getMixerInfo()};
	}

	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (MIXER.getMixerInfo().equals(info)) return MIXER;
		throw new IllegalArgumentException("Unbekannter Mixer: " + info);
	}
}

/** Der Mixer: gibt für jedes PCM-Format einen neuen Lautsprecher oder ein neues Mikrofon. */
class GeraetMixer implements Mixer {
	private static final AudioFormat PCM = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false);
	private final Mixer.Info info = new Mixer.Info("Stand-in Soundgerät", "stubs", "Lautsprecher und Mikrofon als Ersatz", "1.0") {};
	private final Line.Info lautsprecher = new DataLine.Info(SourceDataLine.class, PCM);
	private final Line.Info mikrofon = new DataLine.Info(TargetDataLine.class, PCM);

	public Mixer.Info getMixerInfo() { return info; }
	public Line.Info[] getSourceLineInfo() { return new Line.Info[] {lautsprecher}; }
	public Line.Info[] getTargetLineInfo() { return new Line.Info[] {mikrofon}; }
	public Line.Info[] getSourceLineInfo(Line.Info i) { return i.getLineClass() == SourceDataLine.class ? getSourceLineInfo() : new Line.Info[0]; }
	public Line.Info[] getTargetLineInfo(Line.Info i) { return i.getLineClass() == TargetDataLine.class ? getTargetLineInfo() : new Line.Info[0]; }

	/** Nur SourceDataLine und TargetDataLine, und nur mit PCM-Formaten (kein Clip, keine Ports). */
	public boolean isLineSupported(Line.Info i) {
		if (i.getLineClass() != SourceDataLine.class && i.getLineClass() != TargetDataLine.class) return false;
		if (i instanceof DataLine.Info) {
			for (AudioFormat f : ((DataLine.Info) i).getFormats()) {
				if (!f.getEncoding().equals(AudioFormat.Encoding.PCM_SIGNED) && !f.getEncoding().equals(AudioFormat.Encoding.PCM_UNSIGNED)) return false;
			}
		}
		return true;
	}

	public Line getLine(Line.Info i) {
		if (!isLineSupported(i)) throw new IllegalArgumentException("Nicht unterstützt: " + i);
		AudioFormat[] f = i instanceof DataLine.Info ? ((DataLine.Info) i).getFormats() : new AudioFormat[0];
		AudioFormat format = f.length > 0 ? f[0] : new AudioFormat(44100f, 16, 2, true, false);
		return i.getLineClass() == SourceDataLine.class ? new Lautsprecher(lautsprecher, format) : new Mikrofon(mikrofon, format);
	}

	public int getMaxLines(Line.Info i) { return isLineSupported(i) ? AudioSystem.NOT_SPECIFIED : 0; }
	/**
	 * Always empty here, even while lines from getLine are open; a Mixer normally lists the lines
	 * currently open on it.
	 */
	public Line[] getSourceLines() { return new Line[0]; }
	public Line[] getTargetLines() { return new Line[0]; }
	public void synchronize(Line[] l, boolean b) { throw new IllegalArgumentException("Keine Synchronisation"); }
	public void unsynchronize(Line[] l) { throw new IllegalArgumentException("Keine Synchronisation"); }
	public boolean isSynchronizationSupported(Line[] l, boolean b) { return false; }
	public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
	/**
	 * open and close do nothing and isOpen is always true, whereas a Mixer normally reports closed
	 * until opened.
	 */
	public void open() {}
	public void close() {}
	public boolean isOpen() { return true; }
	public Control[] getControls() { return new Control[0]; }
	public boolean isControlSupported(Control.Type t) { return false; }
	public Control getControl(Control.Type t) { throw new IllegalArgumentException("Keine Steuerung " + t); }
	public void addLineListener(LineListener l) {}
	public void removeLineListener(LineListener l) {}
}
