import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JWindow;

/**
 *
 * Start-Fenster mit Copyright-Daten und Künstler-Logo
 *
 */




public class StartWindow extends JWindow {
	
	static final Font FONT_NORMAL = new Font("SansSerif", Font.PLAIN, 14);
	static final Font FONT_TITLE = new Font("SansSerif", Font.BOLD, 14);
	static final int WIDTH = 360, HEIGHT = 270;		// Fenstergröße
	static final int TEXT_LEFT = 180;				// Abstand des Texts vom linken Rand
	
	final MediaTracker mediaTracker;			// Tracker fuer Bilder
	protected Image background;					// Hintergrundbild
	protected Image logo;						// Logo
	
	public StartWindow() {
		// create image tracker
		mediaTracker = new MediaTracker(this);
		// load Image from file
		background = Toolkit.getDefaultToolkit().createImage(getClass().getResource("images/CCstart.png"));
		// waitForAll waits on every ID, so the different IDs -1 and 1 do not change the wait.
		mediaTracker.addImage(background, -1);
		logo = Toolkit.getDefaultToolkit().createImage(getClass().getResource("images/Logo.png"));
		mediaTracker.addImage(logo, 1);
		// wait till images are loaded
		try { mediaTracker.waitForAll(); }
		catch(InterruptedException e) { }
		// If the wait is interrupted the window is still shown, possibly before the images are
		// fully loaded.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// The window is 2 px larger than the image area to leave a 1 px frame on each side. On a
		// 1024x768 screen it starts at (331, 248).
		setBounds((d.width-WIDTH-2)/2, (d.height-HEIGHT-2)/2, WIDTH + 2, HEIGHT + 2);
		setVisible(true);
		// Paints immediately instead of waiting for a repaint.
		Graphics g = getGraphics();
		paint (g);
		g.dispose();
	}
	
	public void paint (Graphics g) {
		// paint background image and frame
		g.drawRect (0,0,WIDTH+1,HEIGHT+1);
		g.drawImage (background, 1, 1, this);
		// paint text
		g.setFont(FONT_TITLE);
		g.drawString ("Graphenspiele", TEXT_LEFT, 50);
		g.setFont(FONT_NORMAL);
		g.drawString ("Version 1.2", TEXT_LEFT, 70);		// VERSION
		g.drawString ("Autorin: Maria Muster", TEXT_LEFT, 90);
		g.drawString ("© 2004 - Beispielstudio", TEXT_LEFT, 110);
		//  paint logo
		g.drawImage(logo, (WIDTH - 120)/2, 140, this);
	}
}
