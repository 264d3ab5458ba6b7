/**
 * Runs a small arcade program with a menu, a single-player brick-breaking mode and a two-player
 * paddle duel, all drawn through one shared Para instance whose rectangles, strings, buttons and
 * scenes are addressed by index. main registers every element, groups them into scenes and then
 * loops forever. In each pass, Eingabe reacts to keys and button clicks by switching scenes and
 * flags, spiel moves paddles and ball for whichever mode flag is set, and the frame is updated and
 * repainted. The static fields hold the state both methods share: the active mode, whether the
 * ball is in play, its velocity, the two-player score and the power-up cycle.
 */
public class Game {
	
	/**
	 * Single window object; every index used below refers into its rectangle, string, button and
	 * scene lists.
	 */
	private static Para p;
	/**
	 * Selects which branch of spiel runs each frame; Eingabe never sets both of these to true.
	 */
	private static boolean spieler1 = false;
	private static boolean spieler2 = false;
	
	/**
	 * False while the ball waits for the space key; both modes share it, and spiel uses it to
	 * choose between moving the ball and running the aim or serve sweep.
	 */
	private static boolean spielHatBegonnen = false;
	/**
	 * Direction toggle: in single player it steers the red aim marker right or left, in two player
	 * it decides whether xD counts up or down during the serve sweep.
	 */
	private static boolean lr = false;
	/**
	 * Ball velocity per frame. In single player xD is horizontal and zD vertical; in two player
	 * the roles swap, with zD horizontal and xD vertical.
	 */
	private static double xD = 0;
	private static double zD = 0;
	//Spiel 2 Variablen
	private static short sp1 = 0;
	/**
	 * Goals of the right-hand player, counted when the ball passes the left goal line; sp1 counts
	 * the other side, and five goals win.
	 */
	private static short sp2 = 0;
	
	//Ball Variablen
	
	private static short extra = 0;
	/**
	 * Net count of 25-pixel width changes that power-ups made to the player paddle, so resetSpiel1
	 * can restore the original width.
	 */
	private static short balkenG = 0;
	
