/*
 * Holds text labels as parallel arrays indexed by the id that add returns, and fits each label's
 * font to its box. Each pos row holds x, y, box width, box height, and then the draw x and
 * baseline y that Screen uses. Fitting needs font metrics, so it happens inside akt, which Screen
 * calls with its Graphics on each paint, and only while the anpassen field is true.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class Text {
    Erw erw = new Erw();
    public String[] s = new String[0];
    public double[][] pos = new double[0][6];
    public boolean[] an = new boolean[0];
    public Color[] c = new Color[0];
    public Font[] font = new Font[0];
    public int[] gr = new int[0];
    public int[] zentrierenX = new int[0];
    public int[] zentrierenY = new int[0];
    public boolean anpassen = false;

    public int add(String str, int xpos, int ypos, int x, int y, boolean an) { // x,y Größe
        s = erw.e(s);
        s[s.length - 1] = str;
        pos = erw.e(pos, 6);
        pos[pos.length - 1][0] = xpos;
        pos[pos.length - 1][1] = ypos;
        pos[pos.length - 1][2] = x;
        pos[pos.length - 1][3] = y;
        pos[pos.length - 1][4] = xpos;
        // The default baseline sits at 90% of the box height, so ypos 100 and height 20 give 118.
        pos[pos.length - 1][5] = pos[pos.length - 1][1] + pos[pos.length - 1][3] * 0.9;
        this.an = erw.e(this.an);
        this.an[this.an.length - 1] = an;
        c = erw.e(c);
        c[c.length - 1] = new Color(200, 200, 200);
        gr = erw.e(gr);
        gr[gr.length - 1] = 12;
        font = erw.e(font);
        font[font.length - 1] = new Font("Monospaced", Font.BOLD, gr[gr.length - 1]);
        zentrierenX = erw.e(zentrierenX);
        zentrierenX[zentrierenX.length - 1] = 0;
        zentrierenY = erw.e(zentrierenY);
        zentrierenY[zentrierenY.length - 1] = 0;
        return pos.length - 1;
    }

    public boolean farbe(int id, int r, int g, int b) {
        // Both checks log to stderr and return false, leaving the colour unchanged.
        if (id < 0 || id >= pos.length) {
            System.err.println("Text.farbe die id " + id + "existiert nicht!");
            return false;
        }
        if (r < 0 || g < 0 || b < 0 || r > 255 || g > 255 || b > 255) {
            System.err.println("Text.farbe nicht erlaubter Farbwert min. 0 bis max. 255!");
            return false;
        }
        
        c[id] = new Color(r, g, b);
        
        return true;
    }

    public void akt(Graphics g) {
        if (anpassen) {
            for (int i = 0; i < pos.length; i++) {
                setFont(i, g);
            }
            // The flag is cleared after one pass, so refitting happens on a single paint until the
            // flag is set again.
            anpassen = false;
            return;
        }

    }

    public void setFont(int id, Graphics g) {
        FontMetrics fm;
        fm = g.getFontMetrics(font[id]);

        // Empty strings are skipped, because a width of 0 could never reach the box width in the
        // growing loop.
        if (s[id].equals("")) {
            return;
        }

        // The font first grows until the text height (height minus descent) reaches the box
        // height, then until the width reaches the box width. The two shrinking loops then step
        // back down until the width fits and then the height fits.
        while (fm.getHeight() - fm.getDescent() < pos[id][3]) {
            gr[id]++;
            font[id] = new Font("Monospaced", Font.BOLD, gr[id]);
            fm = g.getFontMetrics(font[id]);
        }

        while (fm.stringWidth(s[id]) < pos[id][2]) {
            gr[id]++;
            font[id] = new Font("Monospaced", Font.BOLD, gr[id]);
            fm = g.getFontMetrics(font[id]);
        }

        while (fm.stringWidth(s[id]) > pos[id][2]) {
            gr[id]--;
            font[id] = new Font("Monospaced", Font.BOLD, gr[id]);
            fm = g.getFontMetrics(font[id]);
        }

        while (fm.getHeight() - fm.getDescent() > pos[id][3]) {
            gr[id]--;
            font[id] = new Font("Monospaced", Font.BOLD, gr[id]);
            fm = g.getFontMetrics(font[id]);
        }

        if (zentrierenX[id] > 0) {
            // Integer division centres the text within zentrierenX, so x 10, zentrierenX 200 and
            // text width 150 give 35.
            pos[id][4] = pos[id][0] + (zentrierenX[id] - fm.stringWidth(s[id])) / 2;
        }

        if (zentrierenY[id] > 0) {
            if (zentrierenY[id] - (fm.getHeight() - fm.getDescent()) == 0) {
                pos[id][5] = pos[id][1] + pos[id][3] * 0.9;
            } else {
                // The baseline becomes y + height - (zentrierenY - text height)/2 with integer
                // division, so y 100, height 20, zentrierenY 30 and text height 20 give 115.
                pos[id][5] = pos[id][1] +pos[id][3] - (zentrierenY[id] - (fm.getHeight() - fm.getDescent())) / 2;
            }
        }
    }

    /**
     * Scales every box by the given factors; fonts are not refitted here, only on the next akt
     * while anpassen is true.
     */
    public void anpassen(double xDELTA, double yDELTA) {
        for (int i = 0; i < pos.length; i++) {
            pos[i][0] = pos[i][0] * xDELTA;
            pos[i][1] = pos[i][1] * yDELTA;
            pos[i][2] = pos[i][2] * xDELTA;
            pos[i][3] = pos[i][3] * yDELTA;

            // The centring widths are truncated to int after scaling.
            zentrierenX[i] = (int) (zentrierenX[i] * xDELTA);
            zentrierenY[i] = (int) (zentrierenY[i] * yDELTA);
            // The x draw position is reset to the scaled origin and the baseline in pos[5] scales
            // with the height; setFont centres them again where zentrierenX or zentrierenY is set.
            pos[i][4] = pos[i][0];
            pos[i][5] = pos[i][5] * yDELTA;
        }
    }

}
