/*
 * Paints one frame by walking the shared model objects in a fixed order: images, faders, bars,
 * buttons, then texts, so later layers cover earlier ones. When a scene is active, only that
 * scene's image list is considered; otherwise every image slot is. Each element is drawn only
 * while its an flag is true.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

public class Screen extends JLabel {
    private Scene sce;
    private Text text;
    private Balken b;
    private Fader fader;
    private Bild img;
    private Fenster f;
    private But but;

    public Screen(Scene sce, Text text, Balken b, Fader fader, Bild img, But but, Fenster f) {
        this.sce = sce;
        this.text = text;
        this.b = b;
        this.fader = fader;
        this.img = img;
        this.f = f;
        this.but = but;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        if (sce.akt) { //bilder
            for (int i = 0; i < sce.reie[sce.aktID].length; i++) {
                // img.du maps an image slot to the picture it currently shows, and pos holds x, y,
                // width and height; slots whose picture is null are skipped.
                if (img.an[sce.reie[sce.aktID][i]] && img.img[img.du[sce.reie[sce.aktID][i]]] != null) {
                    g.drawImage(img.img[img.du[sce.reie[sce.aktID][i]]],
                        (int)img.pos[sce.reie[sce.aktID][i]][0], (int)img.pos[sce.reie[sce.aktID][i]][1],
                        (int)img.pos[sce.reie[sce.aktID][i]][2], (int)img.pos[sce.reie[sce.aktID][i]][3], null);
                }
            }
        } else {
            for (int i = 0; i < img.pos.length; i++) {
                if (img.an[i] && img.img[img.du[i]] != null) {
                    g.drawImage(img.img[img.du[i]], (int)img.pos[i][0], (int)img.pos[i][1], (int)img.pos[i][2], (int)img.pos[i][3], null);
                }
            }
        }

        
        // pos[5] is the fader value on a 0 to 100 scale, and an active fader gets a reddish track.
        for (int i = 0; i < fader.pos.length; i++) { // fader
            if (fader.an[i]) {
                if (fader.akt[i]) {
                    g.setColor(new Color(200, 100, 100));
                } else {
                    g.setColor(new Color(200, 200, 200));
                }
                if (fader.horizontal[i]) {
                    g.fillRect((int)fader.pos[i][0], (int)fader.pos[i][1], (int)fader.pos[i][2], (int)fader.pos[i][3]);
                    g.setColor(new Color(0, 0, 0));
                    // The knob's x is x + value/100 * width, so with x 10, width 200 and value 25
                    // the 10-pixel knob starts at 60.
                    g.fillRect((int)(fader.pos[i][0] + fader.pos[i][5] / 100.0 * fader.pos[i][2]), (int)fader.pos[i][1], 10, (int)fader.pos[i][3]);
                } else {
                    // Vertical faders swap roles: pos[3] is the track width and pos[2] its height,
                    // and the knob counts up from the bottom, so with y 50, height 100 and value
                    // 25 it sits at 125.
                    g.fillRect((int)fader.pos[i][0], (int)fader.pos[i][1], (int)fader.pos[i][3], (int)fader.pos[i][2]);
                    g.setColor(new Color(0, 0, 0));
                    g.fillRect((int)fader.pos[i][0], (int)(fader.pos[i][1] + fader.pos[i][2] - fader.pos[i][5] / 100.0 * fader.pos[i][2]), (int)fader.pos[i][3], 10);
                }
                // The label uses the track's top-left corner as its baseline, so it appears just
                // above the track.
                g.drawString(fader.pos[i][5] + "", (int)fader.pos[i][0], (int)fader.pos[i][1]);
            }
        }

        for (int i = 0; i < b.pos.length; i++) {
            if (b.an[i]) {
                g.setColor(b.c[i]);
                if (b.balken[i]) {
                    g.fillRect((int)b.pos[i][0], (int)b.pos[i][1], (int)b.pos[i][2], (int)b.pos[i][3]);
                } else {
                    g.drawRect((int)b.pos[i][0], (int)b.pos[i][1], (int)b.pos[i][2], (int)b.pos[i][3]);
                }
            }
        }

        for (int i = 0; i < but.pos.length; i++) {
            if (but.getAN(i)) {
                g.setColor(but.c[i]);
                g.drawRect((int)but.pos[i][0], (int)but.pos[i][1], (int)but.pos[i][2], (int)but.pos[i][3]);
            }
        }

        // Runs before the text loop so that any pending font refit uses this Graphics and shows in
        // this same frame.
        text.akt(g);

        for (int i = 0; i < text.pos.length; i++) {
            if (text.an[i]) {
                g.setColor(text.c[i]);
                g.setFont(text.font[i]);
                g.drawString(text.s[i], (int)text.pos[i][4], (int)text.pos[i][5]);
            }
        }
    }
}
