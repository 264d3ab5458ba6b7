/*
 * Records from the default capture line into a WAV file as 16-bit stereo 44.1 kHz little-endian
 * PCM. preStart must run first: it opens the line and sets the stream and file. start then starts
 * the line and runs run on a new thread, where AudioSystem.write blocks until stopRecording stops
 * and closes the line.
 */
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

public class Rec extends Thread{public TargetDataLine line;public AudioFileFormat.Type type;public AudioInputStream inputStream;public File file;public boolean r=false;
	public void File(String pff){this.file=new File(pff);}
	public void preStart(String pff) {
		// The frame size is 4 bytes: 2 channels of 2 bytes each.
		AudioFormat audioFormat=new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100.0F, 16 , 2, 4, 44100.0F, false);
		DataLine.Info info=new DataLine.Info(TargetDataLine.class,audioFormat);
		TargetDataLine targetDataLine=null;
		try {
		targetDataLine=(TargetDataLine)AudioSystem.getLine(info);targetDataLine.open(audioFormat);}
	catch (LineUnavailableException e) {throw new IllegalStateException("Rec preStart: keine Aufnahmeleitung", e);}
		this.line=targetDataLine;inputStream=new AudioInputStream(line);this.type=AudioFileFormat.Type.WAVE;this.file=new File(pff);
		System.out.println("Rec preStart "+pff);}
	public void start(){
		System.out.println("Rec start");
		// start is overridden here, so this object's own thread is never started; a separate
		// Thread runs it as a Runnable.
		r=true;line.start();new Thread(this).start();}
	public void stopRecording(){System.out.println("Rec stopRecording");r=false;line.stop();line.close();}
	public void run(){try{AudioSystem.write(inputStream, type, file);}catch(IOException e){e.printStackTrace();}}}
