/*
 * Turns mouse events into state that other classes read. A release hit-tests faders, images and
 * buttons in content coordinates. A move sets hover colours on buttons and their texts. A drag
 * stores per-event deltas in static fields, which Para.akt applies to the selected fader and then
 * sets back to zero.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class Maus implements MouseListener,MouseMotionListener{
	private final int top,left;private int MRX,MRY;
	private Fader fader;private Bild img;private Text s;private But but;
	public static boolean Pressed=false;
	public static int deltaXDragged=0,deltaYDragged=0;
	private static int deltaXDraggedPos=0,deltaYDraggedPos=0;
	//Mausklick Pos
	public static int ClickedXpos=0,ClickedYpos=0;

	public Maus(int top,int left,Fader fader,Bild img,Text s,But but){//Konstruktor
		this.top=top;this.left=left;		
		//Gui Instanzen
		this.fader=fader;this.img=img;this.s=s;this.but=but;}

	public void mouseClicked(MouseEvent e){//Maustaste geklickt
		ClickedXpos=e.getX();ClickedYpos=e.getY();}//Mausklick speichern

	public void mouseEntered(MouseEvent e){}//Maus am Spielfeld eingetreten
	public void mouseExited (MouseEvent e){}//Maus am Spielfeld verlassen
	public void mousePressed(MouseEvent e){Pressed=true;}//Maustaste gedrückt
	public void mouseReleased(MouseEvent e){Pressed=false;
		// Subtracting the frame insets moves the point from frame coordinates into the content
		// area, where the widgets' pos values are measured.
		MRX=e.getX()-left;MRY=e.getY()-top;
		for (int i=0;i<fader.pos.length;i++) {
			// Each release first deselects the fader, so only faders under the release point stay
			// selected afterwards.
			fader.akt[i]=false;
			if (fader.horizontal[i]) {
				if (MRX >= fader.pos[i][0] && MRX <= fader.pos[i][0]+fader.pos[i][2] && MRY >= fader.pos[i][1] && MRY <= fader.pos[i][1]+fader.pos[i][3]){
					fader.akt[i]=true;
				}
			}else{
			// Vertical faders swap columns 2 and 3. A fader with x=200 and y=20 covers 20 pixels
			// across and 200 down.
			if (MRX >= fader.pos[i][0] && MRX <= fader.pos[i][0]+fader.pos[i][3] && MRY >= fader.pos[i][1] && MRY <= fader.pos[i][1]+fader.pos[i][2]){
				fader.akt[i]=true;
			}
			}
		}
		for (int i=0;i<img.pos.length;i++) {
			if (img.an[i]){
				if (MRX >= img.pos[i][0] && MRX <= img.pos[i][0]+img.pos[i][2] && MRY >= img.pos[i][1] && MRY <= img.pos[i][1]+img.pos[i][3]){
					System.out.println(i);
					// Images are only marked here and never unmarked, unlike faders.
					img.akt[i]=true;
				}
			}
		}
		for (int i=0;i<but.pos.length;i++) {
			if (but.getAN(i)) {
				if (MRX >= but.pos[i][0] && MRX <= but.pos[i][0]+but.pos[i][2] && MRY >= but.pos[i][1] && MRY <= but.pos[i][1]+but.pos[i][3]){
					but.klikt[i]=true;
				}
			}
		}
	}
	public void mouseDragged (MouseEvent e){//Maus gedragt
		deltaXDragged=e.getX()-deltaXDraggedPos;deltaXDraggedPos=e.getX();//Dragtgeschwindigkeit X speichern
		// The Y delta is inverted so that dragging up is positive. Going from y=100 to y=95 gives
		// 5.
		deltaYDragged=deltaYDraggedPos-e.getY();deltaYDraggedPos=e.getY();}//Dragtgeschwindigkeit Y speichern

	public void mouseMoved  (MouseEvent e){//Maus bewegt
	// Storing the position on every move makes the first drag delta count from the last pointer
	// position, not from where an earlier drag ended.
	deltaXDraggedPos=e.getX();deltaYDraggedPos=e.getY();//Mausbewegungskoordinaten speichern
		MRX=e.getX()-left;MRY=e.getY()-top;
		for (int i=0;i<but.pos.length;i++){
			// Every button first gets its base colour c1, and its text gets the same colour
			// through textID. Only a shown button under the pointer then switches to c2.
			but.c[i]=but.c1[i];s.c[but.textID[i]]=but.c1[i];
			if (but.getAN(i)){
				if (MRX >= but.pos[i][0] && MRX <= but.pos[i][0]+but.pos[i][2] && MRY >= but.pos[i][1] && MRY <= but.pos[i][1]+but.pos[i][3]){
					but.c[i]=but.c2[i];s.c[but.textID[i]]=but.c2[i];
				}
			}
			}
		}
	}
