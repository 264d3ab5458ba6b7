/*
 * Checks and creates filesystem paths; each method builds a fresh java.io.File from the path, so
 * calls share no state.
 */
import java.io.File;
import java.io.IOException;

public class Datei
{
	public Datei()
	{
		
	}
	
	public boolean existiert(String pff)
	{
		File file = new File(pff);
		return file.exists();
	}
	
	public boolean isDirectory(String pff)
	{
		File file = new File(pff);
		return file.isDirectory();
	}
	
	public String getAbsolutePath(String pff)
	{
		File file = new File( pff );
		return file.getAbsolutePath();
	}
	
	/**
	 * Returns false when anything already exists at the path, file or directory; mkdir makes only
	 * the last directory level.
	 */
	public boolean create(String pff)
	{
		File file = new File( pff );
		if(file.exists())
		{
			return false;
		}
		else
		{
			return file.mkdir();
		}
	}
	
	public boolean createDatei(String pff)
	{
		File file = new File( pff );
		if(file.exists())
		{
			return false;
		}
		else
		{
			try
			{
				return file.createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		return false;
	}

}
