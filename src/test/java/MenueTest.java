/*
 * Drives the main menu of the running game through SpielHilfe: hovering recolours buttons and
 * their labels, and choosing one player resizes the window from 700x450 to 500x600, with every
 * stored position scaled along. einSpieler does the menu checks and the click only once per JVM,
 * guarded by the static balken1, and keeps copies of sizes taken before the resize for
 * fensterGroesseSkaliert. The two exit tests run this class's main in a child JVM, because leaving
 * the game ends the process, and expect exit code 0; main's fallback code 3 only comes if the game
 * has not ended within 20 seconds.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Hauptmenü, Anpassen an die neue Fenstergröße und das Beenden (JOBS 1, 4 und 5). */
class MenueTest {
	static double[] balken1, text0, but0;
	static int schrift5;

	/** Prüft einmal je JVM das Menü, klickt auf "1 Spieler" und merkt sich vorher die Maße. */
	static synchronized Para einSpieler() {
		Para p = SpielHilfe.start();
		if (balken1 == null) {
			assertEquals("Menue", p.sce.id[p.sce.aktID]);
			for (int i = 0; i < 3; i++) assertTrue(p.but.getAN(i) && p.s.an[p.but.textID[i]]);
			// 100,160 must lie over button 0 only: it and its label take c2 while button 1 keeps
			// c1.
			p.m.mouseMoved(SpielHilfe.maus(MouseEvent.MOUSE_MOVED, 100, 160));
			assertEquals(p.but.c2[0], p.but.c[0]);
			assertEquals(p.but.c2[0], p.s.c[p.but.textID[0]]);
			assertEquals(p.but.c1[1], p.but.c[1]);
			p.m.mouseMoved(SpielHilfe.maus(MouseEvent.MOUSE_MOVED, 10, 100));
			assertEquals(p.but.c1[0], p.but.c[0]);
			assertEquals(p.but.c1[0], p.s.c[p.but.textID[0]]);
			// Copies, because these rows change when the window is resized.
			balken1 = p.b.pos[1].clone();
			text0 = p.s.pos[0].clone();
			but0 = p.but.pos[0].clone();
			schrift5 = p.s.gr[5];
			SpielHilfe.klick(0);
			SpielHilfe.szene("1spielerEinleitung");
			// s.anpassen is still true while the texts are being refitted to the new size.
			SpielHilfe.warte(() -> p.x == 500 && !p.s.anpassen, "Anpassung an 500x600");
		}
		return p;
	}

	@Test
	void menueFaerbtUndWaehlt() {
		Para p = einSpieler();
		assertEquals("1spielerEinleitung", p.sce.id[p.sce.aktID]);
		assertEquals(500, p.getWidth());
		assertEquals(600, p.getHeight());
		assertTrue(p.s.an[5] && !p.but.getAN(0));
	}

	@Test
	void fensterGroesseSkaliert() {
		Para p = einSpieler();
		// From 700x450 to 500x600: x positions and widths scale by 5/7, y positions and heights by
		// 4/3.
		double fx = 500.0 / 700, fy = 600.0 / 450;
		assertEquals(balken1[0] * fx, p.b.pos[1][0], 1e-9);
		assertEquals(balken1[2] * fx, p.b.pos[1][2], 1e-9);
		assertEquals(balken1[1] * fy, p.b.pos[1][1], 1e-9);
		assertEquals(text0[2] * fx, p.s.pos[0][2], 1e-9);
		assertEquals(text0[3] * fy, p.s.pos[0][3], 1e-9);
		assertEquals(text0[5] * fy, p.s.pos[0][5], 1e-9);
		assertEquals(but0[0] * fx, p.but.pos[0][0], 1e-9);
		// The label's centring offset is the scaled button width cut to int.
		assertEquals((int) (but0[2] * fx), p.s.zentrierenX[p.but.textID[0]]);
		// die Schrift ist neu eingepasst: breiter als vorher möglich, aber nicht breiter als der Kasten
		assertTrue(p.s.gr[5] != schrift5);
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(p.s.font[5]);
		assertTrue(fm.stringWidth(p.s.s[5]) <= p.s.pos[5][2]);
		assertTrue(fm.getHeight() - fm.getDescent() <= p.s.pos[5][3]);
	}

	@Test
	void endeKnopfBeendet() throws Exception {
		assertEquals(0, kind("ende"));
	}

	@Test
	void fensterSchliessenBeendet() throws Exception {
		assertEquals(0, kind("schliessen"));
	}

	/** Startet main unten in einer eigenen JVM und gibt deren Exit-Code zurück. */
	private static int kind(String wie) throws Exception {
		Process pr = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "MenueTest", wie)
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// After 60 s the child is killed, so the second waitFor returns its code instead of
		// hanging.
		if (!pr.waitFor(60, TimeUnit.SECONDS)) pr.destroyForcibly();
		return pr.waitFor();
	}

	/** Die Kind-JVM: Game starten, beenden, sonst nach 20 s mit 3 aufgeben. */
	public static void main(String[] args) throws Exception {
		try {
			Para p = SpielHilfe.start();
			// Button 2 ends the game; otherwise every window listener gets the closing event the
			// window system would send.
			if (args[0].equals("ende")) SpielHilfe.klick(2);
			else for (java.awt.event.WindowListener l : p.getWindowListeners()) l.windowClosing(new WindowEvent(p, WindowEvent.WINDOW_CLOSING));
			Thread.sleep(20000);
		} finally {
			// Only reached if the game did not exit by itself, so 3 marks a failed shutdown.
			System.exit(3);
		}
	}
}
