import java.awt.Color;

public class Balken
{
	Erw erw = new Erw();
	/**
	 * Entries are parallel arrays indexed by add order.
	 */
	public double[][]	pos	= new double[0][4];		// positionen array (a pos : x, y, b, h)
	public boolean[]	an	= new boolean[0];		// an und nicht an array	
	public Color[]		c	= new Color[0];			// farben (farbdaten)
	public boolean[]	balken	= new boolean[0];	// balken oder rand
	
	// -------------------------------------------------------------
	public void add(int xpos, int ypos, int x, int y, boolean an)
	{
		// positionen erw und speichern
		pos = erw.e(pos, 4);		// erst erw
			pos[pos.length-1][0] = xpos;	// dann versorgen
			pos[pos.length-1][1] = ypos;	// die erste koordinate ist dabei oben left
			pos[pos.length-1][2] = 	x;		// breite	
			pos[pos.length-1][3] = 	y;		// hoehe
		// an und nicht array
		this.an = erw.e(this.an);			// erw
			this.an[this.an.length-1] = 	an;		// versorgen
		// farben
		c = erw.e(c);						// erw
			// Every new bar starts light grey until farbe changes it.
			c[c.length-1] = new Color(200,200,200);	// versorgen
		// balken
		balken = erw.e(balken);							// erw
			balken[balken.length-1] = true;		// versorgen
	}
	
	// -------------------------------------------------------------
	public boolean farbe(int id, int r, int g, int b)
	{
		// pruefungen ----------------
		if(id >= 0 && id < pos.length)
		{
			if(r >= 0 && g >= 0 && b >= 0 && r <= 255 && g <= 255 && b <= 255)
			{
				c[id] = new Color(r,g,b);
				return true;
			}
			else
			{
				System.err.println("Balken.farbe nicht erlaubter Farbwert min. 0 bis max. 255!");
				return false;
			}
		}
		else
		{
			System.err.println("Balken.farbe die id "+id+"existiert nicht!");
			return false;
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
		}
	}
}
