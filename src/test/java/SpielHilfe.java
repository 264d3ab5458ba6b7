import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Startet Game einmal je JVM auf einem Daemon-Thread und bedient es über die Listener, die Para
 * registriert hat (Maus m, Tastatur t).
 */
class SpielHilfe {
	static Para p;

	static synchronized Para start() {
		if (p == null) {
			vorFenster();
			// A daemon thread, so the test JVM can end while Game.main is still running.
			Thread t = new Thread(() -> Game.main(new String[0]));
			t.setDaemon(true);
			t.start();
			// Ready once the menu scene 0 is active and no resize is pending.
			warte(() -> fenster() != null && fenster().sce.aktID == 0 && !fenster().f.Resized, "Menü nach dem Start");
			p = fenster();
		}
		return p;
	}

	/** Lädt MouseEvent vor dem ersten Fenster: sonst können dessen Klasseninit und der X-Thread einander sperren. */
	static void vorFenster() {
		try {
			Class.forName("java.awt.event.MouseEvent");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Para fenster() {
		for (Frame f : Frame.getFrames()) {
			// A Para with sce still null is skipped, so one whose scenes are not yet set up is
			// never returned.
			if (f instanceof Para && ((Para) f).sce != null) return (Para) f;
		}
		return null;
	}

	/** Wartet bis zu 10 s, bis die Bedingung gilt; die Spielschleife läuft alle 30 ms. */
	static void warte(BooleanSupplier bedingung, String was) {
		long ende = System.currentTimeMillis() + 10000;
		// The condition is checked before the deadline, so one that holds at the last moment still
		// passes.
		while (!bedingung.getAsBoolean()) {
			if (System.currentTimeMillis() > ende) fail("Zeit abgelaufen: " + was);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** x, y in Inhaltskoordinaten; das Ereignis trägt sie samt Rand (left, top). */
	static MouseEvent maus(int id, double x, double y) {
		// Fractional positions are cut toward zero by the int cast.
		return new MouseEvent(p, id, System.currentTimeMillis(), 0, (int) x + p.left, (int) y + p.top, 1, false, MouseEvent.BUTTON1);
	}

	/** Klick in die Mitte des Buttons i. */
	static void klick(int i) {
		double[] b = p.but.pos[i];
		// Only a release is sent, so the listener must act on the release alone.
		p.m.mouseReleased(maus(MouseEvent.MOUSE_RELEASED, b[0] + b[2] / 2, b[1] + b[3] / 2));
	}

	static void taste(int code, boolean gedrueckt) {
		KeyEvent e = new KeyEvent(p, gedrueckt ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
		// The listener runs on the calling thread, not through the AWT event queue.
		if (gedrueckt) p.t.keyPressed(e);
		else p.t.keyReleased(e);
	}

	static void tippe(int code) {
		taste(code, true);
		taste(code, false);
	}

	static void szene(String id) {
		warte(() -> p.sce.aktID == p.sce.getID(id), "Szene " + id);
	}

	/** Liest oder setzt ein privates statisches Feld von Game (zD, xD, extra). */
	static Object feld(String name, Object wert) {
		try {
			Field f = Game.class.getDeclaredField(name);
			f.setAccessible(true);
			// null means read only, so a field cannot be set to null this way.
			if (wert != null) f.set(null, wert);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
