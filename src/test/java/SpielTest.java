/*
 * Plays both games on the shared window from SpielHilfe with synthetic keys and clicks, moving
 * balls by writing into b.pos and setting Game's private speeds zD, xD and extra by reflection.
 * Both tests start and end in the menu scene because they share one running game, and einSpieler
 * also waits for the window to return to 700x450. The game loop runs on its own thread, so checks
 * after an input wait for the state instead of asserting at once.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/** Die beiden Spiele, wie sie gespielt werden (JOBS 2 und 3). */
class SpielTest {
	final Para p = SpielHilfe.start();
	final double[][] b = p.b.pos;

	private void ball(int i, double x, double y) {
		b[i][0] = x;
		b[i][1] = y;
	}

	private boolean steine(boolean an) {
		for (int i = 4; i <= 24; i++) if (p.b.an[i] != an) return false;
		return true;
	}

	@Test
	void einSpieler() {
		SpielHilfe.szene("Menue");
		SpielHilfe.klick(0);
		SpielHilfe.szene("1spielerEinleitung");
		SpielHilfe.warte(() -> p.x == 500, "500x600");
		SpielHilfe.tippe(KeyEvent.VK_SPACE);
		SpielHilfe.szene("1spieler");
		assertTrue(steine(true));
		// Row 1 is the paddle, row 3 the ball; its resting place is kept to check the reset later.
		double breite = b[1][2], startX = b[3][0], startY = b[3][1];
		// The resting ball sits 5 px above the top of row 2.
		assertEquals(b[2][1] - 5, startY, 1e-9);
		// vor dem Abschuss steht der Ball: unterer Rand 2 px in einem Stein der vorderen und der mittleren Reihe
		ball(3, b[4][0] + 10, b[4][1] - b[3][3] + 2);
		SpielHilfe.warte(() -> !p.b.an[4], "Stein 4 getroffen");
		// Same x as brick 4, but at the top of brick 11, one row further back.
		ball(3, b[4][0] + 10, b[11][1] - b[3][3] + 2);
		SpielHilfe.warte(() -> !p.b.an[11], "Stein 11 getroffen");
		p.b.an[29] = false;
		ball(3, startX, startY);

		SpielHilfe.tippe(KeyEvent.VK_SPACE);
		// Space launches: row 2 and text 15 disappear and the ball rises, its y falling below
		// startY.
		SpielHilfe.warte(() -> !p.b.an[2] && !p.s.an[15] && b[3][1] < startY, "Abschuss");
		double x = b[1][0];
		SpielHilfe.taste(KeyEvent.VK_LEFT, true);
		SpielHilfe.warte(() -> b[1][0] < x, "Balken nach links");
		SpielHilfe.taste(KeyEvent.VK_LEFT, false);
		double x2 = b[1][0];
		SpielHilfe.taste(KeyEvent.VK_RIGHT, true);
		SpielHilfe.warte(() -> b[1][0] > x2, "Balken nach rechts");
		SpielHilfe.taste(KeyEvent.VK_RIGHT, false);
		// ein Extra (das zweite: breiterer Balken) fällt auf den Balken
		SpielHilfe.feld("extra", (short) 1);
		// Placed 12 px above the paddle; the catch shows as width breite + 25 and the extra
		// switched off.
		ball(29, b[1][0], b[1][1] - 12);
		p.b.an[29] = true;
		SpielHilfe.warte(() -> b[1][2] == breite + 25 && !p.b.an[29], "Extra gefangen");

		// Fixed speeds so the ball, placed 2 px below brick 19, runs into it.
		SpielHilfe.feld("xD", 0.0);
		SpielHilfe.feld("zD", -5.0);
		ball(3, b[19][0] + 10, b[19][1] + b[19][3] + 2);
		SpielHilfe.warte(() -> !p.b.an[19], "Stein 19 getroffen");
		SpielHilfe.feld("zD", -5.0);
		// zD is set again before this last move; the ball at y = 2 ends the round and the ESC
		// scene shows GEWONNEN.
		ball(3, startX, 2);
		SpielHilfe.szene("1spielerESC");
		assertEquals("GEWONNEN", p.s.s[18]);

		// Button 4 restarts: bricks, paddle width and ball position are back to their start
		// values.
		SpielHilfe.klick(4);
		SpielHilfe.szene("1spieler");
		assertTrue(steine(true));
		assertEquals(breite, b[1][2], 1e-9);
		assertEquals(startY, b[3][1], 1e-9);
		SpielHilfe.tippe(KeyEvent.VK_SPACE);
		SpielHilfe.warte(() -> !p.b.an[2], "Abschuss");
		// A ball moved to the bottom edge p.y loses, and text 18 stays empty.
		ball(3, startX, p.y);
		SpielHilfe.szene("1spielerESC");
		assertEquals("", p.s.s[18]);

		SpielHilfe.klick(4);
		SpielHilfe.szene("1spieler");
		SpielHilfe.tippe(KeyEvent.VK_SPACE);
		SpielHilfe.warte(() -> !p.b.an[2], "Abschuss");
		// Escape during play opens the same ESC scene; button 3 returns to the menu, which brings
		// back 700x450.
		SpielHilfe.tippe(KeyEvent.VK_ESCAPE);
		SpielHilfe.szene("1spielerESC");
		SpielHilfe.klick(3);
		SpielHilfe.szene("Menue");
		SpielHilfe.warte(() -> p.getWidth() == 700 && p.getHeight() == 450 && p.x == 700, "700x450");
	}

