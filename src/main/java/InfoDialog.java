/*
 * Shows a fixed-size about window whose panel paints its own background image, title text, logo
 * and thanks list, with a centred close button laid out absolutely on top. Both images are loaded
 * through a MediaTracker and awaited in the constructor, so the first paint has them complete. The
 * close button and the window's close box both hide and dispose the frame.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class InfoDialog extends JFrame implements ActionListener,WindowListener {
    
    protected Image background;
    protected Image logo;
    protected JButton btn;
    
    static final Font FONT_NORMAL=new Font("SansSerif",Font.PLAIN,14);
    static final Font FONT_TITLE=new Font("SansSerif",Font.BOLD,14);
    static final Font FONT_SMALL=new Font("SansSerif",Font.PLAIN,12);
    
    /**
     * Panel size in pixels; the frame adds 20 to this height.
     */
    final static int WIDTH=360;        // image width
    final static int HEIGHT=315;         // image height
    final static int TEXT_RIGHT=180;        // where to print text on the right side
    final static int TEXT_LEFT=20;         // where to print text on the left side
    
    final MediaTracker mediaTracker;
    /**
     * Exactly four entries, the count the paint loop draws; entry 1 is replaced in the
     * constructor.
     */
    private String[] THANKS={"Max", "tester","BlueJ", "JDom"};
    
    public InfoDialog() {
        super("Information");
        
        setIconImage(new ImageIcon(getClass().getResource("images/Graph24.gif")).getImage());
        
        background=Toolkit.getDefaultToolkit().createImage(getClass().getResource("images/CCinfo.png"));
        logo=Toolkit.getDefaultToolkit().createImage(getClass().getResource("images/Logo.png"));
        
        mediaTracker=new MediaTracker(this);
        // waitForAll waits for every tracked image whatever its id.
        mediaTracker.addImage(background,-1);
        mediaTracker.addImage(logo,1);
        
        try {
            mediaTracker.waitForAll();
        } catch (InterruptedException e) {}
        THANKS[1]="alle Tester";
        
        JPanel panel=new JPanel() {
            // Draws everything by hand, then paintComponents adds the button over the drawing.
            public void paint(Graphics g) {
                g.drawImage(background,0,0,this);
                g.setFont(FONT_TITLE);
                g.drawString("Graphenspiele",TEXT_RIGHT,50);
                g.setFont(FONT_NORMAL);
                g.drawString("Version 1.2",TEXT_RIGHT,70);
                g.drawString("Autorin: Jana Muster",TEXT_RIGHT,90);
                g.drawString("© 2004 - Beispielstudio",TEXT_RIGHT,110);
                g.drawImage(logo,120,140,this);
                g.drawString("Danke an",TEXT_LEFT,160);
                g.setFont(FONT_SMALL);
                // Entries are 16 pixels apart from y=180: 180, 196, 212, 228.
                for (int i=0;i<4;i++)
                    g.drawString(THANKS[i],TEXT_LEFT,180+i*16);
                paintComponents(g);
            }
        };
        
        // With null layouts, the panel and button keep exactly the sizes and positions set here.
        panel.setLayout(null);
        panel.setSize(WIDTH,HEIGHT);
        
        btn=new JButton("Schließen");
        btn.addActionListener(this);
        btn.setSize(100,30);
        // Centred near the bottom: x=(360-100)/2=130, y=315-30-20=265.
        btn.setLocation((WIDTH-btn.getWidth())/2,HEIGHT-btn.getHeight()-20);
        panel.add(btn);
        
        panel.setBackground(Color.red);
        
        getContentPane().setLayout(null);
        getContentPane().add(panel);
        
        JFrame.setDefaultLookAndFeelDecorated(true);
        
        addWindowListener(this);
        Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
        setSize(WIDTH,HEIGHT+20);
        setResizable(false);
        // Centres the frame using its full height, HEIGHT+20.
        setLocation((d.width-WIDTH)/2,(d.height-HEIGHT-20)/2);
        setVisible(true);
    }
    
    public void actionPerformed(ActionEvent e) {
        // Disposing releases the frame, so showing the information again takes a new InfoDialog.
        setVisible(false);
        dispose();
    }
    
    /**
     * Only windowClosing acts; the empty methods are required by WindowListener.
     */
    public void windowOpened(WindowEvent e) {
    }
    
    public void windowClosing(WindowEvent e) {
        setVisible(false);
        dispose();
    }
    
    public void windowClosed(WindowEvent e) {
    }
    
    public void windowIconified(WindowEvent e) {
    }
    
    public void windowDeiconified(WindowEvent e) {
    }
    
    public void windowActivated(WindowEvent e) {
    }
    
    public void windowDeactivated(WindowEvent e) {
    }
    
    
}
