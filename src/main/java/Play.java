import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.SourceDataLine;

public class Play extends Thread implements LineListener{
	Erw erw = new Erw();

	private String playPff;
	public byte audioPuffer[] = new byte[4096];
	public double level=0;
	public SourceDataLine line = null;
	public boolean start=false,stop=false;
	
	AudioClip clip=null;
	
	public int sollGain;
	private int gain;
	public int getGain() {return gain;}
	
	public float  maxMG=0.0F, minMG=-80.0F;
	/**
	 * Dividing the whole gain range by 100 gives one percent, e.g. -80 to 0 dB gives 0.8.
	 */
	public double getGainKonstante() {
		float min=minMG;float max=maxMG;
		if (min<0)min*=-1;if (max<0)max*=-1;
		float konstante=(min+max)/100;

		System.out.println(konstante);
		return      konstante;}
	
	
	
	public ArrayList<Integer> b = new ArrayList<Integer>();
	
public void playClip(String pff){System.out.println(pff);if (clip!=null){clip.stop();}
	try {clip=Applet.newAudioClip(new URL("file:///"+pff));}catch(Exception e) {System.err.println(e.getMessage());}
	if(clip!=null){clip.play();}
	}
	
/**
 * play starts on a new thread with its own path, so PLAY never blocks the caller. play is
 * synchronized, so two calls on one object play one after the other.
 */
public void PLAY(String pff){playPff=pff;new Thread(() -> play(pff)).start();}
@Override
	public void run(){
		this.play(playPff);}
	
	public synchronized void play(String pff){System.out.println();
			AudioInputStream quelle = null;AudioFormat format = null;
	try{File datei = new File(pff);
		quelle = AudioSystem.getAudioInputStream(datei);
		format = quelle.getFormat();System.out.println(" Datei       : "+datei.getName());System.out.println(" Kanaele     : "+format.getChannels());System.out.println(" Encoding    : "+format.getEncoding());System.out.println(" Sample-Rate : "+format.getSampleRate());
		//Unkomprimierte Dateien ( MP3-Dateien nutzen z.B. ein komprimiertes Encoding).  Konvertiere zum Encoding PCM_SIGNED ( falls PCM-Dateien, z.B. WAV oder AU, mit anderen Encodings vorliegen )
		if (format.getEncoding() != AudioFormat.Encoding.PCM_SIGNED){AudioFormat formatNeu = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, format.getSampleRate(), 2*format.getSampleSizeInBits(),format.getChannels(), 2*format.getFrameSize(), format.getFrameRate(),true);
			System.out.println(" Konvertiere nach PCM_SIGNED...");
			quelle = AudioSystem.getAudioInputStream(formatNeu, quelle);format = formatNeu;}}
	catch (Exception e){System.err.println(e.getMessage());}
	//Dataline
	DataLine.Info lineInfo  = new DataLine.Info(SourceDataLine.class, format);
	try {line  = (SourceDataLine) AudioSystem.getLine(lineInfo);line.open(format); line.start();line.addLineListener(this);int num=0;
		FloatControl floatcontrol=(FloatControl)line.getControl(FloatControl.Type.MASTER_GAIN);System.out.println(floatcontrol.getMaximum()+" "+floatcontrol.getMinimum());
		minMG=floatcontrol.getMinimum();maxMG=floatcontrol.getMaximum();getGainKonstante();
		
		System.out.println(quelle.getFormat());
		while (num!=-1) {try {num=-1;num= quelle.read(audioPuffer, 0, audioPuffer.length);
				// Gain approaches sollGain by one dB per 4096-byte buffer, so volume changes are
				// gradual.
				if (sollGain!=gain) {
					if (sollGain>gain) {gain=gain+1;} else {gain=gain-1;}
					floatcontrol.setValue(gain);}
				for (int i=0;i<num;i++) {
					b.add((int)audioPuffer[i]);
					}
				// read returns -1 at the end of the stream, which also ends the loop; nothing is
				// written then. A read that throws leaves num at -1 and ends the loop too.
				if(num >= 0){line.write(audioPuffer, 0, num);}}
			catch (Exception e) {System.err.println(e.getMessage());}}
		line.drain();line.close();
		String s="";
		// Each printed row holds one sample value and a bar whose length is the absolute sum of
		// that byte and the next, e.g. -3 and 5 give two bars. Every played byte stays in b.
		for (int i=0;i<b.size();i++) {s=b.get(i)+"";while (s.length()<4) {s=s+" ";}
			int z=b.get(i);
			if (i+1<b.size()) {i=i+1;int z2=b.get(i);z=z+z2;}
			
			if (z<0) {z=z*-1;}
			for (int ii=0;ii<z;ii++) {s=s+"|";}
			System.out.println(s);}
		}
	catch (Exception e) {System.err.println(e.getMessage());if (line!=null) {line.close();}}
	finally {try {if (quelle!=null) {quelle.close();}} catch (Exception e) {System.err.println(e.getMessage());}}}
public void update(LineEvent e){System.out.println("Play update "+e.toString());}
}
