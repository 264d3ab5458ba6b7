import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The flags are static, so every instance and every reader shares one set of key states.
 */
public class Tastatur implements KeyListener { 
    Fader fader;
    public static boolean space = false;
    public static boolean up = false;
    public static boolean down = false;
    public static boolean left = false;
    public static boolean right = false;
    public static boolean backSpace = false;
    public static boolean escape = false;
    
    public static boolean q = false;
    public static boolean w = false;
    public static boolean a = false;
    public static boolean s = false;
    public static boolean d = false;
    public static boolean e = false;

    public Tastatur(Fader fader) {
        this.fader = fader;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Key codes are compared as raw numbers.
        if (32 == e.getKeyCode()) {
            // space is set on press but never cleared in this class, so whoever reads it has to
            // reset it.
            space = true;
        }
        if (40 == e.getKeyCode()) {
            down = true;
        }
        if (38 == e.getKeyCode()) {
            up = true;
        }
        if (37 == e.getKeyCode()) {
            left = true;
        }
        if (39 == e.getKeyCode()) {
            right = true;
        }
        if (81 == e.getKeyCode()) {
            q = true;
        }
        if (87 == e.getKeyCode()) {
            w = true;
        }
        if (65 == e.getKeyCode()) {
            a = true;
        }
        if (83 == e.getKeyCode()) {
            s = true;
        }
        if (68 == e.getKeyCode()) {
            d = true;
        }
        if (69 == e.getKeyCode()) {
            Tastatur.e = true;
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (40 == e.getKeyCode()) {
            down = false;
        }
        if (38 == e.getKeyCode()) {
            up = false;
        }
        if (37 == e.getKeyCode()) {
            left = false;
        }
        if (39 == e.getKeyCode()) {
            right = false;
        }
        if (81 == e.getKeyCode()) {
            q = false;
        }
        if (87 == e.getKeyCode()) {
            w = false;
        }
        if (65 == e.getKeyCode()) {
            a = false;
        }
        if (83 == e.getKeyCode()) {
            s = false;
        }
        if (68 == e.getKeyCode()) {
            d = false;
        }
        if (69 == e.getKeyCode()) {
            Tastatur.e = false;
        }

        // Backspace and escape are set on release, not on press, and are never cleared in this
        // class. A reader has to reset them to detect the next release.
        if (8 == e.getKeyCode()) {
            backSpace = true;
        }
        if (27 == e.getKeyCode()) {
            escape = true;
        }
        
        
    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

}
