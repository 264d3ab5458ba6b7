import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Konfi {
	Erw erw = new Erw();
	
	private Datei dat;	
	
	private String[] id  ={};
	private String[] wSTR={};
	private int   []wINT ={};
	
	private String pff=null;
	public boolean JAR=false;//Datei im Jar-Archiv

	public Konfi(Datei dat){this.dat=dat;}//Konstruktor
	public void setPFF(String pff){this.pff=pff;}//Pff legen
	
	private void add(String id,String STR,int INT){//Private Methode für öffentliche addSTR/addINT
		wSTR=erw.e(wSTR);wSTR[wSTR.length-1]=STR;
		wINT=erw.e(wINT);wINT[wINT.length-1]=INT;
		this.id=erw.e(this.id);this.id[this.id.length-1]= id;}
	
	public void addSTR(String id,String w){add(id,w,-1);}//Konfi STR fügen
	public void addINT(String id,int w){add(id,"",w);}//Konfi INT fügen
	
	/**
	 * An unknown id gives "" here and -1 from getINT, and an addINT entry also holds "" as its
	 * string.
	 */
	public String getSTR(String id){int z=getID(id);if (z==-1){return "";}else{return wSTR[z];}}
	public int    getINT(String id){int z=getID(id);if (z==-1){return  -1;}else{return wINT[z];}}
	
	/**
	 * Linear search that returns the first matching index, so a duplicate id added later is never
	 * found. Returns -1 when the id is absent.
	 */
	public int    getID (String id){
		for (int i=0;i<this.id.length;i++){
			if (id.equals(this.id[i])){return i;}
		}
		return -1;
	}
	/**
	 * Reads pff (from the class path when JAR is set), one entry a line as id;INT;STR. An id that
	 * is held already takes the line's values, a new one is added. False when pff is not set, the
	 * file is missing or cannot be read; true when it was read.
	 */
	public boolean lade(){if (pff==null){return false;}
		InputStream in;
		try{if (JAR){in=ResLoder.load(pff);if (in==null){return false;}}
			else{if (!dat.existiert(pff)){return false;}in=new FileInputStream(pff);}
			try (BufferedReader r=new BufferedReader(new InputStreamReader(in,StandardCharsets.UTF_8))){String zeile;
				while ((zeile=r.readLine())!=null){String[] t=zeile.split(";",3);if (t.length<3){continue;}
					int z=getID(t[0]);int INT=Integer.parseInt(t[1]);
					if (z==-1){add(t[0],t[2],INT);}else{wSTR[z]=t[2];wINT[z]=INT;}}}
			return true;}
		catch (IOException|NumberFormatException e){System.err.println(e.getMessage());return false;}}//Datei laden
	/**
	 * Writes every entry to pff as id;INT;STR (the STR last, so it may hold the separator), UTF-8.
	 * False when pff is not set, when JAR is set (a file inside the jar can't be written) or when
	 * writing fails.
	 */
	public boolean speichern(){if (pff==null||JAR){return false;}
		try (BufferedWriter w=Files.newBufferedWriter(Paths.get(pff),StandardCharsets.UTF_8)){
			for (int i=0;i<id.length;i++){w.write(id[i]+";"+wINT[i]+";"+wSTR[i]);w.newLine();}
			return true;}
		catch (IOException e){System.err.println(e.getMessage());return false;}}//Datei speichern
}
