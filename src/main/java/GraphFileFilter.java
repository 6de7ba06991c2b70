import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter fuer GrafenDateien im Filechooser
 *
 */
public class GraphFileFilter extends FileFilter {

	/**
	 * nur Verzeichnisse und Dateien mit .gxml extension werden aktzeptiert
	 */
	public boolean accept(File f) {
        // Directories are accepted so the chooser can still browse into them.
        if (f.isDirectory()) {
            return true;
        }
        // The test is case sensitive, so ".GXML" is not matched.
        if (f.getName().endsWith(".gxml"))
        	return true;
        return false;
    }
 
	/**
	 * 
	 * @return Beschreibung des Filters
	 */
    public String getDescription() {
        return "Graphendateien";
    }
	
    /**
     * 	ergaenzt die Endung wenn notwendig
     * @param fileName Name der Datei
     * @return gibt Name mit Endung .gxml zurueck
     */
    public static String addExtension(String fileName) {
		// For example "graph" becomes "graph.gxml", while "a.gxml" stays unchanged.
		if (!fileName.endsWith(".gxml")) fileName = fileName.concat(".gxml");
		return fileName;
	}
}
