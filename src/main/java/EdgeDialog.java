/*
 * A modal dialog that asks whether edges should be created with a probability or added by count,
 * and reads the matching number. The constructor lays out the radio buttons, the two text fields
 * (each with its own NumberVerifier), and OK and Abbrechen. getInput clears the result flag and
 * shows the dialog, which blocks until hide() is called. On OK, actionPerformed runs the verifier
 * on both fields. Each successful verify writes its parsed value into probability or count, so the
 * getters should be read after getInput returns true.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Dialog klasse, die den Dialog zum Erstellen mehrerer Kanten festlegt
 *
 */
public class EdgeDialog extends JDialog implements ActionListener {
	private JTextField textFieldProbability;
	private JTextField textFieldCount;
	private boolean input;
	private boolean isProbability;
	private double probability;
	private int count;
	private JButton btn;
	 
	/**
	 * 
	 * @param owner Elterncontainer, fuer zentrierte Anzeige
	 *
	 */
	public EdgeDialog(JFrame owner) {
		// Modal, so show() in getInput blocks until actionPerformed calls hide().
		super(owner, "Kanten erstellen", true);
		
		Container pane = getContentPane();
        pane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
 		//Text für wahrscheinlichkeit
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		c.weightx = 0;
		c.weighty = 0;
		c.insets = new Insets(5, 5, 0, 10);
		JLabel label = new JLabel("Wahrscheinlichkeit:");
		pane.add(label, c);
		//Text für anzahl
		c.gridy = 3;
		label = new JLabel("Anzahl:");
		pane.add(label, c);
		
		ButtonGroup group = new ButtonGroup();
		//RadioButtons für Modus
		c.gridy = 0;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(10, 10, 0, 10);
		JRadioButton radioButton = new JRadioButton("Alle Kanten mit Wahrscheinlichkeit erstellen", true);
		radioButton.addActionListener(this);
		pane.add(radioButton, c);
		group.add(radioButton);
		c.gridy = 2;
		radioButton = new JRadioButton("Kanten hinzufügen", false);
		radioButton.addActionListener(this);
		pane.add(radioButton, c);
		group.add(radioButton);
		
		//Erstellen der Zahleingabefelder
		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		c.insets = new Insets(0, 5, 0, 0);
		// The initial texts "50%" and "10" match the defaults 0.5 and 10 set at the end of the
		// constructor.
		textFieldProbability = new JTextField("50%", 4);
		textFieldProbability.setInputVerifier(new NumberVerifier());
		pane.add(textFieldProbability, c);	
		c.gridy = 3;
		textFieldCount= new JTextField("10", 4);
		textFieldCount.setInputVerifier(new NumberVerifier());
		pane.add(textFieldCount, c);
		//Ok und Abbrechen Button
		c.gridx = 0;
		c.gridy = 4;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(20, 0, 10, 0);
		btn = new JButton("OK");
		btn.addActionListener(this);
		pane.add(btn, c);
		// Pressing Enter anywhere in the dialog fires OK.
		this.getRootPane().setDefaultButton(btn);
		c.gridx = 1;
		btn = new JButton("Abbrechen");
		btn.addActionListener(this);
		pane.add(btn, c);
		//fenstereigenschaften setzen
		JDialog.setDefaultLookAndFeelDecorated(true);
		setResizable(false);
		pack();
		//fenster zentrieren
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres on the screen; for example, a 1920 wide screen and a 300 wide dialog give x =
		// (1920 - 300) / 2 = 810.
		setLocation((int)((d.getWidth() - this.getWidth()) / 2f), (int)((d.getHeight() - this.getHeight()) / 2f));
		isProbability = true;
		probability = 0.5;
		count = 10;
	}

	/**
	 * setzt die isProbability variable und prueft ob der Benutzer Wahrscheinlichkeiten richtig eingegeben hat
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		//nachsehen, welchen button der benutzer gedrueckt hat
		if (cmd.equals("OK")) {
			//ueberpruefen ob alle eingaben korrekt sind
			InputVerifier verifier = textFieldProbability.getInputVerifier();
			// If the probability check fails, the count field is not checked. Each check that
			// passes has already stored its value, even if OK is then refused.
			if (!verifier.shouldYieldFocus(textFieldProbability) ||
					!verifier.shouldYieldFocus(textFieldCount))
				return;
			input = true;
			// Ends the modal show() in getInput, which then returns true. Abbrechen falls through
			// to the last branch and hides with input still false.
			hide();
		} else if (cmd.equals("Alle Kanten mit Wahrscheinlichkeit erstellen"))
			isProbability = true;
		else if (cmd.equals("Kanten hinzufügen"))
			isProbability = false;
		else hide();	

	}

	/**
	 * 
	 * @return gibt true zurueck, wenn mit wahrscheilichkeit eingegeben werden soll
	 */
	public boolean isProbability() {
		return isProbability;
	}
	
	/**
	 * 
	 * @return die eingegebene kantenwahrscheinlichkeit
	 */
	public double getValueProbability() {
		return probability;
	}
	
	/**
	 * 
	 * @return die eingegebene kantenanzahl
	 */
	public int getValueCount() {
		return count;
	}

	/**
	 * 
	 * @return true, wenn alle eingaben korrekt erfolgten und der OK button gedrueckt wurde
	 */
	public boolean getInput() {
		// Reset first so that cancelling or closing the window returns false.
		input = false;
		show();
		return input;
	}
	
	/**
	 * Verifier klasse: Es werden nur korrekte Wahrscheinlichkeiten oder Anzahlen akzeptiert
	 *
	 */
	class NumberVerifier extends InputVerifier {

		public boolean shouldYieldFocus(JComponent input) {
			if (verify(input)) {
				return true;
			}
			// The verifier is removed while the error box is shown so it is not consulted again as
			// focus moves, then restored before returning.
			input.setInputVerifier(null);
 
			// Fields are told apart by object identity; any component other than textFieldCount is
			// treated as the probability field.
			if (input == textFieldCount)
				JOptionPane.showMessageDialog(null, "Bitte geben sie eine Zahl an",
						"Falsche Eingabe", JOptionPane.ERROR_MESSAGE);
			else
				JOptionPane.showMessageDialog(null, "Bitte geben sie eine Zahl zwischen 0% und 100% an",
						"Falsche Eingabe", JOptionPane.ERROR_MESSAGE);
 
			input.setInputVerifier(this);
			return false;
		}
 
		public boolean verify(JComponent input) {
			int d;
			if (input == textFieldCount) {
				d = 0;
				String content = ((JTextField)input).getText();
				try { 
					// Only whole numbers pass. Zero is accepted, negatives are rejected, and text
					// like "3.5" or "" throws and is rejected.
					d = new Integer(content).intValue();
					if (d < 0) return false;
				} catch (NumberFormatException ex) {
					return false;
				}
				count = d;
				return true;
			} else {
				boolean percent = false;
				double d1 = 0.0f;
				String content = ((JTextField)input).getText();
				int length = content.length();
				// A trailing '%' means percent: "50%" becomes 50, then 0.5. Without it the text is
				// read as a fraction, so "30" gives 30 and fails the 0 to 1 range check, while
				// "0.3" passes.
				if (length > 0 && content.charAt(length - 1) == '%') {
						content = content.substring(0, length - 1);
						percent = true;
			    }
				try { 
					d1 = new Double(content).doubleValue();
					if (percent) d1 /= 100;
					if (d1 > 1 || d1 < 0) return false;
				} catch (NumberFormatException ex) {
					return false;
				}
				// Stored only when the value lies in the range 0 to 1, both ends included.
				probability = d1;
				return true;
			}
		}
	
	}
}
