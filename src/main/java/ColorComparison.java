/*
 * Modal dialog that lists four method names next to the colour count each one reached, with a
 * close button, centred on the screen. The constructor builds a two-column grid and shows the
 * dialog; newValues rewrites the counts in the existing labels. Closing only hides the dialog, so
 * its labels stay available to newValues.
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

public class ColorComparison extends JDialog implements ActionListener {
  private JLabel[] countLabel;
  private String[] names =
                       {"Mensch","Greedy-Algorithmus","Johnson-Algorithmus","Exakte Lösung"};
  
  /**
   * count must have at least four entries, in the order of names; show() on a modal dialog blocks
   * until the close button hides it.
   */
  public ColorComparison(JFrame parent, int[] count) {
    super(parent, "Vergleich", true);
    Container pane = getContentPane();
        
    JLabel label;
    JButton btn;
    GridBagConstraints c = new GridBagConstraints();
    Font font = new Font("SansSerif", Font.PLAIN, 12);
    Font boldFont = new Font("SansSerif", Font.BOLD, 12);
    
    pane.setLayout(new GridBagLayout());    
    c.gridx = 0;
    c.gridy = 0; 
    c.gridwidth = 1;
    c.gridheight = 1;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(10, 10, 10, 0);
    c.weightx = 0;
    c.weighty = 0;
    
    // Add Table Heading
    label = new JLabel("Algorithmus");
    label.setFont(boldFont);
    pane.add(label, c);
    // Only the heading row gets vertical insets; the name rows below it sit with no vertical gap.
    c.insets = new Insets(0, 10, 0, 0);
    for(int i=0; i<4; i++) {
      c.gridy = i + 1;
      label = new JLabel(names[i]);
      label.setFont(font);
      pane.add(label, c);
    }
    
    c.gridx=1;
    c.gridy=0;
    c.anchor = GridBagConstraints.EAST;
    c.insets = new Insets(10, 10, 10, 0);
    label =  new JLabel("Farben");
    label.setFont(boldFont);
    pane.add(label, c);
    
    c.insets = new Insets(0, 10, 0, 10);
    countLabel = new JLabel[4];
    for(int i=0; i<4; i++) {
      c.gridy = i + 1;
      // A count of zero or less is shown as "-" rather than as a number.
      if(count[i] > 0)
        countLabel[i] = new JLabel(""+count[i]);
      else
        countLabel[i] = new JLabel("-");
      countLabel[i].setFont(font);
      pane.add(countLabel[i], c);
    }
    
    c.insets = new Insets(0, 10, 0, 10);
    c.gridx = 0;
    c.gridy = 5;
    c.gridwidth = 2;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(20, 0, 10, 0);
    btn = new JButton("Schließen");
    btn.addActionListener(this);
    pane.add(btn, c);
    
    // Show dialog
    pack();
    setResizable(false);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the packed dialog on the screen; pack has to run first so that getWidth and
    // getHeight hold the final size.
    setLocation((int)((d.getWidth() - getWidth()) / 2), 
                (int)((d.getHeight() - getHeight()) / 2));
    show();
  }
  public void newValues(int[] count) {
    for(int i=0; i<4; i++) {
      if(count[i] > 0)
        countLabel[i].setText(""+count[i]);
      else
        countLabel[i].setText("-");
    }
    repaint();
  }
  public void actionPerformed(ActionEvent e) {
    // hide keeps the dialog and its countLabel array, so newValues can update the labels and the
    // dialog can be shown again.
    hide();
  }
}
