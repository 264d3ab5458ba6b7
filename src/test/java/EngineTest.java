/*
 * Exercises the engine objects of one Para window: images (img), animations (ani), scenes (sce),
 * faders and the window itself, calling their methods and reading their public arrays directly.
 * The constructor builds a fresh 500x400 Para for each test and also stores it in SpielHilfe.p, so
 * SpielHilfe.maus and SpielHilfe.taste aim their events at this window. The helper bild relies on
 * img.add appending exactly one row, so the new image's index is the last row of img.pos. Painting
 * is checked by rendering sce into an offscreen image and sampling one pixel.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Die Engine, wie ein anderes Spiel sie ruft: Bilder, Animationen, Szenen, Fader, Fenster (JOBS 6 bis 9 und 13). */
class EngineTest {
	final Para p;

	/** Jeder Test ein eigenes Fenster, denn Bild.getID findet einen Pfad beim ersten Eintrag. */
	EngineTest() {
		// Must run before new Para; see SpielHilfe.vorFenster for the lock-up it avoids.
		SpielHilfe.vorFenster();
		// Assigning SpielHilfe.p makes the helper's mouse and key events carry this window as
		// source and add its insets.
		p = SpielHilfe.p = new Para(50, 50, 500, 400);
	}

	/**
	 * The returned index is only right because add appends one row per call, even when reading
	 * fails, as the first asserts in bilder show.
	 */
	private int bild(String pff, int x, int y, boolean an) {
		p.img.add(pff, x, y, an);
		return p.img.pos.length - 1;
	}

	@Test
	void bilder() {
		// ein Lesefehler lässt die Indizes der folgenden Bilder gleich
		p.img.add("kaputt.png", 0, 0, false);
		int r = bild("rot.png", 10, 20, false), d = bild("rot.png", 0, 0, false);
		// An image added without a size takes the picture's own size, 4 by 3 for rot.png.
		assertEquals(4, p.img.pos[r][2]);
		assertEquals(3, p.img.pos[r][3]);
		// Adding the same path again loads nothing new: du points back at the first row, img stays
		// null and the size is copied.
		assertEquals(r, p.img.du[d]);
		assertNull(p.img.img[d]);
		assertEquals(4, p.img.pos[d][2]);
		// setPos moves by a delta: 10+5 = 15 and 20-5 = 15.
		p.img.setPos(r, 5, -5);
		assertEquals(15, p.img.pos[r][0]);
		assertEquals(15, p.img.pos[r][1]);
		// Set to 8x6, then the factor 0.5 halves it back to 4x3.
		p.img.setGroese(r, 8, 6);
		p.img.setGroese("rot.png", 0.5);
		assertEquals(4, p.img.pos[r][2]);
		assertEquals(3, p.img.pos[r][3]);
	}