	@Test
	void zweiSpieler() {
		SpielHilfe.szene("Menue");
		SpielHilfe.klick(1);
		SpielHilfe.szene("2spieler");
		// Row 28 is the playing field; 1 px past its left or right edge counts as a goal.
		double[] feld = b[28];
		double y = b[25][1], y2 = b[26][1];
		// W and up move the two paddles, rows 25 and 26, up together.
		SpielHilfe.taste(KeyEvent.VK_W, true);
		SpielHilfe.taste(KeyEvent.VK_UP, true);
		SpielHilfe.warte(() -> b[25][1] < y && b[26][1] < y2, "Balken hoch");
		SpielHilfe.taste(KeyEvent.VK_W, false);
		SpielHilfe.taste(KeyEvent.VK_UP, false);
		// vor dem Aufschlag hat das Pendeln zD einmal gesetzt, dann fliegt der Ball waagrecht
		SpielHilfe.warte(() -> (double) SpielHilfe.feld("zD", null) != 0, "Pendel");
		double bx = b[27][0];
		SpielHilfe.tippe(KeyEvent.VK_SPACE);
		// Serving hides texts 19 and 21 to 23 and the ball leaves its place.
		SpielHilfe.warte(() -> !p.s.an[19] && !p.s.an[21] && !p.s.an[22] && !p.s.an[23] && b[27][0] != bx, "Aufschlag");
		// oberer Rand: die senkrechte Richtung kehrt um
		SpielHilfe.feld("xD", -3.0);
		// 1 px above the field top while moving with xD = -3.
		ball(27, b[27][0], feld[1] - 1);
		SpielHilfe.warte(() -> (double) SpielHilfe.feld("xD", null) == 3, "Abprall oben");
		// Treffer am linken Balken bei zD = -13: nur umkehren, nicht schneller
		SpielHilfe.feld("xD", 0.0);
		ball(27, b[25][0] + b[25][2] + 16, b[25][1] + 10);
		SpielHilfe.feld("zD", -13.0);
		SpielHilfe.warte(() -> (double) SpielHilfe.feld("zD", null) > 0, "Treffer links");
		assertEquals(13.0, (double) SpielHilfe.feld("zD", null));

		// 1 px past the right edge scores for player 1, and the ball goes back to the centre
		// p.x/2, p.y/2.
		ball(27, feld[0] + feld[2] + 1, 200);
		SpielHilfe.warte(() -> p.s.s[20].equals("1 : 0"), "Tor rechts");
		assertEquals(p.x / 2, b[27][0]);
		assertEquals(p.y / 2, b[27][1]);
		ball(27, feld[0] - 1, 200);
		SpielHilfe.warte(() -> p.s.s[20].equals("1 : 1"), "Tor links");
		// Four more goals on the right reach 5 : 1, which ends the game with player 1 as winner.
		for (int i = 2; i <= 5; i++) {
			String stand = i + " : 1";
			ball(27, feld[0] + feld[2] + 1, 200);
			SpielHilfe.warte(() -> p.s.s[20].equals(stand), stand);
		}
		SpielHilfe.szene("2spielerESC");
		assertEquals("Spieler 1 hat GEWONNEN", p.s.s[26]);

		// Button 6 restarts at 0 : 0; after Escape in play, text 26 is empty and button 5 leads
		// back to the menu.
		SpielHilfe.klick(6);
		SpielHilfe.szene("2spieler");
		assertEquals("0 : 0", p.s.s[20]);
		SpielHilfe.tippe(KeyEvent.VK_SPACE);
		SpielHilfe.warte(() -> !p.s.an[19], "Aufschlag");
		SpielHilfe.tippe(KeyEvent.VK_ESCAPE);
		SpielHilfe.szene("2spielerESC");
		assertEquals("", p.s.s[26]);
		SpielHilfe.klick(5);
		SpielHilfe.szene("Menue");
	}
}
