// Stand-in für das Soundgerät (siehe GeraetAnbieter): das Mikrofon. Gibt im Takt des Formats die
// Samplebytes der WAV-Datei, die die Systemeigenschaft stubs.mikrofon nennt, danach Stille;
// nach dem Schließen -1.
import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.TargetDataLine;

class Mikrofon extends Leitung implements TargetDataLine {
	private byte[] daten = new byte[0];
	private int pos;

	Mikrofon(Line.Info info, AudioFormat format) {
		super(info, format);
	}

	@Override
	protected void geoeffnet() {
		pos = 0;
		daten = new byte[0];
		String wav = System.getProperty("stubs.mikrofon");
		if (wav == null) return;
		try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(wav))) {
			daten = in.readAllBytes();
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}

	/**
	 * Any len is accepted here, unlike Java Sound, which rejects partial frames.
	 */
	public int read(byte[] b, int off, int len) {
		if (!offen) return -1;
		takt(len);
		for (int i = 0; i < len; i++) b[off + i] = pos < daten.length ? daten[pos++] : 0;
		return len;
	}
}