	//Klassen
	private static Ball ball;
	
	
	/**
	 * Elements are registered in a fixed order, because scenes and game logic refer to them by
	 * their position in that order, as the farbe call after each add shows; inserting an add
	 * shifts every later index.
	 */
	public static void main(String[] args) {
		//Para p(x,y,width,height);
		p = new Para(50,50,700,450);
		p.setTitle("Radio 2DAY RETRO GAME");
		//setPos(pos);  pos->8 unter links
		/*
		 * 1 7 | 8
		 *-----*-----
		 * 2 6 | 5
		 * 3 4 | 5
		 */
		//pos ist die Ausgangsposition der Cam
		//z = true --> an erster Stelle(von hinten)
		//z = false --> an vorderster stelle
		p.setPos(2, 4,false);
		p.setGroese(700, 450);
		
		//<----------Hintergrund------------->
		p.b.add(0, 0, 700, 450,false);
		// Rectangle 0 is the black background that every scene lists first.
		p.b.farbe(0, 0, 0, 0);
		
		//<------------Titel-------------->
		p.s.add("Das Radio 2DAY RETRO GAME", 0, 0, (int)p.x, 30, false);
		p.s.farbe(0, 255, 255, 255);
		
		//<------------"Waehlen Sie den Spielmodus"-------------->
		p.s.add("Wählen Sie den Spielmodus:", 0, 50, (int)p.x, 20, false);
		p.s.farbe(1, 255, 255, 255);
		
		//<------------Menue Buttons-------------->
		p.but.add("1 Spieler: Durchbreche die Mauer",50,130,600,75, 150,150,150,255,255,255, false);
		p.but.add("2 Spieler: Der Klassiker",50,230,600,75,		150,150,150,255,255,255, false);
		p.but.add("ENDE",50,330,600,75,							150,150,150,255,255,255, false);
		
		//<-----------Szene Menu----------------->
		p.sce.add("Menue", false);
		// Scenes get IDs in the order they are added: Menue 0, 1spielerEinleitung 1, 1spieler 2,
		// 1spielerESC 3, 2spieler 4, 2spielerESC 5; Eingabe switches on these numbers.
		p.sce.addBalken("Menue",0);
		p.sce.addStr("Menue", 0);
		p.sce.addStr("Menue", 1);
		// Buttons 0 to 2 map to cases 0 to 2 of the click switch in Eingabe.
		p.sce.addBut("Menue", 0);
		p.sce.addBut("Menue", 1);
		p.sce.addBut("Menue", 2);
		
		//<------------Einleitung------------------->
		//<------------Einleitung Text------------------->
		p.s.add("Das Ziel des Spiels ist es", 0, 105, (int)p.x, 15, false);
		p.s.farbe(5, 255, 255, 255);
		p.s.add("den Ball an den oberen Rand", 0, 125, (int)p.x, 15, false);
		p.s.farbe(6, 255, 255, 255);
		p.s.add("des Fensters zu schießen.", 0, 145, (int)p.x, 15, false);
		p.s.farbe(7, 255, 255, 255);
		p.s.add("Der Ball darf den unteren", 0, 195, (int)p.x, 15, false);
		p.s.farbe(8, 255, 255, 255);
		p.s.add("Rand nicht berühren.", 0, 215, (int)p.x, 15, false);
		p.s.farbe(9, 255, 255, 255);
		p.s.add("Benutze die Pfeiltasten", 0, 265, (int)p.x, 15, false);
		p.s.farbe(10, 255, 255, 255);
		p.s.add("um dich zu bewegen.", 0, 285, (int)p.x, 15, false);
		p.s.farbe(11, 255, 255, 255);
		p.s.add("Drücke auf die Leertaste", 0, 335, (int)p.x, 15, false);
		p.s.farbe(12, 255, 255, 255);
		p.s.add("um zu beginnen.", 0, 355, (int)p.x, 15, false);
		p.s.farbe(13, 255, 255, 255);
		p.s.add("Einleitung:", 0, 10, (int)p.x, 30, false);
		p.s.farbe(14, 255, 255, 255);
		
		//<------------Einleitung von 1 Spieler-------------->
		p.sce.add("1spielerEinleitung", false);
		p.sce.addBalken("1spielerEinleitung",0);
		p.sce.addStr("1spielerEinleitung", 5);
		p.sce.addStr("1spielerEinleitung", 6);
		p.sce.addStr("1spielerEinleitung", 7);
		p.sce.addStr("1spielerEinleitung", 8);
		p.sce.addStr("1spielerEinleitung", 9);
		p.sce.addStr("1spielerEinleitung", 10);
		p.sce.addStr("1spielerEinleitung", 11);
		p.sce.addStr("1spielerEinleitung", 12);
		p.sce.addStr("1spielerEinleitung", 13);
		p.sce.addStr("1spielerEinleitung", 14);
		
		// Rectangle 1 is the player paddle, 100 wide; power-ups change its width in steps of 25.
		p.b.add(300,400,100,10, false);
		p.b.farbe(1, 255, 255, 255);
		
		// Rectangle 2 is the red aim marker; before launch it sweeps around the ball, and its
		// offset from the ball becomes the starting xD.
		p.b.add(340,305,25,5,false);
		p.b.farbe(2, 255, 0, 0);
		// Rectangle 3 is the single-player ball, 25 by 13.
		p.b.add(340,300,25,13,false);
		p.b.farbe(3, 255, 255, 255);
		
		
		
		// String 15 is hidden once the ball is launched.
		p.s.add("Drücke Leertaste um zu beginnen!", 0, 450, (int)p.x, 30, false);
		p.s.farbe(15, 255, 255, 255);
		
		//<---------------1 Spieler-------------->
		p.b.add(10, 25, 90,10,false);
		// Bricks 4 to 24 form three rows of seven at y 25, 40 and 55, each 90 wide with 10 pixels
		// between, the middle row shifted 10 left. spiel checks height only against the first
		// brick of each row, so every brick in a row must keep the same y and height.
		p.b.farbe(4, 255, 255, 255);
		p.b.balken[4]=false;
		p.b.add(110, 25, 90,10,false);
		p.b.farbe(5, 255, 255, 255);
		p.b.balken[5]=false;
		p.b.add(210, 25, 90,10,false);
		p.b.farbe(6, 255, 255, 255);
		p.b.balken[6]=false;
		p.b.add(310, 25, 90,10,false);
		p.b.farbe(7, 255, 255, 255);
		p.b.balken[7]=false;
		p.b.add(410, 25, 90,10,false);
		p.b.farbe(8, 255, 255, 255);
		p.b.balken[8]=false;
		p.b.add(510, 25, 90,10,false);
		p.b.farbe(9, 255, 255, 255);
		p.b.balken[9]=false;
		p.b.add(610, 25, 90,10,false);
		p.b.farbe(10, 255, 255, 255);
		p.b.balken[10]=false;	
		
		p.b.add(0, 40, 90,10,false);
		p.b.farbe(11, 255, 255, 255);
		p.b.balken[11]=false;
		p.b.add(100, 40, 90,10,false);
		p.b.farbe(12, 255, 255, 255);
		p.b.balken[12]=false;
		p.b.add(200, 40, 90,10,false);	
		p.b.farbe(13, 255, 255, 255);
		p.b.balken[13]=false;
		p.b.add(300, 40, 90,10,false);
		p.b.farbe(14, 255, 255, 255);
		p.b.balken[14]=false;
		p.b.add(400, 40, 90,10,false);
		p.b.farbe(15, 255, 255, 255);
		p.b.balken[15]=false;
		p.b.add(500, 40, 90,10,false);
		p.b.farbe(16, 255, 255, 255);
		p.b.balken[16]=false;
		p.b.add(600, 40, 90,10,false);
		p.b.farbe(17, 255, 255, 255);	
		p.b.balken[17]=false;
		
		p.b.add(10, 55, 90,10,false);
		p.b.farbe(18, 255, 255, 255);
		p.b.balken[18]=false;
		p.b.add(110, 55, 90,10,false);
		p.b.farbe(19, 255, 255, 255);
		p.b.balken[19]=false;
		p.b.add(210, 55, 90,10,false);
		p.b.farbe(20, 255, 255, 255);
		p.b.balken[20]=false;
		p.b.add(310, 55, 90,10,false);
		p.b.farbe(21, 255, 255, 255);
		p.b.balken[21]=false;
		p.b.add(410, 55, 90,10,false);
		p.b.farbe(22, 255, 255, 255);
		p.b.balken[22]=false;
		p.b.add(510, 55, 90,10,false);
		p.b.farbe(23, 255, 255, 255);
		p.b.balken[23]=false;
		p.b.add(610, 55, 90,10,false);
		p.b.farbe(24, 255, 255, 255);	
		p.b.balken[24]=false;
		
		p.sce.add("1spieler", false);
		p.sce.addBalken("1spieler",0);//hintergrund
		p.sce.addBalken("1spieler",1);//balken Spieler
		p.sce.addBalken("1spieler",3);//ball
		p.sce.addBalken("1spieler",2);//balken AI
		p.sce.addBalken("1spieler",4);
		p.sce.addBalken("1spieler",5);
		p.sce.addBalken("1spieler",6);
		p.sce.addBalken("1spieler",7);
		p.sce.addBalken("1spieler",8);
		p.sce.addBalken("1spieler",9);
		p.sce.addBalken("1spieler",10);
		p.sce.addBalken("1spieler",11);
		p.sce.addBalken("1spieler",12);
		p.sce.addBalken("1spieler",13);
		p.sce.addBalken("1spieler",14);
		p.sce.addBalken("1spieler",15);
		p.sce.addBalken("1spieler",16);
		p.sce.addBalken("1spieler",17);
		p.sce.addBalken("1spieler",18);
		p.sce.addBalken("1spieler",19);
		p.sce.addBalken("1spieler",20);
		p.sce.addBalken("1spieler",21);
		p.sce.addBalken("1spieler",22);
		p.sce.addBalken("1spieler",23);
		p.sce.addBalken("1spieler",24);
		p.sce.addStr("1spieler", 15);
		
		
		
		//<-------------1 Spieler --- Escape-------------->
		p.but.add("Hauptmenü", 50, 100, 250, 50,150,150,150,255,255,255,false);
		p.but.add("Neue Runde", 400, 100, 250, 50,150,150,150,255,255,255,false);
		
		// String 18 shows the single-player result: spiel sets it to GEWONNEN on a win and empties
		// it on a loss or escape.
		p.s.add("", 0, 10, (int)p.x, 80, false);
		p.s.farbe(18, 255, 255, 255);
		
		p.sce.add("1spielerESC", false);
		p.sce.addBalken("1spielerESC",0);//hintergrund
		// Buttons 3 and 4 are handled by cases 3 and 4 in Eingabe.
		p.sce.addBut("1spielerESC", 3);
		p.sce.addBut("1spielerESC", 4);
		p.sce.addStr("1spielerESC", 18);
		
		//<------------Start 2 Spieler-------------->
		
		p.s.add("Drücke Leertaste um zu Beginnen", 0, 300, 700, 15, false);
		p.s.farbe(19, 255, 255, 255);
		p.s.zentrierenX[19] = 700;
		
		// String 20 holds the score and is rewritten after each goal and by resetSpiel2.
		p.s.add("0 : 0", 0, 20, 700, 15, false);
		p.s.farbe(20, 200, 200, 200);
		p.s.zentrierenX[20] = 700;
		
		p.s.add("<-- Spieler 1 Benutze die W-A-S-D Tasten", 0, 120, 700, 15, false);
		p.s.farbe(21, 255, 255, 255);
		p.s.zentrierenX[21] = 700;
		
		p.s.add("--> Spieler 2 Benutze die Pfeil Tasten", 0, 140, 700, 15, false);
		p.s.farbe(22, 255, 255, 255);
		p.s.zentrierenX[22] = 700;
		
		p.s.add("Gewonnen hat wer als erstes 5 Punkte hat.", 0, 160, 700, 15, false);
		p.s.farbe(23, 255, 255, 255);
		p.s.zentrierenX[23] = 700;
		
		// Rectangles 25 and 26 are the left and right paddles, 14 by 75.
		p.b.add(10, 180, 14,75,false);
		p.b.farbe(25, 255, 255, 255);
	
		
		p.b.add(678, 180, 14,75,false);
		p.b.farbe(26, 255, 255, 255);
		
		// Rectangle 27 is the two-player ball.
		p.b.add(345, 210, 13,13,false);
		p.b.farbe(27, 255, 255, 255);
		
		// Rectangle 28 is the field border: its top and bottom bound paddles and ball, and its
		// left and right edges are the goal lines.
		p.b.add(3, 15, 694,420,false);
		p.b.farbe(28, 255, 255, 255);	
		p.b.balken[28]=false;
		
		
		
		p.sce.add("2spieler", false);
		p.sce.addBalken("2spieler",0);//hintergrund
		p.sce.addStr("2spieler", 19);
		p.sce.addStr("2spieler", 20);
		p.sce.addStr("2spieler", 21);
		p.sce.addStr("2spieler", 22);
		p.sce.addStr("2spieler", 23);
		p.sce.addBalken("2spieler",25);//Spieler linker balken
		p.sce.addBalken("2spieler",26);//Spieler rechter balken
		p.sce.addBalken("2spieler",27);//Ball
		p.sce.addBalken("2spieler",28);//rand des spielfeldes
		
		//<-------------2 Spieler --- Escape-------------->
		p.but.add("Hauptmenü", 50, 200, 250, 50,150,150,150,255,255,255,false);
		p.but.add("Neue Runde", 400, 200, 250, 50,150,150,150,255,255,255,false);
		
		// String 26 shows the winner, or stays empty after escape.
		p.s.add("", 0, 10, (int)p.x, 80, false);
		p.s.farbe(26, 255, 255, 255);
		
		p.sce.add("2spielerESC", false);
		p.sce.addBalken("2spielerESC",0);//hintergrund
		p.sce.addBut("2spielerESC", 5);
		p.sce.addBut("2spielerESC", 6);
		p.sce.addStr("2spielerESC", 26);
		
		
		// Rectangle 29 is the falling power-up; extra1 gives it position and colour when a brick
		// breaks.
		p.b.add(0, 0, 20, 10, false);
		
		// Start on the menu, the first scene added.
		p.sce.setAkt(0);
		while(true){
			// Each frame runs input, then game logic, then p.akt and a repaint, so moves made by
			// spiel are drawn in the same frame.
			p.setZeitR();
			Eingabe();
			spiel();
			
			p.akt();
			
			p.sc.repaint();
			
			
			
			try{
				//ein Durchlauf soll mindestens 30 ms dauern
				if(p.ZeitD()<30)Thread.sleep(30-p.ZeitD());
			}catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Advances one frame of the mode whose flag is set.
	 */
	private static void spiel(){
		if(spieler1){
			//<---------Spieler 1--------------
			//Escape Abfrage
			if(Tastatur.escape){
				// Clearing the flag makes one press count once; spieler1 turns false so play stops
				// behind the pause scene, while spielHatBegonnen keeps its value.
				Tastatur.escape=false;
				p.b.an[29]=false;
				p.s.s[18]="";
				p.sce.setAkt("1spielerESC");
				spieler1=false;
			}
			
			
			
			//<--Ball gegen balken Abfrage
			if(p.b.pos[3][1]<p.b.pos[18][1]+p.b.pos[18][3] && p.b.pos[3][1]+p.b.pos[3][3]>p.b.pos[18][1]){//y-Lage ist okay
				for(int i=18;i<=24;i++){
					if(		p.b.pos[3][0]+p.b.pos[3][2]>=p.b.pos[i][0] && p.b.pos[3][0]<p.b.pos[i][0]+p.b.pos[i][2] && p.b.an[i]){
						p.b.an[i]=false;
						extra1(i);
						// If the ball's left edge lies inside the brick, zD flips as for a hit
						// from above or below; otherwise only the right edge reached in and xD
						// flips. Example: ball x 95, width 25, against bricks at 10 and 110 in the
						// bottom row: both overlap, the first flips zD and the second, with 95
						// left of 110, flips xD.
						if(p.b.pos[3][0]>=p.b.pos[i][0] && p.b.pos[3][0]<p.b.pos[i][0]+p.b.pos[i][2])zD*=-1;
						else xD*=-1;
					}
				}
			}
			if(p.b.pos[3][1]<p.b.pos[11][1]+p.b.pos[11][3] && p.b.pos[3][1]+p.b.pos[3][3]>p.b.pos[11][1]){//y-Lage ist okay
				for(int i=11;i<=17;i++){
					if(p.b.pos[3][0]+p.b.pos[3][2]>=p.b.pos[i][0] && p.b.pos[3][0]<p.b.pos[i][0]+p.b.pos[i][2] && p.b.an[i]){
						p.b.an[i]=false;
						extra1(i);
						if(p.b.pos[3][0]>=p.b.pos[i][0] && p.b.pos[3][0]<p.b.pos[i][0]+p.b.pos[i][2])zD*=-1;
						else xD*=-1;
					}
				}
			}
			if(p.b.pos[3][1]<p.b.pos[4][1]+p.b.pos[4][3] && p.b.pos[3][1]+p.b.pos[3][3]>p.b.pos[4][1]){//y-Lage ist okay
				for(int i=4;i<=10;i++){
					if(p.b.pos[3][0]+p.b.pos[3][2]>=p.b.pos[i][0] && p.b.pos[3][0]<p.b.pos[i][0]+p.b.pos[i][2]&& p.b.an[i]){
						p.b.an[i]=false;
						extra1(i);
						if(p.b.pos[3][0]>=p.b.pos[i][0] && p.b.pos[3][0]<p.b.pos[i][0]+p.b.pos[i][2])zD*=-1;
						else xD*=-1;
					}
				}
			}
			
			
			
//<----Spiel hat begonnen-------
			if(spielHatBegonnen){
				// Here zD moves the ball vertically, negative being upward.
				p.b.pos[3][1]+=zD;
				p.b.pos[3][0]+=xD;
//<---------Extra restauration
				if(p.b.pos[29][1]<p.y){
				if(p.b.an[29]){
					p.b.pos[29][1]+=5;
					// Caught when it overlaps the player paddle; it vanishes and applies the
					// effect for the current value of extra.
					if(p.b.pos[29][1]+p.b.pos[29][3]>p.b.pos[1][1] && p.b.pos[29][1]<p.b.pos[1][1]+p.b.pos[1][3] && p.b.pos[29][0]+p.b.pos[29][2]>=p.b.pos[1][0] && p.b.pos[29][0]<p.b.pos[1][0]+p.b.pos[1][2])
					{
						p.b.an[29]=false;
						// extra1 already advanced extra when it dropped the power-up, so the
						// effect is the one after the colour shown: a drop coloured under case 0
						// (green) arrives here with extra 1 and widens the paddle.
						switch(extra){
						case 0:
							// Case 0 switches all bricks off; winning still needs the ball to
							// reach the top edge.
							for(int ii=4;ii<=24;ii++)p.b.an[ii]=false;
							break;
						case 1:
							p.b.pos[1][2]+=25;
							balkenG++;
							break;
						case 2:
							p.b.pos[1][2]-=25;
							balkenG--;
							break;
						case 3:
							// Cases 3 and 4 scale only the vertical speed, by 1.5 and 0.6.
							zD*=1.5;
							break;
						case 4:
							zD*=0.6;
							break;
						case 5:
							for(int ii=4;ii<=24;ii++)p.b.an[ii]=true;
							break;
						}
					}
				}
				}else{
					p.b.an[29]=false;
				}
	//<---------Ball gegen oberen rand
				if(p.b.pos[3][1]<=0){
					p.s.s[18]="GEWONNEN";
					p.f.Resized=true;
					p.sce.setAkt("1spielerESC");
					spielHatBegonnen=false;
					spieler1=false;
					spieler2=false;
					p.b.pos[3][1]=0;
					p.b.an[29]=false;
				}
	//<---------Ball gegen unteren rand
				if(p.b.pos[3][1]+p.b.pos[3][3]>p.y){
					p.b.an[29]=false;
					p.s.s[18]="";
					p.sce.setAkt("1spielerESC");
					spielHatBegonnen=false;
					spieler1=false;
					spieler2=false;
					p.b.pos[3][1]=p.y-p.b.pos[3][3];
				}
	//<---------Ball gegen left right rand
				if(p.b.pos[3][0]<=0 || p.b.pos[3][0]+p.b.pos[3][2]>p.x)xD*=-1;
	//<---------Ball gegen Spieler balken-------
				if(p.b.pos[3][1]+p.b.pos[3][3]>p.b.pos[1][1] && p.b.pos[3][1]<p.b.pos[1][1]+p.b.pos[1][3] && p.b.pos[3][0]+p.b.pos[3][2]>=p.b.pos[1][0] && p.b.pos[3][0]<p.b.pos[1][0]+p.b.pos[1][2] && p.b.pos[1][1]-(p.b.pos[3][1]+p.b.pos[3][3])<=0 && zD>=0)
				{
					// Only bounces while zD is not negative, so a ball still inside the paddle
					// after the flip is not turned back down. The new xD is the distance between
					// ball and paddle centres divided by 5: a ball centred 40 pixels right of the
					// paddle centre leaves with xD 8, a centred one leaves straight up.
					zD*=-1;
					xD=(p.b.pos[3][0]+p.b.pos[3][2]/2-(p.b.pos[1][0]+p.b.pos[1][2]/2))/5;
				}
			}
//<-------Spiel hat noch nicht begonnen----------
			else{
				//<--AI balken
				if(lr){		
					// Before launch the marker walks 1 pixel per frame between the ball's x minus
					// the marker width and the ball's right edge, reversing at each end.
					if(p.b.pos[2][0]<p.b.pos[3][0]+p.b.pos[3][2])p.b.pos[2][0]+=1;
					else lr=false;
				}else{
					if(p.b.pos[2][0]>p.b.pos[3][0]-p.b.pos[2][2])p.b.pos[2][0]-=1;
					else lr=true;
				}
			}
			// The paddle moves 8 pixels a frame and stays between 0 and p.x, both before and after
			// launch.
			if(Tastatur.left){
				if(p.b.pos[1][0]>0)p.b.pos[1][0]-=8;
			}
			if(Tastatur.right){
				if(p.b.pos[1][0]+p.b.pos[1][2]<p.x)p.b.pos[1][0]+=8;
			}
		}else if(spieler2){
			
			//<------Spieler Tasten----------
			if((Tastatur.up||Tastatur.right) && p.b.pos[26][1]>p.b.pos[28][1]){
				// Up or right raises the right paddle and down or left lowers it, within the
				// border rectangle 28; W or D and A or S do the same for the left paddle.
				p.b.pos[26][1]-=8;
			}
			if((Tastatur.down||Tastatur.left) && p.b.pos[26][1]+p.b.pos[26][3]<p.b.pos[28][1]+p.b.pos[28][3]){
				p.b.pos[26][1]+=8;
			}
			if((Tastatur.w||Tastatur.d) && p.b.pos[25][1]>p.b.pos[28][1]){
				p.b.pos[25][1]-=8;
			}
			if((Tastatur.a||Tastatur.s) && p.b.pos[25][1]+p.b.pos[25][3]<p.b.pos[28][1]+p.b.pos[28][3]){
				p.b.pos[25][1]+=8;
			}
			//<-------ball oben und unten ------------
			if(p.b.pos[27][1]<p.b.pos[28][1]){
				// Here xD is the vertical speed, so touching the top or bottom of the field flips
				// it and snaps the ball back inside.
				xD*=-1;
				p.b.pos[27][1]=p.b.pos[28][1];
			}
			if(p.b.pos[27][1]+p.b.pos[27][3]>p.b.pos[28][1]+p.b.pos[28][3]){
				xD*=-1;
				p.b.pos[27][1]=p.b.pos[28][1]+p.b.pos[28][3]-p.b.pos[27][3];
			}
			//<-------ball ans linke balken ------------
			if(p.b.pos[25][0]+p.b.pos[25][2]>=p.b.pos[27][0]+zD && p.b.pos[25][1]+p.b.pos[25][3]>=p.b.pos[27][1] && p.b.pos[25][1]<p.b.pos[27][1]+p.b.pos[27][3] && p.b.pos[27][0]-(p.b.pos[25][0]+p.b.pos[25][2])<=0 && zD<0)
			{
				// The test looks one step ahead with x plus zD and needs the ball moving left, so
				// a ball already reflected is not caught again. xD gets the vertical distance
				// between ball and paddle centres divided by 5, steering the return.
				spiel2zD();
				
				xD=(p.b.pos[27][1]+p.b.pos[27][3]/2-(p.b.pos[25][1]+p.b.pos[25][3]/2))/5;
			}
			//<-------ball ans rechte balken ------------
			if(p.b.pos[26][0]<p.b.pos[27][0]+zD && p.b.pos[26][1]+p.b.pos[26][3]>=p.b.pos[27][1] && p.b.pos[26][1]<p.b.pos[27][1]+p.b.pos[27][3] && p.b.pos[27][0]-p.b.pos[26][0]<=0 && zD>=0)
			{
				// Mirror test for the right paddle, requiring the ball to move right.
				spiel2zD();
				xD=(p.b.pos[27][1]+p.b.pos[27][3]/2-(p.b.pos[26][1]+p.b.pos[26][3]/2))/5;
			}
			//<-------tore------------
			if(p.b.pos[27][0]>p.b.pos[28][0]+p.b.pos[28][2]){
				spielHatBegonnen=false;
				p.b.pos[27][1]=p.y/2;
				p.b.pos[27][0]=p.x/2;
				sp1++;
				p.s.s[20]=sp1+" : "+sp2;
				if(sp1>4){
					p.s.s[26]="Spieler 1 hat GEWONNEN";
					p.sce.setAkt("2spielerESC");
					p.f.Resized=true;
				}
			}
			// Mirror case for the left goal line.
			if(p.b.pos[27][0]<=p.b.pos[28][0]){
				spielHatBegonnen=false;
				p.b.pos[27][1]=p.y/2;
				p.b.pos[27][0]=p.x/2;
				sp2++;
				p.s.s[20]=sp1+" : "+sp2;
				if(sp2>4){
					p.s.s[26]="Spieler 2 hat GEWONNEN";
					p.sce.setAkt("2spielerESC");
					p.f.Resized=true;
				}
			}
			// Escape pauses with an empty message; the scores are kept until resetSpiel2 runs.
			if(Tastatur.escape){
				Tastatur.escape=false;
				p.s.s[26]="";
				p.sce.setAkt("2spielerESC");
				spieler2=false;
			}
			
			//<-----Spiel hat begonnen-----
			if(spielHatBegonnen){
				// The ball moves only after launch: xD down the screen, zD across.
				p.b.pos[27][1]+=xD;
				p.b.pos[27][0]+=zD;
			}else{
				
				// While waiting, xD sweeps by 1 per frame between -6 and 6, and zD becomes 7 or -7
				// each time an end is reached, so the serve depends on when space is pressed;
				// until the first end zD keeps its earlier value.
				if(lr){		
					if(xD<6)xD+=1;
					else {zD=7;lr=false;}
				}else{
					if(xD>-6)xD-=1;
					else {zD=-7;lr=true;}
				}
			}
		}
	}
	/**
	 * Reads keys according to the active scene ID, then handles every clicked button, clearing
	 * each flag it consumes so one press acts once.
	 */
	private static void Eingabe(){
		switch(p.sce.aktID){
		case 1://1Spieler Einleitung
			if(Tastatur.space){
				// Clearing space keeps the same press from launching the ball on the next frame,
				// when the scene is already 1spieler.
				Tastatur.space=false;
				spieler1=true;
				spieler2=false;
				spielHatBegonnen=false;
				resetSpiel1();
				p.sce.setAkt("1spieler");
			}
			break;
		case 2://1Spieler
			if(Tastatur.space && !spielHatBegonnen){
				Tastatur.space=false;
				spielHatBegonnen=true;
				p.b.an[2]=false;
				p.s.an[15]=false;
				// Launch upward at 5 per frame; xD is the marker's offset from the ball, which the
				// sweep keeps between -25 and 25 with these sizes, e.g. a marker 10 pixels right
				// of the ball gives xD 10.
				zD=-5;
				xD=p.b.pos[2][0]-p.b.pos[3][0];
			}
			break;
		case 4://2Spieler
			if(Tastatur.space && !spielHatBegonnen){
				Tastatur.space=false;
				spielHatBegonnen=true;
				// The instruction strings are hidden while the score string 20 stays visible.
				p.s.an[19]=false;
				p.s.an[21]=false;
				p.s.an[22]=false;
				p.s.an[23]=false;
			}
			break;
		}
		// Button indices follow the order of p.but.add in main.
		for(int i=0;i<p.but.klikt.length;i++){
			if(p.but.klikt[i]){
				p.but.klikt[i]=false;
				switch(i){
				case 0://1Spieler
					p.sce.setAkt("1spielerEinleitung");
					// The single-player intro resizes the window to 500 by 600; the menu cases set
					// it back to 700 by 450.
					p.setGroese(500, 600);
					p.setPos(2, 3,false);
					break;
				case 1://2Spieler
					spieler1=false;
					// Scores are not cleared here; resetSpiel2 runs only from the pause-scene
					// buttons.
					spieler2=true;
					spielHatBegonnen=false;
					p.sce.setAkt("2spieler");
					break;
				case 2://ENDE
					System.exit(0);
					break;
				case 3://ESC Hauptmenu
					spieler1=false;
					spieler2=false;
					spielHatBegonnen=false;
					p.setGroese(700, 450);
					p.setPos(2, 4,false);
					
					p.sce.setAkt("Menue");
					break;
				case 4://ESC NeueRunde
					spieler1=true;
					spieler2=false;
					spielHatBegonnen=false;
					// resetSpiel1 restores ball, paddle width, bricks and power-up before the
					// scene shows.
					resetSpiel1();
					p.sce.setAkt("1spieler");
					break;
				case 5://ESC Hauptmenue 2spieler
					resetSpiel2();
					spieler1=false;
					spieler2=false;
					spielHatBegonnen=false;
					p.setGroese(700, 450);
					p.setPos(2, 4,false);
					p.sce.setAkt("Menue");
					break;
				case 6://ESC Neue Runde 2Spieler
					spieler1=false;
					spieler2=true;
					spielHatBegonnen=false;
					resetSpiel2();
					p.sce.setAkt("2spieler");
					break;
				default:
					// Any button without a case is reported with its label text.
					System.err.println("Der But "+i+": "+p.s.s[p.but.textID[i]]+" ist nicht definiert!");
					break;
				}
			}
		}
	}
	//setzt das Extra an die Stelle des getroffenen Steins und wechselt zum naechsten Extra
	private static void extra1(int i){
		// Only one power-up falls at a time; bricks broken while one is active drop nothing and do
		// not advance the cycle. Cases 1 and 4 share the same red.
		if(p.b.an[29]==false){
			p.b.an[29]=true;
			p.b.pos[29][0]=p.b.pos[i][0];
			p.b.pos[29][1]=p.b.pos[i][1];
			switch(extra){
			case 0:
				p.b.farbe(29, 0, 200, 0);
				break;
			case 1:
				p.b.farbe(29, 255, 0, 0);
				break;
			case 2:
				p.b.farbe(29, 0, 0, 255);
				break;
			case 3:
				p.b.farbe(29, 255, 255, 0);
				break;
			case 4:
				p.b.farbe(29, 255, 0, 0);
				break;
			case 5:
				p.b.farbe(29, 0, 255, 0);
				break;
			}
			extra++;
			// The cycle wraps after 5, so effects repeat every six drops.
			if(extra>5)extra=0;
		}
	}
	/**
	 * Example: a serve at 7 grows to 11.97 after eleven hits; the next hit, still under 12, makes
	 * it -12.57, and from then on only the sign changes.
	 */
	private static void spiel2zD(){
		// Each paddle hit reverses the direction and raises the speed by 5% until it reaches 12.
		if(Math.abs(zD)<12)zD*=-1.05;
		else zD*=-1;
	}
	/**
	 * Clears both scores, rewrites string 20 and centres the ball; paddles stay where they are.
	 */
	private static void resetSpiel2(){
		sp1=0;
		sp2=0;
		p.s.s[20]=sp1+" : "+sp2;
		p.b.pos[27][1]=p.y/2;
		p.b.pos[27][0]=p.x/2;
		
	}
	private static void resetSpiel1(){
		// Centres the ball horizontally and puts its y 5 above the marker's, where main first
		// placed it (marker 305, ball 300).
		p.b.pos[3][0]=p.x/2-p.b.pos[3][2]/2;
		p.b.pos[3][1]=p.b.pos[2][1]-5;
		// Undoes every power-up width change: after two widenings and one shrink balkenG is 1 and
		// 25 is taken off.
		p.b.pos[1][2]-=25*balkenG;
		balkenG=0;
		//Balken wieder hinstellen
		for(int ii=4;ii<=24;ii++)p.b.an[ii]=true;
		p.b.an[29]=false;
		
	}
}
