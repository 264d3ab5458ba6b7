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
	 * Returns false in every case, including when pff has not been set.
	 */
	public boolean lade(){if (pff==null){return false;}
		dat.existiert(pff);
		return false;}//Datei laden
	public boolean speichern(){return false;}
}
