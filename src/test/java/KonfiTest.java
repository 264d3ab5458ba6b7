/*
 * Checks that Konfi writes string and int entries to a file and reads them back over earlier
 * values, that loading and saving give false without a usable file, that with JAR set it reads a
 * file from the classpath but cannot save there, and that Datei creates a folder or file only when
 * it does not exist yet.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Einstellungen (JOBS 11) und Dateien (JOBS 12). */
class KonfiTest {
	@TempDir
	Path ordner;

	private Konfi konfi(String pff) {
		Konfi k = new Konfi(new Datei());
		if (pff != null) k.setPFF(pff);
		return k;
	}

	@Test
	void speichernUndLaden() {
		String pff = ordner.resolve("konfi.txt").toString();
		Konfi k = konfi(pff);
		k.addSTR("name", "Radio; 2DAY");
		k.addINT("zahl", 42);
		assertTrue(k.speichern());
		Konfi neu = konfi(pff);
		// The value 1 is overwritten by the loaded 42; asking a key with the wrong type gives the
		// empty string or -1.
		neu.addINT("zahl", 1);
		assertTrue(neu.lade());
		assertEquals("Radio; 2DAY", neu.getSTR("name"));
		assertEquals(42, neu.getINT("zahl"));
		assertEquals("", neu.getSTR("zahl"));
		assertEquals(-1, neu.getINT("name"));
	}

	@Test
	void ohneDateiFalse() {
		assertFalse(konfi(null).lade());
		assertFalse(konfi(null).speichern());
		assertFalse(konfi(ordner.resolve("fehlt.txt").toString()).lade());
	}

	@Test
	void ausDemJar() {
		Konfi k = konfi("konfi.txt");
		k.JAR = true;
		assertTrue(k.lade());
		assertEquals("Radio 2DAY; RETRO", k.getSTR("titel"));
		assertEquals(700, k.getINT("breite"));
		assertFalse(k.speichern());
		Konfi fehlt = konfi("fehlt.txt");
		fehlt.JAR = true;
		assertFalse(fehlt.lade());
	}

	@Test
	void dateiUndOrdner() {
		Datei dat = new Datei();
		String o = ordner.resolve("neu").toString(), d = ordner.resolve("neu/leer.txt").toString();
		assertFalse(dat.existiert(o));
		assertTrue(dat.create(o));
		assertTrue(dat.existiert(o) && dat.isDirectory(o));
		assertFalse(dat.create(o));
		assertTrue(dat.createDatei(d));
		assertTrue(dat.existiert(d) && !dat.isDirectory(d));
		assertFalse(dat.createDatei(d));
	}
}
