/**
 * Keeps each fader in parallel arrays that share one index: pos holds its place, size, step
 * (column 4) and value (column 5), and the flags mark it as shown, horizontal or selected. add
 * grows every array by one so the indices stay aligned. Maus selects a fader on mouse release, and
 * Para.akt moves its value.
 */
public class Fader {
	Erw erw = new Erw();
	public double[][] pos = new double[0][7];//xpos,ypos,x,y,Aufloesung,F
	public boolean[] an       = new boolean[0];
	public boolean[] horizontal= new boolean[0];
	public boolean[] akt      = new boolean[0];
	public final int MIN = 0;
	public final int MAX =100;

	public void add(int xpos, int ypos, int x,int y,double aufloesung,boolean horizontal,boolean an) {
		pos=erw.e(pos,7);
		pos[pos.length-1][0]= xpos;	
		pos[pos.length-1][1]= ypos;
		pos[pos.length-1][2]= x;
		pos[pos.length-1][3]= y;
		pos[pos.length-1][4]=aufloesung;
		// The value starts at MIN. For example, with step 5 and value 98, pressing right gives
		// 103, which Para.akt clamps to 100.
		pos[pos.length-1][5]=0;//F
		
		this.horizontal=erw.e(this.horizontal);
		this.horizontal[this.horizontal.length-1]=horizontal;
		
		this.an=erw.e(this.an);
		this.an[this.an.length-1]=an;
		
		akt=erw.e(akt);akt[akt.length-1]=false;
		}
	
	public void akt(boolean up,boolean down,boolean left,boolean right) {
		if (up||down||left||right) {
			for (int i=0;i<pos.length;i++) {if (akt[i]==true) {
				if ((up  ||right) && pos[pos.length-1][6]<pos[pos.length-1][5]) {pos[pos.length-1][6]=pos[pos.length-1][6]+1;return;}
				if ((down||left ) && pos[pos.length-1][6]>pos[pos.length-1][4]) {pos[pos.length-1][6]=pos[pos.length-1][6]-1;return;}
				return;
				}}
			}
		}
	}
