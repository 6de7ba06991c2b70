/*
 * Opens a help window that shows HTML pages from classpath resources in a read-only editor pane
 * and follows activated links inside that same pane.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/*
 * HelpFrame(e) (une classe Swing)
 *
 */

public class HelpFrame extends JFrame implements HyperlinkListener {
    
    JEditorPane  editorPane;
    
    public HelpFrame() {
        super("Hilfe");
        
        setIconImage(new ImageIcon(getClass().getResource("images/Graph24.gif")).getImage());
        
        // Anfangen (Initiate) le JEditorPane.
        editorPane=new JEditorPane();
        editorPane.setEditable(false);
        editorPane.addHyperlinkListener(this);
        
        // On donne une page initiale au JEditorPane:
        showPage(getClass().getResource("help/allgemein.html"));
        
        JScrollPane editorScrollPane=new JScrollPane(editorPane);
        editorScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        editorScrollPane.setPreferredSize(new Dimension(250,145));
        editorScrollPane.setMinimumSize(new Dimension(10,10));
        
        getContentPane().add(editorScrollPane);
        // This static hint applies to frames created afterwards, not to this already constructed
        // one.
        JFrame.setDefaultLookAndFeelDecorated(true);
        
        Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
        
        // Centres the 600×500 window; on a 1920×1080 screen it lands at x=660, y=290.
        setBounds((int)((d.getWidth()-600)/2),(int)((d.getHeight()-500)/2),600,500);
        setVisible(true);
    }
    
    public void hyperlinkUpdate(HyperlinkEvent ev) {
        // Only activated links load a page; hover enter and exit events are ignored.
        if (ev.getEventType()==HyperlinkEvent.EventType.ACTIVATED)
            showPage(ev.getURL());
    }
    
    private void showPage(URL url) {
        // A missing resource yields a null URL, which is skipped; a page that cannot be read is
        // only logged.
        if(url!=null)
            try {
                editorPane.setPage(url);
            } catch (IOException ex) {
                System.err.println("Attempted to read a bad URL: "+url);
            }
    }
}
