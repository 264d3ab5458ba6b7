import java.applet.Applet;
import java.applet.AudioClip;

public class Audio
{
	Erw erw = new Erw();
	ResLoder res = new ResLoder();
	public AudioClip[] clip = new AudioClip[0];				// audio
	
	/**
	 * The array grows even if loading fails, so later indices stay aligned and the failed slot
	 * stays null.
	 */
	public void add(String pff)
	{
		clip = erw.e(clip);							// audio erw. um einen teil
		try
		{
			clip[clip.length-1] = Applet.newAudioClip(res.loadURL(pff));	// chunk init und laden
		}
		catch(Exception e)
		{
			System.err.println(e.getMessage());
		}
	}
}
