import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Transparent glass pane that takes all mouse events while it is visible, so the frame beneath
 * cannot be clicked during an animation.
 */
public class GlassPane extends JComponent {
  public GlassPane() {
    MouseAdapter blocker = new MouseAdapter() {};
    addMouseListener(blocker);
    addMouseMotionListener(blocker);
  }
}
