import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class Bild
{
	Erw erw = new Erw();
	BufferedImage[] img = new BufferedImage[0];	// bilder
	public double[][] pos = new double[0][4];	// positionen x, y, breite, hoehe
	public boolean[] an = new boolean[0];		// an und nicht an
	public String[] id = new String[0];			// daten ids
	/**
	 * For a duplicate path the img slot stays null and du points at the first load, so the pixels
	 * are loaded only once.
	 */
	public int[] du = new int[0];				// index des bildes mit den bilddaten (bei duplikaten das original)
	public boolean[] akt = new boolean[0];	
	
	/**
	 * The path serves as the id; a path that is already known is not read from disk again.
	 */
	public void add(String pff, int xpos, int ypos, boolean an)
	{
		// lader und init het
			this.du = erw.e(this.du);
			int i = getID(pff);
		
			try
			{
				if(i == -1)
				{
					System.out.println("Lade "+pff);
					this.img = erw.e(this.img);					// img erw. ein teil
						this.img[this.img.length-1] = ImageIO.read(ResLoder.load(pff));	// bild laden
						this.du[this.du.length-1] = this.img.length-1 ;	// pos von sich selbst pos = index
				}
				else
				{
					System.out.println("Duplizire "+pff);
					img = erw.e(img);
					img[img.length-1] = null;
					du[du.length-1] = i;								// arr index des doppelten
				}
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
				// du und img wieder auf die Laenge von id, damit die Indizes gleich bleiben
				du = Arrays.copyOf(du, id.length);
				img = Arrays.copyOf(img, id.length);
				return;
			}
		
		// pfad speichern
			this.id = erw.e(this.id);				// pfad arr erw.
				this.id[this.id.length-1] = pff;			// setzen (speichern)
		// positionen speichern
			pos = erw.e(pos, 4);				// pos array erw.
				pos[pos.length-1][0] = xpos;				// von links			
				pos[pos.length-1][1] = ypos;				// von vorne (oben)
				// Read through du so duplicates take their size from the original image.
				pos[pos.length-1][2] = img[du[id.length-1]].getWidth();		//  breite
				pos[pos.length-1][3] = img[du[id.length-1]].getHeight();	//	hoeht
		// an und nicht an
			this.an = erw.e(this.an);			//  arr erw.
				this.an[this.an.length-1] = an;				// an
		akt  = erw.e(akt);
			this.akt[akt.length-1] = false;	
	}
	
	/**
	 * Returns the first match by path, so for duplicates this is the originally loaded entry.
	 */
	public int getID(String s)
	{
		for(int i = 0; i < pos.length; ++i)
		{
			if(s.equals(id[i]))
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Adds to the current position instead of replacing it.
	 */
	public void setPos(int id, int x, int y)
	{
		pos[id][0] += x;
		pos[id][1] += y;
	}
	
	public void setPos(String id, int x, int y)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		setPos(z, x, y);
	}
	
	public void setGroese(int id, int x, int y)
	{
		pos[id][2] = x;
		pos[id][3] = y;
	}
	
	public void setGroese(String id, int x, int y)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		setGroese(z, x, y);
	}
	
	// 1 = 100%
	public void setGroese(String id, double fakt)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		pos[z][2] = (int)pos[z][2] * fakt;
		pos[z][3] = (int)pos[z][3] * fakt;
	}
}
