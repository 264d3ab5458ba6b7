/*
 * Checks Play, Rec and Audio against the sound device from stubs, which appends played bytes to
 * the file named by the property stubs.lautsprecher; the recording test expects its result to
 * start with the samples of the WAV named by stubs.mikrofon. wav writes test files of 16-bit
 * stereo at 44.1 kHz, so each frame is 4 bytes. Because that device plays in real time, results
 * are awaited by file length rather than read at once.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.FloatControl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Ton über Audio, Play und Rec (JOBS 10), mit dem Stand-in aus stubs/ als Soundgerät. Ein
 * AudioClip erreicht es unter Java 17 nicht (JDK-8279673), daher hier nur sein Platz in Audio.
 */
class TonTest {
	/**
	 * 16 bits times 2 channels make 4 bytes per frame, 176400 bytes per second.
	 */
	static final AudioFormat CD = new AudioFormat(44100f, 16, 2, true, false);
	@TempDir
	Path ordner;

	/** Schreibt eine kurze WAV mit n Samplebytes und gibt diese Bytes zurück. */
	static byte[] wav(File f, int n) throws Exception {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) b[i] = (byte) (i % 7 - 3);
		// The frame count is n/4: 40000 bytes give 10000 frames.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(b), CD, n / 4), AudioFileFormat.Type.WAVE, f);
		return b;
	}

	/** Lenkt den Lautsprecher in eine neue Datei und gibt sie zurück. */
	private Path lautsprecher(String name) {
		Path f = ordner.resolve(name);
		// The speaker reads this property when its line is opened, so it must be set before
		// playing starts.
		System.setProperty("stubs.lautsprecher", f.toString());
		return f;
	}

	private static void gespielt(Path f, byte[] b) {
		// Playback is paced in real time: 40000 bytes at 176400 bytes/s take about 0.23 s.
		SpielHilfe.warte(() -> f.toFile().length() == b.length, "Lautsprecher " + f);
		assertArrayEquals(b, lies(f));
	}

	private static byte[] lies(Path f) {
		try {
			return Files.readAllBytes(f);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static List<Integer> liste(byte[] b) {
		List<Integer> l = new ArrayList<>();
		for (byte x : b) l.add((int) x);
		return l;
	}

	@Test
	void playMitGain() throws Exception {
		File f = ordner.resolve("ton.wav").toFile();
		byte[] b = wav(f, 40000);
		Path aus = lautsprecher("play.raw");
		Play p = new Play();
		// A gain set before play must reach the line's MASTER_GAIN control.
		p.sollGain = -10;
		p.play(f.getAbsolutePath());
		assertEquals(liste(b), p.b);
		assertEquals(-10, p.getGain());
		assertEquals(-10f, ((FloatControl) p.line.getControl(FloatControl.Type.MASTER_GAIN)).getValue());
		gespielt(aus, b);

		// zweimal PLAY auf einem Objekt: beide Dateien, eine nach der anderen
		File g = ordner.resolve("ton2.wav").toFile();
		byte[] c = wav(g, 8820);
		Path aus2 = lautsprecher("PLAY.raw");
		Play p2 = new Play();
		p2.PLAY(f.getAbsolutePath());
		p2.PLAY(g.getAbsolutePath());
		// Done when both files' bytes are in p2.b and the line is closed again.
		SpielHilfe.warte(() -> p2.b.size() == b.length + c.length && !p2.line.isOpen(), "PLAY fertig");
		ByteBuffer bc = ByteBuffer.allocate(b.length + c.length).put(b).put(c), cb = ByteBuffer.allocate(b.length + c.length).put(c).put(b);
		// Either order is accepted; the test only requires one file after the other, not which
		// comes first.
		byte[] folge = p2.b.equals(liste(bc.array())) ? bc.array() : cb.array();
		assertEquals(liste(folge), p2.b);
		gespielt(aus2, folge);
	}

	@Test
	void fehlenderClipBelegtSeinenPlatz() {
		Audio a = new Audio();
		a.add("fehlt.wav");
		a.add("fehlt/auch.wav");
		// Each add keeps a slot even when the clip cannot be loaded, so indices of later clips
		// stay in step.
		assertEquals(2, a.clip.length);
	}

	@Test
	void aufnahme() throws Exception {
		File mikro = ordner.resolve("mikro.wav").toFile();
		byte[] b = wav(mikro, 8820);
		System.setProperty("stubs.mikrofon", mikro.toString());
		File f = ordner.resolve("aufnahme.wav").toFile();
		Rec r = new Rec();
		r.preStart(f.toString());
		r.start();
		// About 300 ms at 176400 bytes/s is far more than the 8820 bytes of the microphone file,
		// so only the prefix is compared.
		Thread.sleep(300);
		r.stopRecording();
		// fertig, sobald AudioSystem.write die RIFF-Länge nachgetragen hat
		SpielHilfe.warte(() -> {
			byte[] kopf = lies(f.toPath());
			// The RIFF header keeps the file length minus 8 as a little-endian int at byte 4.
			return kopf.length > 8 && ByteBuffer.wrap(kopf, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() == kopf.length - 8;
		}, "WAV geschrieben");
		try (AudioInputStream in = AudioSystem.getAudioInputStream(f)) {
			AudioFormat fo = in.getFormat();
			assertEquals(44100f, fo.getSampleRate());
			assertEquals(16, fo.getSampleSizeInBits());
			assertEquals(2, fo.getChannels());
			byte[] daten = in.readAllBytes();
			assertArrayEquals(b, Arrays.copyOf(daten, b.length));
		}
	}
}
