/*
 * Records window and component events as public flags. Each handler only sets its flag to true,
 * and nothing here resets one, so a flag shows the event happened since its reader last cleared
 * it. Para registers one instance as both listener kinds, exits when Closing is set and clears
 * Resized after rescaling.
 */
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class Fenster implements WindowListener,ComponentListener {
public boolean //WindowListener
	Activated=false,
	Closed=false,
	Closing=false,
	Deactivated=false,
	Deiconified=false,
	Iconified=false,
	Opened=false,
//ComponentListener
	Hidden=false,
	Moved=false,
	Resized=false,
	Shown=false;
//WindowListener
	public void windowActivated(WindowEvent e) {Activated=true;}
	public void windowClosed(WindowEvent e) {Closed=true;}
	/**
	 * Para.akt checks this flag on each call and ends the program when it is set.
	 */
	public void windowClosing(WindowEvent e) {Closing=true;}
	public void windowDeactivated(WindowEvent e) {Deactivated=true;}
	public void windowDeiconified(WindowEvent e) {Deiconified=true;}
	public void windowIconified(WindowEvent e) {Iconified=true;}
	public void windowOpened(WindowEvent e) {Opened=true;}
//ComponentListener
	public void componentHidden(ComponentEvent e) {Hidden=true;}
	public void componentMoved(ComponentEvent e) {Moved=true;}
	public void componentResized(ComponentEvent e) {Resized=true;}
	public void componentShown(ComponentEvent e) {Shown=true;}

	}
