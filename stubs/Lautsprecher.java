// Stand-in für das Soundgerät (siehe GeraetAnbieter): der Lautsprecher. Nimmt die Bytes im Takt
// des Formats an und hängt sie an die Datei, die die Systemeigenschaft stubs.lautsprecher nennt.
import java.io.FileOutputStream;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

class Lautsprecher extends Leitung implements SourceDataLine {
	private String datei;

	Lautsprecher(Line.Info info, AudioFormat format) {
		super(info, format);
		steuerung = new FloatControl[] {new FloatControl(FloatControl.Type.MASTER_GAIN, -80f, 6.0206f, 0.01f, -1, 0f, "dB") {}};
	}

	@Override
	protected void geoeffnet() {
		datei = System.getProperty("stubs.lautsprecher");
	}

	/**
	 * Unlike SourceDataLine, a length of no whole frames is accepted.
	 */
	public int write(byte[] b, int off, int len) {
		if (!offen) return 0;
		takt(len);
		if (datei != null) {
			try (FileOutputStream aus = new FileOutputStream(datei, true)) {
				aus.write(b, off, len);
			} catch (IOException e) {
				System.err.println(e.getMessage());
			}
		}
		return len;
	}
}
