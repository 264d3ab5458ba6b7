/**
 * Each animation is one index into parallel arrays; bilder holds start frame, end frame, delay and
 * tick counter, where the frames are indices into Bild.
 */
public class Animation
{
	Erw erw = new Erw();
	private Bild img;
	private Audio audio;
	public 	String[]	id = new String[0];
	public 	int[][] bilder = new int[0][4];				// der erste bereich (anfang, ende, geschwindigkeit, aktuell)  - ko frame	 
										 						
	public 	double[][] mot = new double[0][2];			// bewegungs ko in x und y
	public 	boolean[] an = new boolean[0]; 					// animation an
	public 	boolean[] loop = new boolean[0];				// animation endlos an								
	public 	boolean[] ani = new boolean[0];					// durchlaufe die animation bilder	
	public 	int[] standBild = new int[0];					// standBild nutzt das bild als standard
	public 	int[][] folgeBild = new int[0][0];				// zusatz bilder, die anstelle des standbilds gezeigt werden
	public 	int[][] folgeBildAktSpeicher = new int[0][0];	// die zuruec gegebene akt id fuer das  ani an/aus maechnisamus
	public 	int[][] folgeBildDelay = new int[0][0];			// delay fuer das folgebild
	public 	String[] folgeBildID = new String[0];			
	public 	int folgeBildAkt = -1;	
	
	private	boolean[] vertikalGespigelt = new boolean[0];	// vertikal gespiegelt
	
	public Animation(Bild img, Audio audio)
	{
		this.img = img;
		this.audio = audio;
	}
	
	/**
	 * Appends one entry to every parallel array, so the new animation's id is the old length of
	 * bilder. A new animation starts off, loops, advances its frames, is unmirrored and has no
	 * still frame.
	 */
	public void add(int start, int stop, int delay, String id)
	{
		bilder = erw.e(bilder, 4);							// erste bereich erw
			bilder[bilder.length-1][0] = start;						// animation start
			bilder[bilder.length-1][1] = stop;						// animation ende
			bilder[bilder.length-1][2] = delay;						// geschwindigkeit
			// The counter counts up to the delay before the frame advances, so delay 2 moves one
			// frame every 3 calls of akt (counter 0, 1, 2, then reset).
			bilder[bilder.length-1][3] = 0;							// cd (wenn cd(akt) >= geschwindigkeit ist, naechstes bild)
		mot = erw.e(mot, 2);								// bewegungs ko init
			mot[mot.length-1][0] = 0;								// bewegungs ko x
			mot[mot.length-1][1] = 0;								// bewegungs ko y
		this.id = erw.e(this.id);							// name der animation
			this.id[this.id.length-1] = id;							// id der animation
		an = erw.e(an);										// animation an
			an[an.length-1] = false;								// ani an
		loop = erw.e(loop);									// animation endlos an
			loop[loop.length-1] = true;								//
		ani = erw.e(ani);									// animation bilder durchlaufen
			ani[ani.length-1] = true;								//
		vertikalGespigelt = erw.e(vertikalGespigelt);		// vertikal gespiegelt
			vertikalGespigelt[vertikalGespigelt.length-1] = false;	// vsp
		standBild = erw.e(standBild);		// standbild
			// -1 means no still frame; every reader checks for it before indexing img.
			standBild[standBild.length-1] = -1;
		// Sequel images start empty; addFolgeBild grows these three rows together so they stay the
		// same length.
		folgeBild = erw.e(folgeBild);		// folgeBild
		folgeBildDelay = erw.e(folgeBildDelay);				// delay bis zum wechsel des folgeBilds
		folgeBildAktSpeicher = erw.e(folgeBildAktSpeicher);	// akt speicher bis das akt folge bild gewechselt wird
	}
	
	/**
	 * -1 is the not-found result of getID and is ignored here; any other out-of-range id throws.
	 */
	public void setAni(int id, boolean ani)
	{
		// pruefen -------------------------------
			if(id == -1)
			{
				return;
			}
		this.ani[id] = ani;
	}
	
	public void setAni(String id, boolean ani)
	{
		setAni(getID(id), ani);
	}
	
	/**
	 * Frames are looked up by image path; if either path is unknown, nothing is added.
	 */
	public void add(String start, String stop, int delay, String id)
	{
		// pruefen -------------------------------
		int id1 = img.getID(start);
		int id2 = img.getID(stop);
		if(id1 == -1 || id2 == -1) return;
		add(id1, id2, delay, id);
	}
	
