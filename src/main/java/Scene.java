/**
 * Groups image, text, bar and button indices into named scenes, and switches which scene is
 * visible by flipping the shared an flags on the Bild, Text, Balken and But objects. Scenes live
 * in parallel arrays indexed by scene number: id holds the names, and reie, str, balken and buten
 * hold each scene's index lists into those objects. A scene must first be registered with
 * add(String, boolean), because every other add method resolves the name through getID and
 * silently returns on -1. setAkt hides the old scene's elements and shows the new one's, and
 * Screen reads akt and aktID to decide what to draw.
 */
public class Scene {

    Erw erw = new Erw();
    private Bild img;
    private Animation ani;
    private Text text;
    private Balken b;
    private But but;
    public String[] id = new String[0];
    public boolean[] an = new boolean[0];
    public int[][] reie = new int[0][0];
    public int[][] str = new int[0][0];
    public int[][] balken = new int[0][0];
    public int[][] buten = new int[0][0];
    public boolean akt = false;
    /**
     * A value of -1 means no scene has been shown yet, so setAkt skips its hiding pass.
     */
    public int aktID = -1;
    public boolean neueScene = true;

    public Scene(Bild img, Animation ani, Text text, Balken b, But but) {
        this.img = img;
        this.ani = ani;
        this.text = text;
        this.b = b;
        this.but = but;
    }

    public void add(String id, boolean an) {
        // Duplicate names are ignored, so the first registration wins.
        if (getID(id) != -1) {
            return;
        }
        this.id = erw.e(this.id);
        this.id[this.id.length - 1] = id;
        this.an = erw.e(this.an);
        this.an[this.an.length - 1] = an;
        // Passing an as true only records the index in aktID; nothing is shown or hidden until
        // setAkt runs.
        if (an) {
            aktID = this.id.length - 1;
        }
        // Every per-scene list array gets a slot for the new scene, so index z stays valid in all
        // of them.
        reie = erw.e(reie);
        str = erw.e(str);
        balken = erw.e(balken);
        buten = erw.e(buten);
    }
    
    public void setAkt(String id) {
        setAkt(getID(id));
    }

    public void setAkt(int id) {
        if (id == -1) {
            return;
        }
        neueScene = true;
        // This runs before the istAni checks below, so those checks see whatever animation state
        // it leaves behind.
        ani.setAnToFalse();
        if (id < 0) {
            akt = false;
        } else {
            akt = true;
        }
        System.out.println();
        System.out.println("Wechsel Scene: " + this.id[id]);
        // Every element of the previous scene, plus its ani.folgeBild row when that array reaches
        // this index, is switched off before the new scene's elements are switched on, so elements
        // shared by both scenes end up visible.
        if (aktID != -1) {
            for (int i = 0; i < reie[aktID].length; i++) {
                img.an[reie[aktID][i]] = false;
            }
            for (int i = 0; i < str[aktID].length; i++) {
                text.an[str[aktID][i]] = false;
            }
            for (int i = 0; i < balken[aktID].length; i++) {
                b.an[balken[aktID][i]] = false;
            }
            for (int i = 0; i < buten[aktID].length; i++) {
                but.setAN(buten[aktID][i], false);
            }
            if (aktID < ani.folgeBild.length) {
                for (int i = 0; i < ani.folgeBild[aktID].length; i++) {
                    img.an[ani.folgeBild[aktID][i]] = false;
                }
            }
        }

        aktID = id;
        for (int i = 0; i < reie[aktID].length; i++) { // Animationen an lassen aber nur dann an wenn nicht von animation eingesteuert
            if (!istAni(reie[aktID][i])) {
                img.an[reie[aktID][i]] = true;
            }
        }

        for (int i = 0; i < str[aktID].length; i++) {
            text.an[str[aktID][i]] = true;
        }
        for (int i = 0; i < balken[aktID].length; i++) {
            b.an[balken[aktID][i]] = true;
        }
        for (int i = 0; i < buten[aktID].length; i++) {
            but.setAN(buten[aktID][i], true);
        }
    }

    /**
     * Returns true when image index i belongs to an animation whose ani flag is set, either inside
     * its inclusive range bilder[ii][0] to bilder[ii][1] or listed in its folgeBild row; with
     * bilder[ii] = {4, 7}, index 5 matches.
     */
    public boolean istAni(int i) {
        for (int ii = 0; ii < ani.bilder.length; ii++) {
            if (ani.ani[ii] == true) {
                if (i >= ani.bilder[ii][0] && i <= ani.bilder[ii][1]) {
                    return true;
                }
                for (int z = 0; z < ani.folgeBild[ii].length; z++) {
                    if (i == ani.folgeBild[ii][z]) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Appends one image index with no range check against the image arrays.
     */
    public void add(String id, int bildID) {
        int z = getID(id);
        if (z == -1) {
            return;
        }
        reie[z] = erw.e(reie[z]);
        reie[z][reie[z].length - 1] = bildID;
    }

    public void add(String id, String aniID) {
        int z = getID(id);
        if (z == -1) {
            return;
        }
        int zAni = ani.getID(aniID);
        if (zAni == -1) {
            return;
        }
        // Appends each index of the animation's inclusive range, so a range {4, 7} adds 4, 5, 6
        // and 7.
        for (int i = ani.bilder[zAni][0]; i <= ani.bilder[zAni][1]; i++) {
            reie[z] = erw.e(reie[z]);
            reie[z][reie[z].length - 1] = i;
        }
    }

    public void addStr(String id, int strID) {
        int z = getID(id);
        if (z == -1) {
            return;
        }
        // Indices at or past the end of text.pos are dropped; addBalken and addBut apply the same
        // check to their own pos arrays.
        if (strID >= text.pos.length) {
            return;
        }
        str[z] = erw.e(str[z]);
        str[z][str[z].length - 1] = strID;
    }

    public void addBalken(String id, int BalkenID) {
        int z = getID(id);
        if (z == -1) {
            return;
        }
        if (BalkenID >= b.pos.length) {
            return;
        }
        balken[z] = erw.e(balken[z]);
        balken[z][balken[z].length - 1] = BalkenID;
    }

    public void addBut(String id, int ButID) {
        int z = getID(id);
        if (z == -1) {
            return;
        }
        if (ButID >= but.pos.length) {
            return;
        }
        buten[z] = erw.e(buten[z]);
        buten[z][buten[z].length - 1] = ButID;
    }

    /**
     * Empties only the image list; the scene's texts, bars and buttons stay registered.
     */
    public void dell(String id) {
        int z = getID(id);
        if (z == -1) {
            return;
        }
        reie[z] = new int[0];
    }

    /**
     * Linear search that returns the first matching index, or -1 when the name is unknown.
     */
    public int getID(String s) {
        for (int i = 0; i < id.length; i++) {
            if (s.equals(id[i])) {
                return i;
            }
        }
        return -1;
    }

}
