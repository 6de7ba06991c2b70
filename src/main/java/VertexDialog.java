/*
 * Shows a modal dialog that asks for a vertex position, either as cartesian X/Y or as polar radius
 * and angle. Both are fractions of 0 to 1, and the angle is in degrees. The caller calls getInput,
 * which blocks until the dialog hides and reports whether OK was accepted. Then it reads
 * isCartesian and the getValue methods. The four values are written as a side effect of
 * NumberVerifier.verify, so they hold whatever each field last passed verification with. One
 * ActionListener, the dialog itself, handles both radio buttons and both buttons by their action
 * command.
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

public class VertexDialog extends JDialog implements ActionListener
{
    /**
     * Each field gets its own NumberVerifier, and verify finds out which field it is checking by
     * comparing the component it is given with these references.
     */
    private JTextField textFieldX, textFieldY, textFieldRadius, textFieldAngle;
    private boolean input, cartesian;
    private double x, y, radius, angle;
    
    public VertexDialog(JFrame parent)
    {
        // The dialog is modal, which makes show() in getInput block until hide() is called.
        super(parent, "Knoten positionieren", true);
        
        Container pane = getContentPane();
        pane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        // Grid rows are: 0 the cartesian radio button, 1 the X/Y fields, 2 the polar radio button,
        // 3 the radius/angle fields, 4 the OK and cancel buttons.
        c.gridx = 0; c.gridy = 1;
        c.gridwidth = 1; c.gridheight = 1;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 0.0; c.weighty = 0.0;
        c.insets = new Insets(5, 5, 0, 10);
        JLabel label = new JLabel("X:");
        pane.add(label, c);
        c.gridx = 2;
        label = new JLabel("Y:");
        pane.add(label, c);
        c.gridx = 0; c.gridy = 3;
        label = new JLabel("Radius:");
        pane.add(label, c);
        c.gridx = 2;
        label = new JLabel("Winkel:");
        pane.add(label, c);
        
        ButtonGroup group = new ButtonGroup();
        c.gridx = 0; c.gridy = 0;
        c.gridwidth = 3;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10, 10, 0, 10);
        // The action command defaults to the button text, and actionPerformed matches on these
        // exact strings, so changing a label also changes how it is dispatched.
        JRadioButton radioButton = new JRadioButton("Kartesische Koordinaten", true);
        radioButton.addActionListener(this);
        pane.add(radioButton, c);
        group.add(radioButton);
        c.gridy = 2;
        radioButton = new JRadioButton("Polarkoordinaten", false);
        radioButton.addActionListener(this);
        pane.add(radioButton, c);
        group.add(radioButton);
        
        c.gridx = 1; c.gridy = 1;
        c.gridwidth = 1;
        c.insets = new Insets(0, 5, 0, 0);
        textFieldX = new JTextField("50%", 4);
        textFieldX.setInputVerifier(new NumberVerifier());
        pane.add(textFieldX, c);
        c.gridx = 3;
        textFieldY = new JTextField("50%", 4);
        textFieldY.setInputVerifier(new NumberVerifier());
        pane.add(textFieldY, c);
        c.gridx = 1; c.gridy = 3;
        textFieldRadius = new JTextField("70%", 4);
        textFieldRadius.setInputVerifier(new NumberVerifier());
        pane.add(textFieldRadius, c);
        c.gridx = 3;
        textFieldAngle = new JTextField("0°", 4);
        textFieldAngle.setInputVerifier(new NumberVerifier());
        pane.add(textFieldAngle, c);
        
        c.gridx = 1; c.gridy = 4;
        c.gridwidth = 2;
        c.anchor = GridBagConstraints.CENTER;
        c.insets = new Insets(20, 0, 10, 0);
        JButton btn = new JButton("OK");
        btn.addActionListener(this);
        pane.add(btn, c);
        getRootPane().setDefaultButton(btn);
        c.gridx = 3;
        btn = new JButton("Abbrechen");
        btn.addActionListener(this);
        pane.add(btn, c);
                
        JDialog.setDefaultLookAndFeelDecorated(true);
        setResizable(false);
        pack();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the packed dialog on the screen, so it has to come after pack() has set its
        // size.
        setLocation((int)((d.getWidth() - getWidth())/2), (int)((d.getHeight() - getHeight())/2));
        
        cartesian = true;
        // These defaults match the initial field texts (50%, 50%, 70%, 0°), so the getters are
        // consistent even when no field was ever edited.
        x = 0.5; y = 0.5; angle = 0.0; radius = 0.7;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        
        if (cmd.equals("OK"))
        {
            InputVerifier verifier = textFieldX.getInputVerifier();
            // Any field's verifier works for all four, because it checks identity against the
            // outer fields. The short-circuit stops at the first invalid field and shows one error
            // message. The values of the fields already checked have been stored by then.
            if (!verifier.shouldYieldFocus(textFieldX)
                || !verifier.shouldYieldFocus(textFieldY)
                || !verifier.shouldYieldFocus(textFieldRadius)
                || !verifier.shouldYieldFocus(textFieldAngle))
                return;
            // When OK is rejected, the return above leaves the dialog open, so getInput keeps
            // blocking.
            input = true;
            hide();
        }
        else if (cmd.equals("Kartesische Koordinaten"))
            cartesian = true;
        else if (cmd.equals("Polarkoordinaten"))
            cartesian = false;
        else
            hide();
    }
    
    public boolean isCartesian()
    {
        return cartesian;
    }
    
    public double getValueX()
    {
        return x;
    }
    
    public double getValueY()
    {
        return y;
    }
    
    public double getValueRadius()
    {
        return radius;
    }
    
    public double getValueAngle()
    {
        return angle;
    }
    
    /**
     * Clears the flag, then blocks in the modal show(). Only the OK path sets the flag before
     * hiding, so cancel returns false.
     */
    public boolean getInput()
    {
        input = false;
        show();
        return input;
    }
    
    class NumberVerifier extends InputVerifier
    {
        public boolean shouldYieldFocus(JComponent input)
        {
            if (verify(input))
                return true;
            
            // The verifier is removed while the message box is shown, because the box takes focus
            // and would otherwise trigger this verifier again. It is restored right afterwards.
            input.setInputVerifier(null);
            if (input == textFieldAngle)
                JOptionPane.showMessageDialog(null, "Bitte geben sie einen Winkel zwischen 0° und 360° an", "Falsche Eingabe", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "Bitte geben sie eine Zahl zwischen 0% und 100% an", "Falsche Eingabe", JOptionPane.ERROR_MESSAGE);
            input.setInputVerifier(this);
            return false;
        }
        
        public boolean verify(JComponent input)
        {
            if (input == textFieldAngle)
            {
                double d = 0.0;
                String content = ((JTextField)input).getText();
                int length = content.length();
                // A trailing degree sign is optional, so both "90°" and "90" parse to 90. The
                // range 0 to 360 is inclusive.
                if (length > 0 && content.charAt(length - 1) == '°')
                    content = content.substring(0, length - 1);
                try
                {
                    d = new Double(content).doubleValue();
                    if (d > 360 || d < 0)
                        return false;
                }
                catch (NumberFormatException ex)
                {
                    return false;
                }
                angle = d;
                return true;
            }
            else
            {
                String content = ((JTextField)input).getText();
                int length = content.length();
                boolean isPercentage = false;
                double d = 0.0;
                // With a trailing % the number is divided by 100, so "70%" becomes 0.7. Without it
                // the number is taken as a fraction, so "0.7" is accepted while "70" gives 70 and
                // fails the range check.
                if (length > 0 && content.charAt(length - 1) == '%')
                {
                    content = content.substring(0, length - 1);
                    isPercentage = true;
                }
                try
                {
                    d = new Double(content).doubleValue();
                    if (isPercentage)
                        d = d / 100;
                    if (d > 1.0 || d < 0.0)
                        return false;
                }
                catch (NumberFormatException ex)
                {
                    return false;
                }
                if (input == textFieldX)
                    x = d;
                else if (input == textFieldY)
                    y = d;
                else if (input == textFieldRadius)
                    radius = d;
                return true;
            }
        }
    }
}