	public void addStandBild(String id, String bildID)
	{
		int z = getID(id);
		if(z == -1) return;
		standBild[z] = img.getID(bildID);
	}
	
	/**
	 * Appends the image to this animation's sequel rows with delay 0 (inactive) and no stored akt
	 * value (-1); folgeBildID grows across all animations.
	 */
	public void addFolgeBild(String id, String bildID)
	{
		int z = getID(id);
		if(z == -1) return;
		
		int zBild = img.getID(bildID);
		if(zBild == -1) return;
		
		folgeBild[z] = erw.e(folgeBild[z]);
			folgeBild[z][folgeBild[z].length-1] = zBild;
		folgeBildDelay[z] = erw.e(folgeBildDelay[z]);
			folgeBildDelay[z][folgeBildDelay[z].length-1] = 0;
		folgeBildAktSpeicher[z] = erw.e(folgeBildAktSpeicher[z]);
			folgeBildAktSpeicher[z][folgeBildAktSpeicher[z].length-1] = -1;
		folgeBildID = erw.e(folgeBildID);
			folgeBildID[folgeBildID.length-1] = bildID;
	}
	
	public void start(String id)
	{
		int z = getID(id);
		if(z == -1) return;
		start(z);
	}
	
	/**
	 * Only the first frame is switched on; akt takes over from there.
	 */
	public void start(int id)
	{
		an[id] = true;
		img.an[bilder[id][0]] = true;
	}
	
	/**
	 * Hides every frame from start to end, not just the visible one.
	 */
	public void stop(int id)
	{
		an[id] = false;
		setAn(id,false);
	}
	
	public boolean istAn(int id)
	{
		return an[id];
	}
	
	public int getFolgeBildID(int id, String s)
	{
		for(int i = 0; i < folgeBild[id].length; ++i)
		{
			if(s.equals(img.id[folgeBild[id][i]]))
			{
				return i;
			}
		}
		return -1;
	}
	
	public int getID(String s)
	{
		for(int i = 0; i < bilder.length; ++i)
		{
			if(s.equals(id[i]))
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Start and end are inclusive, so frames, still frame and sequel images all get the same size.
	 */
	public void setGroese(String id, int x, int y)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		for(int i = bilder[z][0]; i <= bilder[z][1]; ++i)
		{
			img.pos[i][2] = x;	// x breite
			img.pos[i][3] = y;	// y hoehe
		}
		
		// standBild und folgeBilder
		if(standBild[z] != -1)
		{
			img.pos[standBild[z]][2] = x;
			img.pos[standBild[z]][3] = y;
		}
		for(int i = 0; i < folgeBild[z].length; ++i)
		{
			img.pos[folgeBild[z][i]][2] = x;
			img.pos[folgeBild[z][i]][3] = y;
		}
	}
	
	/**
	 * The cast binds to the old value before the multiply, so a width of 100.7 scaled by 0.5 gives
	 * 50.0, not 50.35.
	 */
	public void setGroese(String id, double fakt)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		for(int i = bilder[z][0]; i <= bilder[z][1]; ++i)
		{
			img.pos[i][2] = (int)img.pos[i][2] * fakt;	// x breite
			img.pos[i][3] = (int)img.pos[i][3] * fakt;	// y hoehe
		}
		
		// standBild und folgeBilder
		if(standBild[z] != -1)
		{
			img.pos[standBild[z]][2] = img.pos[standBild[z]][2] * fakt;
			img.pos[standBild[z]][3] = img.pos[standBild[z]][3] * fakt;
		}
		for(int i = 0; i < folgeBild[z].length; ++i)
		{
			img.pos[folgeBild[z][i]][2] = img.pos[folgeBild[z][i]][2] * fakt;
			img.pos[folgeBild[z][i]][3] = img.pos[folgeBild[z][i]][3] * fakt;
		}
	}
	
	public void setPos(String id, int x, int y)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		for(int i = bilder[z][0]; i <= bilder[z][1]; ++i)
		{
			img.pos[i][0] = x;	// x ko
			img.pos[i][1] = y;	// y ko
		}
		
