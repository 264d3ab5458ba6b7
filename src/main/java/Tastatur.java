/*
 * Records keyboard state in public static flags that any class can poll without a reference to the
 * listener. Most keys read true while held: keyPressed sets the flag and keyReleased clears it.
 * Space, backspace and escape differ. Space is set on press, and backspace and escape are set on
 * release. Nothing in this class clears any of these three, so they stay true until whoever reads
 * them resets them.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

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
        if (KeyEvent.VK_SPACE == e.getKeyCode()) {
            space = true;
        }
        if (KeyEvent.VK_DOWN == e.getKeyCode()) {
            down = true;
        }
        if (KeyEvent.VK_UP == e.getKeyCode()) {
            up = true;
        }
        if (KeyEvent.VK_LEFT == e.getKeyCode()) {
            left = true;
        }
        if (KeyEvent.VK_RIGHT == e.getKeyCode()) {
            right = true;
        }
        if (KeyEvent.VK_Q == e.getKeyCode()) {
            q = true;
        }
        if (KeyEvent.VK_W == e.getKeyCode()) {
            w = true;
        }
        if (KeyEvent.VK_A == e.getKeyCode()) {
            a = true;
        }
        if (KeyEvent.VK_S == e.getKeyCode()) {
            s = true;
        }
        if (KeyEvent.VK_D == e.getKeyCode()) {
            d = true;
        }
        if (KeyEvent.VK_E == e.getKeyCode()) {
            Tastatur.e = true;
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (KeyEvent.VK_DOWN == e.getKeyCode()) {
            down = false;
        }
        if (KeyEvent.VK_UP == e.getKeyCode()) {
            up = false;
        }
        if (KeyEvent.VK_LEFT == e.getKeyCode()) {
            left = false;
        }
        if (KeyEvent.VK_RIGHT == e.getKeyCode()) {
            right = false;
        }
        if (KeyEvent.VK_Q == e.getKeyCode()) {
            q = false;
        }
        if (KeyEvent.VK_W == e.getKeyCode()) {
            w = false;
        }
        if (KeyEvent.VK_A == e.getKeyCode()) {
            a = false;
        }
        if (KeyEvent.VK_S == e.getKeyCode()) {
            s = false;
        }
        if (KeyEvent.VK_D == e.getKeyCode()) {
            d = false;
        }
        if (KeyEvent.VK_E == e.getKeyCode()) {
            Tastatur.e = false;
        }

        // Because these are set on release, one complete key press yields a single true flag
        // rather than a held state.
        if (KeyEvent.VK_BACK_SPACE == e.getKeyCode()) {
            backSpace = true;
        }
        if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
            escape = true;
        }
        
        
    }

    /**
     * Typed characters are ignored; only key codes from press and release events matter.
     */
    @Override
    public void keyTyped(KeyEvent e) {

    }

}
