import java.awt.Component;

import javax.swing.ProgressMonitor;

/**
 * Progress dialog for the exact solvers. Unlike a plain ProgressMonitor it pops up at the first
 * setProgress call, since the user asked for it and is waiting.
 */
public class ExactProgressMonitor extends ProgressMonitor {

	public ExactProgressMonitor(Component parent, Object message, String note, int min, int max) {
		super(parent, message, note, min, max);
		setMillisToDecideToPopup(0);
		setMillisToPopup(0);
	}
}