		// standBild und folgeBilder
		if(standBild[z] != -1)
		{
			img.pos[standBild[z]][0] = x;
			img.pos[standBild[z]][1] = y;
		}
		for(int i = 0; i < folgeBild[z].length; ++i)
		{
			img.pos[folgeBild[z][i]][0] = x;
			img.pos[folgeBild[z][i]][1] = y;
		}
	}
	
	/**
	 * Shifts every image of the animation so frames stay aligned however far it has moved.
	 */
	public void setPosRelatif(int id, double x, double y)
	{
		for(int i = bilder[id][0]; i <= bilder[id][1]; ++i)
		{
			img.pos[i][0] = img.pos[i][0] + x;	// x ko
			img.pos[i][1] = img.pos[i][1] + y;	// y ko
		}
		
		// standBild und folgeBilder
		if(standBild[id] != -1)
		{
			img.pos[standBild[id]][0] = img.pos[standBild[id]][0] + x;
			img.pos[standBild[id]][1] = img.pos[standBild[id]][1] + y;
		}
		for(int i = 0; i < folgeBild[id].length; ++i)
		{
			img.pos[folgeBild[id][i]][0] = img.pos[folgeBild[id][i]][0] + x;
			img.pos[folgeBild[id][i]][1] = img.pos[folgeBild[id][i]][1] + y;
		}
	}
	
	/**
	 * Takes a Bild image index, not an animation index.
	 */
	public double getXpos(int id)
	{
		return img.pos[id][0];
	}
	
	public double getYpos(int id)
	{
		return img.pos[id][1];
	}
	
	public void an(String id)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		for(int i = bilder[z][0]; i <= bilder[z][1]; ++i)
		{
			img.an[i] = true;	// soll gez werden
		}
	}
	
	public void setAn(int id, boolean an)
	{
		for(int i = bilder[id][0]; i <= bilder[id][1]; ++i)
		{
			img.an[i] = an;
		}
	}
	
	public void setAn(String id, boolean an)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		setAn(z, an);
	}
	
	/**
	 * A negative width stands for mirrored drawing; negating twice restores it, so the flag must
	 * flip with every call.
	 */
	public void vertikalSpigeln(int id)
	{		
		// setzen
		if(vertikalGespigelt[id]) vertikalGespigelt[id] = false;
		else vertikalGespigelt[id] = true;
		
		// breite negieren
		for(int i = bilder[id][0]; i <= bilder[id][1]; ++i)
		{
			img.pos[i][2] = img.pos[i][2] * -1;
		}
		
		// standBild und folgeBilder
		if(standBild[id] != -1)
		{
			img.pos[standBild[id]][2] = img.pos[standBild[id]][2] * -1;
		}
		for(int i = 0; i < folgeBild[id].length; ++i)
		{
			img.pos[folgeBild[id][i]][2] = img.pos[folgeBild[id][i]][2] * -1;
		}
	}
	
	/**
	 * true asks for the mirrored state, false for the normal one; nothing changes if it is already
	 * in that state.
	 */
	public void vertikalSpigeln(int id, boolean richtung)
	{	
		// Pruefen ------------------------------
		if(richtung)
		{
			if(vertikalGespigelt[id]) return;
		}
		else
		{
			if(!vertikalGespigelt[id]) return;
		}
		
		vertikalSpigeln(id);
	}
	
	public void vertikalSpigeln(String id)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		vertikalSpigeln(z);
	}
	
	/**
	 * No flag is kept here, so a second call simply restores the height.
	 */
	public void horizontalSpigeln(String id)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		
		// hoehe negieren
		for(int i = bilder[z][0]; i <= bilder[z][1]; ++i)
		{
			img.pos[i][3] = img.pos[i][3] * -1;
		}
		
		// standBild und folgeBilder
		if(standBild[z] != -1)
		{
			img.pos[standBild[z]][3] = img.pos[standBild[z]][3] * -1;
		}
		for(int i = 0; i < folgeBild[z].length; ++i)
		{
			img.pos[folgeBild[z][i]][3] = img.pos[folgeBild[z][i]][3] * -1;
		}
	}
	
	/**
	 * Stores delay+1 because akt hides the image when the counter reaches 1. Delay 3 is stored as
	 * 4, shows for the ticks at 4, 3 and 2, and hides at 1.
	 */
	public void folgeBild(String id, String folgeBildID, int delay, int akt)
	{
		// Pruefen ------------------------------		
		int z = getID(id);
		if(z == -1) return;
		
		int zFolgeBildID = getFolgeBildID(z, folgeBildID);
		if(zFolgeBildID == -1) return;
		
		// A value above 0 makes this sequel image active for akt.
		folgeBildDelay[z][zFolgeBildID] = delay+1;
		folgeBildAktSpeicher[z][zFolgeBildID]= akt;
	}
	
	public void setMot(int id, double x, double y)
	{
		mot[id][0] = x;
		mot[id][1] = y;
	}
	
	public void setMot(String id, double x, double y)
	{
		// Pruefen ------------------------------
		int z = getID(id);
		if(z == -1) return;
		setMot(z, x, y);
	}
	
	public void setAnToFalse()
	{
		for(int i = 0; i < an.length; ++i)
		{
			an[i] = false;
		}
	}
	
	/**
	 * One tick for every animation. Running animations hide the still frame and, once the delay is
	 * reached, move by mot and pass visibility to the next frame. Stopped ones show an active
	 * sequel image or else the still frame.
	 */
	public void akt()
	{
		for(int i = 0; i < bilder.length; ++i)
		{
			if(an[i]) 												// wenn der ani an ist, mach
			{
				if(standBild[i] != -1) img.an[standBild[i]] = false;// standbild aus
				if(ani[i])											// soll durhclaufen
				{
					if(bilder[i][2] <= bilder[i][3])				// wenn delay erreicht, mache
					{
						bilder[i][3] = 0;							// cd	(aktuelle) zuruesetzen
						setPosRelatif(i, mot[i][0], mot[i][1]);		// bewegen
						// Visibility passes from the image that is on to the next one, and break
						// stops it moving on again in the same tick.
						for(int ii = bilder[i][0]; ii < bilder[i][1]; ++ii)
						{
							// Once the last frame is on, it wraps to the first; without loop the
							// animation then stops.
							if(img.an[bilder[i][1]])				// wenn das letzte bild an ist, mache
							{
								img.an[bilder[i][1]] = false;		// letztes bild aus
								img.an[bilder[i][0]] = true;		// ersters bild an
								if(!loop[i]) an[i] = false;			// wenn die animation nicht endlos laufen soll, ani aus
								
							}
							else if(img.an[ii])						// wenn das bild an ist, mache
							{
								img.an[ii] = false;					// das bild aus
								if(ii <bilder[i][1])				// wenn bild noch nicht das letzte ist, mache
								{
									img.an[ii+1] = true;			// das naechste bild an
									break;
								}
								else img.an[bilder[i][0]] = true; 	// wenn das bild das letzte ist
							}
						}
					}
					else ++bilder[i][3];							// cd((unter)tick)not done erhoet
				}
			}
			else													// abfragen auf das zbild bilder
			{
				int folgeBild = folgeBildIstAkt(i);
				if(folgeBild != -1) 									// wenn ein  folge bild an ist
				{	
					if(standBild[i] != -1) img.an[standBild[i]] = false;	// das standbild aus
					if(folgeBildDelay[i][folgeBild] == 1)  				// wenn dealay zuende
					{						
						img.an[this.folgeBild[i][folgeBild]] = false;	// das folge bild aus
						// Hands the stored value to callers through the shared field and clears
						// the slot so it is handed over only once.
						folgeBildAkt = folgeBildAktSpeicher [i][folgeBild];
						folgeBildAktSpeicher [i][folgeBild] = -1;
					}
					else												// wenn das delay des folge bilds noch nicht zu ende ist mache das folge bild an
					{
						img.an[this.folgeBild[i][folgeBild]] = true;
					}
					// Also runs on the step that hides the image, which brings the counter to 0
					// and makes the image inactive.
					--folgeBildDelay[i][folgeBild];						// delay dekrementieren
				}
				else 													// wenn keins der folge bilder an ist, mache das standbild an
				{
					if(standBild[i] != -1) img.an[standBild[i]] = true;
				}
			}
		}
	}
	
	/**
	 * Returns the first sequel image with a delay above 0, or -1, so only one is handled per tick.
	 */
	private int folgeBildIstAkt(int id)										
	{	
		for(int i = 0; i < folgeBildDelay[id].length; ++i)
		{
			if(folgeBildDelay[id][i] > 0) return i;
		}
		return  -1;
	}
}
