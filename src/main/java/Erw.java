/*
 * Grows arrays by one slot: each e method allocates an array one element longer, copies the old
 * elements to the front and returns it, leaving the old array unchanged, so callers must assign
 * the result back. The new slot keeps Java's default value (null, 0 or false), and the
 * two-dimensional forms add a row of the given width instead.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

public class Erw
{
	public BufferedImage[] e(BufferedImage[] alt)
	{
		BufferedImage[] hilf = new BufferedImage[alt.length+1];
		for(int i = 0; i < alt.length; ++i)
		{
			 hilf[i] = alt[i];
		}
		return hilf;
	}
	
	public String[] e(String[] alt)
	{
		String[] hilf = new String[alt.length+1];
		for(int i = 0; i < alt.length; ++i) hilf[i] = alt[i];
		return hilf;
	}
	
	public int[] e(int[] alt)
	{
		int[] hilf = new int[alt.length+1];
		for(int i = 0; i < alt.length; ++i) hilf[i] = alt[i];
		return hilf;
	}
	
	public boolean[] e(boolean[] alt)
	{
		boolean[] hilf = new boolean[alt.length+1];
		for(int i = 0; i < alt.length; ++i) hilf[i] = alt[i];
		return hilf;
	}
	
	public int[][] e(int[][] alt)
	{
		return e(alt, 0);
	}
		
	/**
	 * New rows start at length breite, and old rows longer than that keep all their elements.
	 */
	public int[][] e(int[][] alt, int breite)
	{
		int[][] hilf = new int[alt.length+1][breite];
		for(int i = 0; i < alt.length; ++i)
		{
			for(int ii = 0; ii < alt[i].length; ++ii)
			{
				// With breite 0, an old row of length 3 is widened here three times, once per
				// element, ending at length 3.
				if(ii >= hilf[i].length) hilf[i] = e(hilf[i]);
				hilf[i][ii] = alt[i][ii];
			}
		}
		return hilf;
	}
	
	public double[] e(double[] alt)
	{
		double[] hilf = new double[alt.length+1];
		for(int i = 0; i < alt.length; ++i)
		{
			hilf[i] = alt[i];
		}
		return hilf;
	}
	
	public double[][] e(double[][] alt)
	{
		return e(alt, 0);
	}
	
	public double[][] e(double[][] alt, int breite)
	{
		double[][] hilf = new double[alt.length+1][breite];
		for(int i = 0; i < alt.length; ++i)
		{
			for(int ii = 0; ii < alt[i].length; ++ii)
			{
				if(ii >= hilf[i].length) hilf[i] = e(hilf[i]);
				hilf[i][ii] = alt[i][ii];
			}
		}
		return hilf;
	}
	
	public Color[] e(Color[] alt)
	{
		Color[] hilf = new Color[alt.length+1];
		for(int i = 0; i < alt.length; ++i)
		{
			hilf[i] = alt[i];
		}
		return hilf;
	}
	
	/**
	 * Result length is quelle.length plus num, with anhang placed right after quelle; num must be
	 * at least anhang.length, otherwise an ArrayIndexOutOfBoundsException is thrown, and extra
	 * slots stay 0.
	 */
	public byte[] e(byte[] quelle, byte[] anhang, int num)
	{
		byte[] hilf = new byte[quelle.length + num];
		
		int i;
		for(i = 0; i < quelle.length; ++i)
		{
			hilf[i] = quelle[i];
		}
		
		for(int ii = 0; ii < anhang.length; ++ii)
		{
			hilf[i] = anhang[ii];
			++i;
		}
		
		return hilf;
	}
	
	public AudioClip[] e(AudioClip[] alt)
	{
		AudioClip[] hilf = new AudioClip[alt.length+1];
		for(int i = 0; i < alt.length; ++i)
		{
			hilf[i] = alt[i];
		}
		return hilf;
	}
	
	public long[] e(long[] alt)
	{
		long[] hilf = new long[alt.length+1];
		for(int i = 0; i < alt.length; ++i)
		{
			hilf[i] = alt[i];
		}
		return hilf;
	}
	
	public Font[] e(Font[] alt)
	{
		Font[] hilf = new Font[alt.length+1];
		for(int i = 0; i < alt.length; ++i)
		{
			hilf[i] = alt[i];
		}
		return hilf;
	}
}
