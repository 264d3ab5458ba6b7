import java.awt.Color;

public class But
{
	private	Text s;
	Erw erw = new Erw();
	public	int[] textID = new int[0];				// id des zugehoerigen textes
	
	public double[][] pos = new double[0][4];		// positionen x, y, breite, hoehe
	private boolean[]	an		= new boolean[0];	// text	an
	
	public	Color[]	c	= new Color[0];				// farben
	public	Color[] c1	= new Color[0];				// farben default frei anzustzen
	public	Color[]	c2	= new Color[0];				// gedrueckt
	public 	boolean[] klikt = new boolean[0];
	
	/**
	 * Button labels are stored in this Text, and textID links each button to its entry there.
	 */
	public But(Text s)
	{
		this.s = s;
	}
	
	public boolean getAN(int id)
	{
		return this.an[id];
	}
	
	/**
	 * Also switches the label so button and text never differ.
	 */
	public void setAN(int id, boolean wert)
	{
		this.an[id] = wert;
		this.s.an[textID[id]] = wert;
	}
	
	// -------------------------------------------------------------															  x   y   x   y  0-255   0-255
	public void add(String txt, int xpos, int ypos, int x, int y, int r1, int g1, int b1, int r2, int g2, int b2, boolean an)
	{		
		// pruefen auf mindestbreite
		if(x < 30)
		{
			System.err.println("But.add x muss >= 30 sein.");
			return;
		}
		
		// pos speichern
		pos = erw.e(pos, 4);				// pos array erw.
			pos[pos.length-1][0] = xpos;				// von links			
			pos[pos.length-1][1] = ypos;				// von vorne (oben)
			pos[pos.length-1][2] = 	x;					//  breite
			pos[pos.length-1][3] = 	y;					//	hoeht
		// an und nicht an
		this.an = erw.e(this.an);			//  arr erw.
			this.an[this.an.length-1] = an;				// an
		// farben unten
		c = erw.e(c);						//  arr erw.
			c[c.length-1] = new Color(r1,g1,b1);		// styandard farbe
		// farben unten top
		c1 = erw.e(c1);						//  arr erw.
			c1[c1.length-1] = new Color(r1,g1,b1);		// default farbe
		// farben unten bot
		c2 = erw.e(c2);						//  arr erw.
			c2[c2.length-1] = new Color(r2,g2,b2);		// gedrueckt farbe
		// text formatiren zemtrieren und id speichern
		textID = erw.e(textID);							// arr erw.
			textID[textID.length-1] = s.add(txt, xpos, ypos, x, y, an);	// splaichere den text und nimm die id
			// The text is centred inside the button's width and height.
			s.zentrierenX[textID[textID.length-1]] = x;			// formatiren
			s.zentrierenY[textID[textID.length-1]] = y;			//
		
		klikt = erw.e(klikt);
		klikt[klikt.length-1] = false;
	}
	
	// -------------------------------------------------------------
	public Color farbe(int id, int r, int g, int b)
	{
		// pruefungen ----------------
		if(id >= 0 && id < pos.length)
		{
			if(r >= 0 && g >= 0 && b >= 0 && r <= 255 && g <= 255 && b <= 255)
			{
				return new Color(r,g,b);
			}
			else
			{
				System.err.println("Balken.farbe nicht erlaubter Farbwert min. 0 bis max. 255!");
				return null;
			}
		}
		else
		{
			System.err.println("Balken.farbe die id "+id+"existiert nicht!");
			return null;
		}
	}
	
	// themen methoden
	public void anpassen(double xDELTA, double yDELTA)
	{
		for(int i = 0; i < pos.length; ++i)
		{
			pos[i][0] = pos[i][0] * xDELTA;
			pos[i][1] = pos[i][1] * yDELTA;
			
			pos[i][2] = pos[i][2] * xDELTA;
			pos[i][3] = pos[i][3] * yDELTA;
			
			// Recomputes the centring box after scaling so labels stay centred.
			s.zentrierenX[textID[i]] = (int)pos[i][2];
			s.zentrierenY[textID[i]] = (int)pos[i][3];
		}
	}
}
