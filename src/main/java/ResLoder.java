import java.io.InputStream;
import java.net.URL;

/*Mit dieser Klasse können Grafiken in Realtionen zur .jar Datei oder von sämtlichen Dateien innerhalb des Klassen-Pfades geladen werden.
*
* */
public final class ResLoder{
public static InputStream load(String pff) {
	InputStream input=ResLoder.class.getResourceAsStream(pff);
	// A path that is not found relative to this class's package is retried from the classpath
	// root.
	if (input==null) {input=ResLoder.class.getResourceAsStream("/"+pff);}
	return            input;}
public URL loadURL(String pff) {return getClass().getClassLoader().getResource(pff);}
}