	@Test
	void animationen() {
		// A missing start picture must leave the animation table at its old length.
		int n = p.ani.bilder.length;
		p.ani.add("fehlt.png", "gruen.png", 1, "fehlt");
		assertEquals(n, p.ani.bilder.length);
		// The frames of "lauf" are the consecutive rows k, k+1, k+2 (gruen, blau, gelb), the range
		// between the two paths given to ani.add.
		int k = bild("gruen.png", 0, 0, false);
		bild("blau.png", 0, 0, false);
		bild("gelb.png", 0, 0, false);
		int still = bild("weiss.png", 0, 0, false), folge = bild("rot.png", 0, 0, false);
		p.ani.add("gruen.png", "gelb.png", 1, "lauf");
		int z = p.ani.getID("lauf");
		p.ani.addStandBild("lauf", "weiss.png");
		p.ani.addFolgeBild("lauf", "rot.png");
		// With motion 2 in x, after the two ticks below both frame k and the still picture stand
		// at x = 2, so every picture of the animation moves together.
		p.ani.setMot("lauf", 2, 0);
		// start shows frame k at once; from the first tick on the still picture is hidden.
		p.ani.start("lauf");
		assertTrue(p.img.an[k]);
		// With delay 1 the frame changes every second tick: tick 1 keeps k, tick 2 switches to
		// k+1.
		p.ani.akt();
		assertTrue(p.img.an[k] && !p.img.an[still]);
		p.ani.akt();
		assertTrue(!p.img.an[k] && p.img.an[k + 1]);
		assertEquals(2, p.img.pos[k][0]);
		assertEquals(2, p.img.pos[still][0]);
		// Without loop the run reaches k+2, then on its next change goes back to k and reports
		// itself off; one tick later the still picture shows again.
		p.ani.loop[z] = false;
		p.ani.akt();
		p.ani.akt();
		assertTrue(p.img.an[k + 2] && p.ani.istAn(z));
		p.ani.akt();
		p.ani.akt();
		assertTrue(p.img.an[k] && !p.img.an[k + 2] && !p.ani.istAn(z));
		p.ani.akt();
		assertTrue(p.img.an[still]);

		// Folgebild: zwei Takte sichtbar, dann aus und sein Wert einmal in folgeBildAkt
		p.ani.folgeBild("lauf", "rot.png", 2, 7);
		p.ani.akt();
		assertTrue(p.img.an[folge] && !p.img.an[still]);
		p.ani.akt();
		assertTrue(p.img.an[folge]);
		p.ani.akt();
		assertFalse(p.img.an[folge]);
		// The value stays in folgeBildAkt until the caller clears it; after resetting to -1 the
		// next tick does not write it again.
		assertEquals(7, p.ani.folgeBildAkt);
		p.ani.folgeBildAkt = -1;
		p.ani.akt();
		assertEquals(-1, p.ani.folgeBildAkt);
		assertTrue(p.img.an[still]);

		// das Folgebild einer zweiten Animation wird in deren eigener Liste gefunden
		bild("blau.png", 0, 0, false);
		// A second animation whose follow picture gelb.png is also a frame of "lauf"; the lookup
		// must use the list of "zwei". A duration of 1 is stored as delay 2.
		p.ani.add("blau.png", "blau.png", 0, "zwei");
		p.ani.addFolgeBild("zwei", "gelb.png");
		p.ani.folgeBild("zwei", "gelb.png", 1, 3);
		assertEquals(2, p.ani.folgeBildDelay[p.ani.getID("zwei")][0]);
		// beim Erweitern behalten die alten Zeilen ihre Breite
		assertEquals(4, p.ani.bilder[z].length);
		assertEquals(4, p.img.pos[k].length);

		// Mirroring twice still leaves the width negative, so vertikalSpigeln sets the mirrored
		// state rather than toggling it, and the still picture is mirrored with the frames.
		double breite = p.img.pos[k][2];
		p.ani.vertikalSpigeln(z, true);
		p.ani.vertikalSpigeln(z, true);
		assertEquals(-breite, p.img.pos[k][2]);
		assertEquals(-breite, p.img.pos[still][2]);
	}

	/**
	 * Paints sce into an RGB image of the window's size and returns the pixel's colour with alpha
	 * masked off.
	 */
	private int farbe(int x, int y) {
		BufferedImage bi = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		p.sc.paint(bi.getGraphics());
		return bi.getRGB(x, y) & 0xffffff;
	}

	@Test
	void szenen() {
		int g = bild("gruen.png", 0, 0, false);
		bild("blau.png", 0, 0, false);
		int r = bild("rot.png", 100, 100, false), y = bild("gelb.png", 200, 100, false);
		p.img.setGroese(r, 20, 20);
		p.img.setGroese(y, 20, 20);
		// ani.add also takes image indices: the animation covers rows g and g+1.
		p.ani.add(g, g + 1, 0, "szene");
		p.sce.add("eins", false);
		p.sce.add("zwei", false);
		// A scene holds animations by name and images by index.
		p.sce.add("eins", "szene");
		p.sce.add("eins", r);
		p.sce.add("zwei", y);
		p.sce.setAkt("eins");
		// setAkt shows only r; the animation's frames and the other scene's image stay off.
		assertTrue(p.img.an[r] && !p.img.an[g] && !p.img.an[g + 1] && !p.img.an[y]);
		// Pixel 110,110 lies inside the 20x20 red square placed at 100,100.
		assertEquals(0xff0000, farbe(110, 110));
		p.sce.setAkt("zwei");
		assertTrue(!p.img.an[r] && p.img.an[y]);
		assertEquals(0xffff00, farbe(210, 110));
		// Switching scenes hides r, so the red pixel is gone from the painting.
		assertTrue(farbe(110, 110) != 0xff0000);
	}

