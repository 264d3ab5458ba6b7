/*
 * A JFrame that builds every GUI part and wires the listeners to it. Its akt is a polling step. It
 * exits when the window is closing, applies arrow keys and mouse drags to the selected faders,
 * advances the animation, and rescales text, bars and buttons after a resize.
 */
import java.awt.Insets;

import javax.swing.JFrame;

public class Para extends JFrame{
	//GUI
	public double x,y;
	Fenster f;Maus m;Tastatur t;Text s;Balken b;Fader fader;Bild img;Audio audio;Scene sce;Animation ani;But but;Datei dat;Screen sc;

	public final int top,right,bottom,left;
	

	public Para(int xpos,int ypos, int x, int y) {
		super();
		this.x=x;this.y=y;
		// The frame is shown before the insets are read, because the border sizes are known only
		// once the frame is displayable.
		setLocation(xpos,ypos);setSize(x,y);setVisible(true);
		
		Insets insets = insets();//Hält die Abmessungen des Umrandungsrahmens
		top=insets.top;
		right=insets.right;
		bottom=insets.bottom;
		left=insets.left;
		
		//GUI
		dat  =new Datei();
		s    =new Text();
		b    =new Balken();
		fader=new Fader();
		img   =new Bild();
		audio=new Audio();
		// The parts are built in dependency order: But needs the Text, Animation needs the images
		// and audio, and Scene needs all of them.
		but=new But(s);
		ani  =new Animation(img,audio);
		sce  =new Scene(img,ani,s,b,but);
		f=new Fenster();addWindowListener(f);addComponentListener(f);
		m=new Maus(top,left,fader,img,s,but);addMouseListener(m);addMouseMotionListener(m);
		t=new Tastatur(fader);addKeyListener(t);
		sc=new Screen(sce, s, b, fader, img, but, f);//Spielmechanik,Text,Balken,Fader,Bilder,But,Fenster
		sc.setBounds(0, 0, x, y);add(sc);
		f.Resized=true;}//Anpassung erzwingen
	//Zeit
	private long zeitR=0L;
	public long  Zeit(){return System.currentTimeMillis();}//Millisekunden
	public void setZeitR(){zeitR=Zeit();}//Rücksetzen Zeit
	public long  ZeitD(){return Zeit()-zeitR;}//2Punkt Messung
	
	public void akt(){
		if (f.Closing){System.exit(0);}
		for (int i=0;i<fader.pos.length;i++) {
			if (fader.an[i]==true&&fader.akt[i]==true) {
				if (Tastatur.left ||Tastatur.down ) {
					// Keys move the value by one step, clamped at MIN. A value of 3 with step 5
					// would drop to -2, so it is set to 0.
					if(fader.pos[i][5]-fader.pos[i][4]>=fader.MIN) {fader.pos[i][5]=fader.pos[i][5]-fader.pos[i][4];}
					else                              {fader.pos[i][5]=fader.MIN;}
					}
				if (Tastatur.right||Tastatur.up  ) {
					if(fader.pos[i][5]+fader.pos[i][4]<=fader.MAX) {fader.pos[i][5]=fader.pos[i][5]+fader.pos[i][4];}
					else                              {fader.pos[i][5]=fader.MAX;}
					}
				if (m.Pressed) {
					if (fader.horizontal[i]) {
						// A drag moves the value by step times pixels. With step 0.5 and a delta
						// of -4, a value of 50 becomes 48.
						if (m.deltaXDragged<0) {if(fader.pos[i][5]+fader.pos[i][4]*m.deltaXDragged>=fader.MIN) {fader.pos[i][5]=fader.pos[i][5]+fader.pos[i][4]*m.deltaXDragged;}
						else{fader.pos[i][5]=fader.MIN;}}
						else                   {if(fader.pos[i][5]+fader.pos[i][4]*m.deltaXDragged<=fader.MAX) {fader.pos[i][5]=fader.pos[i][5]+fader.pos[i][4]*m.deltaXDragged;}
						else{fader.pos[i][5]=fader.MAX;}}
					// Zeroing the delta stops the same mouse movement from being applied again on
					// the next call.
					m.deltaXDragged=0;
					}
					else{
					if (m.deltaYDragged<0) {if(fader.pos[i][5]+fader.pos[i][4]*m.deltaYDragged>=fader.MIN) {fader.pos[i][5]=fader.pos[i][5]+fader.pos[i][4]*m.deltaYDragged;}
					else{fader.pos[i][5]=fader.MIN;}}
					else                   {if(fader.pos[i][5]+fader.pos[i][4]*m.deltaYDragged<=fader.MAX) {fader.pos[i][5]=fader.pos[i][5]+fader.pos[i][4]*m.deltaYDragged;}
					else{fader.pos[i][5]=fader.MAX;}}
					m.deltaYDragged=0;
					}
				}
			}
		}
		
		
		ani.akt();//Animation
		//Anpassung
		if (f.Resized){
			System.out.print("GUI wird an Fenster angepasst ... ");
			// The factor is the new content width over the last one. A frame 1016 wide with
			// 8-pixel borders, after 800, gives 1000/800 = 1.25.
			double xDELTA=(getWidth() -(left+right ))/x;//Verzerrung x
			double yDELTA=(getHeight()-(top +bottom))/y;//Verzerrung y
			s.anpassen(xDELTA,yDELTA); b.anpassen(xDELTA,yDELTA);//Text,Balken
			but.anpassen(xDELTA,yDELTA);
			// x and y are updated only after scaling, so the next factor is relative to the
			// current size rather than the first one.
			x=getWidth()-(left+right ); y=getHeight()-(top +bottom);//Fenstergröße anpassen (ohne Rand)
			
			s.anpassen=true;
			f.Resized=false;
			System.out.println("FERTIG");}}
		
	/**
	 * In relative mode the free screen space is divided by x and y. A 1920 screen with an 800
	 * window and x=2 gives 560, which centres the window.
	 */
	public void setPos(int x,int y,boolean absolut){if (absolut==false){x=(getToolkit().getScreenSize().width-this.getWidth())/x;y=(getToolkit().getScreenSize().height-this.getHeight())/y;}setLocation(x,y);}//Fensterposition, relativ: freier Bildschirmbereich geteilt durch x,y
	public void setGroese(int x,int y){if (x>getToolkit().getScreenSize().width){x=getToolkit().getScreenSize().width;}if (y>getToolkit().getScreenSize().height){y=getToolkit().getScreenSize().height;}setSize(x,y);}}//Fenstergröße
