/*
 * Builds a modal dialog laid out as a three-column grid: algorithm names, tour lengths read from a
 * TSPTools object, and each length as a percentage of the exact length. Rows 1 to 9 hold the
 * values for indices 0 to 8 of tools.getLength. Row 0 holds bold headings and row 10 holds a close
 * button spanning all three columns. newValues rewrites the same labels from a new TSPTools, and
 * the close button only hides the dialog.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 *
 * Diese Klasse zeigt in einer Tabelle die Ergebnisse der verschiedenen
 * Algorithmen zur Lösung des Problemes des Handlungsreisenden sowie der vom
 * Nutzer eingegebenen Tour an, relativ zu dem gefundenen optimalen Wert.
 *
 */



public class TSPComparison extends JDialog implements ActionListener {
	
	/**
	 * Kept as fields so newValues can change the texts without rebuilding the layout; element i
	 * sits in grid row i+1.
	 */
	private JLabel[] lengthLabel;				// Anzeige der Längen der Touren
	private JLabel[] relativeLengthLabel;		// Anzeige der relative Güte der Touren
	
	public TSPComparison (JFrame parent, TSPTools tools) {
        super (parent, "Vergleich", true);
		Container pane = getContentPane();
		GridBagConstraints c = new GridBagConstraints();
		Font font = new Font ("SansSerif", Font.PLAIN, 12);
		Font boldFont = new Font ("SansSerif", Font.BOLD, 12);
		JLabel label;
		// One GridBagConstraints object is reused and mutated, with gridx and gridy stepped
		// between adds, so the order of the statements decides each component's cell.
		pane.setLayout(new GridBagLayout());

		// Algorithmen:
		// initialize GridBagConstraints
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets (10, 10, 10, 0);
		c.weightx = 0.0d;
		c.weighty = 0.0d;
		// label "Algorithmus"
		label = new JLabel ("Algorithmus");
		label.setFont(boldFont);
		pane.add (label, c);
		c.gridy++;
		c.insets = new Insets (0, 10, 0, 0);
		label = new JLabel ("Mensch");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Nächster Nachbar");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("MST-Algorithmus");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Billigste Einbindung");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Billigste Einbindung mit konvexer Hülle");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Teuerste Einbindung");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Teuerste Einbindung mit konvexer Hülle");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Mensch mit Hilfsmitteln");
		label.setFont(font);
		pane.add (label, c);
		c.gridy++;
		label = new JLabel ("Exakte Lösung");
		label.setFont(font);
		pane.add (label, c);
		
		// Laengen:
		lengthLabel = new JLabel[9];
		// label "Laenge"
		c.gridx++;
		c.gridy = 0;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets (10, 10, 10, 0);
		label = new JLabel ("Länge");
		label.setFont(boldFont);
		pane.add (label, c);
		c.insets = new Insets (0, 10, 0, 0);
		// Laengenanzeiger
		for (int i = 0; i < 9; i++) {
			c.gridy++;
			lengthLabel[i] = new JLabel("---");
			lengthLabel[i].setFont(font);
			double len = tools.getLength(i);
			// A length of zero or less keeps the "---" placeholder; otherwise the length is shown
			// scaled by 1000 and truncated, e.g. 1.2345 shows as 1234.
			if (len > 0d)
				lengthLabel[i].setText(""+(int)(len*1000));
			pane.add (lengthLabel[i], c);
		}
		
		// Gueten:
		relativeLengthLabel = new JLabel[9];
		// label "Guete"
		c.gridx ++;
		c.gridy = 0;
		c.insets = new Insets (10, 10, 10, 10);
		label = new JLabel ("Güte");
		label.setFont(boldFont);
		pane.add (label, c);
		c.insets = new Insets (0, 10, 0, 10);
		// Gueteanzeiger
		for (int i = 0; i < 9; i++) {
			c.gridy++;
			relativeLengthLabel[i] = new JLabel("---");
			relativeLengthLabel[i].setFont(font);
			// Without a positive exact length no percentage can be formed, so every quality label
			// keeps "---".
			if (tools.getLength(TSPTools.ALGO_TYPE_EXACT) > 0d) {
				// Both lengths are truncated to the same 1000-scale integers that are displayed,
				// then the ratio is rounded up, e.g. 1.2345 against an exact 1.0 gives
				// 1234/1000*100 = 123.4, shown as 124%.
				double len = 100d*Math.floor(tools.getLength(i)*1000d)/Math.floor(tools.getLength(TSPTools.ALGO_TYPE_EXACT)*1000d);
				if (len > 0d)
					relativeLengthLabel[i].setText("" + (int)Math.ceil(len) + "%");
				else
					relativeLengthLabel[i].setText("---");
			}
			pane.add (relativeLengthLabel[i], c);
		}
					
		// add close button
		c.gridx = 0;
		// After the quality loop gridy is 9, so this puts the button in row 10 below all value
		// rows.
		c.gridy++;
		c.gridwidth = 3;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets (20, 0, 10, 0);
		JButton btn;
		btn = new JButton ("Schließen");
		btn.addActionListener (this);
		pane.add (btn, c);
		
		pack();
		setResizable(false);
		// center frame on screen
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((int)((d.getWidth()-getWidth())/2d), (int)((d.getHeight()-getHeight())/2d));
		// For a modal dialog this call blocks until the dialog is hidden, so the constructor
		// returns only after the user closes it.
		show();
	}
	
	public void newValues (TSPTools tools) {
		// update length labels
		for (int i = 0; i < 9; i++) {
			double len = tools.getLength(i);
			if (len > 0d)
				lengthLabel[i].setText(""+(int)(len*1000));
			else
				lengthLabel[i].setText ("---");
		}
		// update relative quality
		if (tools.getLength(TSPTools.ALGO_TYPE_EXACT) == 0d)
			for (int i = 0; i < 9; i++)
				relativeLengthLabel[i].setText("---");
		else
			for (int i = 0; i < 9; i++) {
				double len = 100d*Math.floor(tools.getLength(i)*1000d)/Math.floor(tools.getLength(TSPTools.ALGO_TYPE_EXACT)*1000d);
				// A ratio of exactly zero comes from a row whose length truncates to zero, which
				// keeps the placeholder instead of showing 0%.
				if (len == 0d)
					relativeLengthLabel[i].setText("---");
				else
					relativeLengthLabel[i].setText("" + (int)Math.ceil(len) + "%");
			}
		repaint();
	}
	
	public void actionPerformed (ActionEvent e) {
        // Hiding rather than disposing keeps the labels in place for later newValues calls.
        hide();
	}
}