	@Test
	void faderUndKlicks() {
		p.fader.add(10, 300, 200, 20, 5, true, true);
		int f = p.fader.pos.length - 1;
		// 50,310 lies inside the fader's box 10..210 by 300..320, so the release selects it.
		p.m.mouseReleased(SpielHilfe.maus(MouseEvent.MOUSE_RELEASED, 50, 310));
		assertTrue(p.fader.akt[f]);
		p.fader.akt(true, false, false, false);
		SpielHilfe.taste(KeyEvent.VK_RIGHT, true);
		p.akt();
		p.akt();
		SpielHilfe.taste(KeyEvent.VK_RIGHT, false);
		// Two ticks with right held at step 5 give 10.
		assertEquals(10, p.fader.pos[f][5]);
		SpielHilfe.taste(KeyEvent.VK_LEFT, true);
		for (int i = 0; i < 3; i++) p.akt();
		SpielHilfe.taste(KeyEvent.VK_LEFT, false);
		// Three ticks left would go 15 below 10; the value stops at MIN.
		assertEquals(p.fader.MIN, p.fader.pos[f][5]);
		p.fader.pos[f][5] = 98;
		SpielHilfe.taste(KeyEvent.VK_UP, true);
		p.akt();
		SpielHilfe.taste(KeyEvent.VK_UP, false);
		// 98 plus one step of 5 passes MAX and is cut to MAX.
		assertEquals(p.fader.MAX, p.fader.pos[f][5]);
		// Ziehen um -3 px: Schritt mal Delta
		p.m.mousePressed(SpielHilfe.maus(MouseEvent.MOUSE_PRESSED, 100, 310));
		p.m.mouseMoved(SpielHilfe.maus(MouseEvent.MOUSE_MOVED, 100, 310));
		p.m.mouseDragged(SpielHilfe.maus(MouseEvent.MOUSE_DRAGGED, 97, 310));
		p.akt();
		// 85 = MAX + 5 * -3, so this check also assumes MAX is 100.
		assertEquals(85, p.fader.pos[f][5]);
		// ein Klick auf ein sichtbares Bild setzt img.akt und wählt den Fader ab
		int b = bild("weiss.png", 400, 50, true);
		p.m.mouseReleased(SpielHilfe.maus(MouseEvent.MOUSE_RELEASED, 401, 51));
		assertTrue(p.img.akt[b]);
		assertFalse(p.fader.akt[f]);
	}

	@Test
	void fenster() throws Exception {
		java.awt.Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		// A size larger than the screen is cut to the screen size.
		p.setGroese(5000, 5000);
		assertEquals(s.width, p.getWidth());
		assertEquals(s.height, p.getHeight());
		p.setGroese(400, 300);
		// erst die Meldungen des X-Servers zu den Größen abwarten, sie setzen sonst die Lage zurück
		Thread.sleep(300);
		// Divisors 2 and 4 place the window at the free width / 2 and free height / 4: on a
		// 1920x1080 screen x = 760 and y = 195.
		p.setPos(2, 4, false);
		SpielHilfe.warte(() -> p.getX() == (s.width - 400) / 2 && p.getY() == (s.height - 300) / 4, "Fensterlage");
		// setZeitR starts a timer that ZeitD reads; after sleeping 20 ms it must show at least 20.
		p.setZeitR();
		Thread.sleep(20);
		assertTrue(p.ZeitD() >= 20);
	}
}
