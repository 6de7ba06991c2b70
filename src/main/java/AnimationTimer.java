/*
 * Swing timer with fire(), which delivers one tick to the listeners right away, whether or not the
 * timer is running.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class AnimationTimer extends Timer {
  public AnimationTimer(int delay, ActionListener listener) {    
    super(delay, listener);
  }
  public void fire() {
    fireActionPerformed(new ActionEvent(this, 0, null));
  }     
}
