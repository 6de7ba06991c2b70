import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/**
 * Ansicht fuer Graphendateien im Filechooser: eigenes Icon und Typbeschreibung
 *
 */
public class GraphFileView extends FileView {

	/**
	 * @return das Graph-Icon fuer .gxml Dateien, sonst null (Standard)
	 */
	public Icon getIcon(File f) {
		if (f.getName().endsWith(CONST.EXTENSION))
			return new ImageIcon(getClass().getResource("images/Graph24.gif"));
		return null;
	}

	/**
	 * @return "Graphendatei" fuer .gxml Dateien, sonst null (Standard)
	 */
	public String getTypeDescription(File f) {
		if (f.getName().endsWith(CONST.EXTENSION))
			return "Graphendatei";
		return null;
	}
}
