/*
 * Shows a small non-modal control window for stepping through an animation whose ticks go to the
 * listener given to the constructor, and covers the parent frame with a GlassPane until the
 * animation is ended. showAnimationControlDialog builds the buttons and speed slider and creates
 * the timer, so it must run before any other method here. Button commands arrive in
 * actionPerformed, which starts, pauses, stops or single-steps the timer and adjusts a shared step
 * counter. The tick listener can read that counter through getAnimationCount and reposition it
 * through setAnimationCount.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AnimationGlassPane implements ActionListener, ChangeListener {
  /**
   * Slider range for the speed control; stateChanged turns a slider value into a delay of 2000 /
   * value milliseconds.
   */
  final static int MIN_SLIDER = 1;
  final static int MAX_SLIDER = 16;
  final static int START_SLIDER = 8;
  
  JFrame animationParent;
  JDialog animationDialog;
  /**
   * Receives every timer tick, both the periodic ones and those sent through AnimationTimer.fire.
   */
  ActionListener currentGame;
  AnimationTimer animationTimer;
  /**
   * Step counter handed out by getAnimationCount; -1 marks a restart from the beginning, because
   * the next read returns -1 and then advances.
   */
  int animationCount;
  /**
   * Set by endAnimation, and cleared by pause and by both single steps, so only a start after
   * endAnimation resets the counter.
   */
  boolean startAgain;
  
  public AnimationGlassPane(JFrame parent, ActionListener currentGame) {
    animationParent = parent;
    this.currentGame = currentGame;
  }
    
  // --> ChangeListener
    public void stateChanged(ChangeEvent e) {
      // Higher slider values give shorter delays: 1 gives 2000 ms, 8 gives 250 ms (the timer's
      // starting delay), 16 gives 125 ms.
      int delay = (int)(2000.0 / ((JSlider)e.getSource()).getValue());
      animationTimer.setDelay(delay);
      // The initial delay is also set so that a restart after a pause waits the same interval as
      // the running ticks.
      animationTimer.setInitialDelay(delay);
    }
  // --> ActionListener
    public void actionPerformed(ActionEvent e) {
      String cmd = e.getActionCommand();
        
      // The window's closing handler sends this same command, so both ways of closing stop the
      // timer and hide the glass pane.
      if(cmd.equals("Animation beenden")) { 
        animationTimer.stop();
        if(animationParent != null)
          animationParent.getGlassPane().setVisible(false);        
        animationDialog.dispose();
      } else if(cmd.equals("Animation starten")) {
        if(!animationTimer.isRunning()) {
          // A start after endAnimation begins again from the first step instead of resuming.
          if(startAgain)
            animationCount = -1;
          animationTimer.start();
        }
      } else if(cmd.equals("Animation pausieren")) {
        if(animationTimer.isRunning()) {
          animationTimer.stop();
          startAgain = false;
        }           
      } else if(cmd.equals("Animation stoppen")) {   
        if(animationTimer.isRunning())
          animationTimer.stop();  
        // Resets the counter and sends one tick right away so the listener can show the initial
        // state while the timer stays stopped.
        animationCount = -1;
        animationTimer.fire();
      } else if(cmd.equals("einen Schritt vor")) {
        if(!animationTimer.isRunning()) {
          animationTimer.fire();
          startAgain = false;
        }                
      } else if(cmd.equals("einen Schritt zurück")) {
        if(!animationTimer.isRunning()) {
          // getAnimationCount returns the counter and then adds one, so subtracting 2 makes the
          // next read one below the last: if the last read gave 5 the counter is 6, and after this
          // the next read gives 4.
          animationCount -= 2;
          animationTimer.fire();
          startAgain = false;
        }
      }    
    }  
  
  public void showAnimationControlDialog() {
    int x = 400;
    int y = 300;
    
    if(animationParent != null) {
      // Places the window 180 px left of the parent's right edge and 300 px below its top; with no
      // parent it goes to 400, 300.
      x = (int)animationParent.getSize().getWidth()-180 + 
          animationParent.getX();
      y = animationParent.getY() + 300;
      // The glass pane stays visible over the parent until the end command hides it.
      animationParent.setGlassPane(new GlassPane());
      animationParent.getGlassPane().setVisible(true);
    }
    // Create dialog
    animationDialog = new JDialog(animationParent, "Animation", false);
    // Closing the dialog with the window control ends the animation like the close button.
    animationDialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        actionPerformed(new ActionEvent(animationDialog, ActionEvent.ACTION_PERFORMED, "Animation beenden"));
      }
    });
    Container pane = animationDialog.getContentPane();
    // With no layout manager every control is placed by setBounds, which matches the fixed 162 x
    // 172 window size set below.
    pane.setLayout(null);
    
    // Add Control Buttons
    JButton btn = new JButton("", new ImageIcon(
                                      getClass().getResource("images/Play24.gif")));
    btn.setActionCommand("Animation starten");
    btn.setToolTipText("Animation starten");
    btn.addActionListener(this);
    btn.setBounds(2, 2, 28, 28);
    pane.add(btn);
    
    btn = new JButton("", new ImageIcon(
                                   getClass().getResource("images/Pause24.gif")));
    btn.addActionListener(this);
    btn.setActionCommand("Animation pausieren");
    btn.setToolTipText("Animation pausieren");
    btn.setBounds(32, 2, 28, 28);
    pane.add(btn);
    
    btn = new JButton("", new ImageIcon(
                                   getClass().getResource("images/Stop24.gif")));
    btn.addActionListener(this);
    btn.setActionCommand("Animation stoppen");
    btn.setToolTipText("Animation stoppen");
    btn.setBounds(62, 2, 28, 28);
    pane.add(btn);
    
    btn = new JButton("", new ImageIcon(
                           getClass().getResource("images/StepForward24.gif")));
    btn.addActionListener(this);
    btn.setActionCommand("einen Schritt vor");
    btn.setToolTipText("einen Schritt vor");
    btn.setBounds(92, 2, 28, 28);
    pane.add(btn);
   
    btn = new JButton("", new ImageIcon(
                             getClass().getResource("images/StepBack24.gif")));
    btn.addActionListener(this);
    btn.setActionCommand("einen Schritt zurück");
    btn.setToolTipText("einen Schritt zurück");
    btn.setBounds(122, 2, 28, 28);
    pane.add(btn);
    
    // Add animation speed slider
    JLabel label = new JLabel("Geschwindigkeit");
    label.setBounds(2, 42, 140, 16);
    pane.add(label);
    
    JSlider slider = new JSlider(JSlider.HORIZONTAL, MIN_SLIDER, 
                                 MAX_SLIDER, START_SLIDER);
    // Only the two slider ends are labelled; the high end, which gives the shortest delay, carries
    // the "schnell" label.
    Hashtable labelTable = new Hashtable();
    JLabel sliderLabel = new JLabel("schnell");
    sliderLabel.setFont(sliderLabel.getFont().deriveFont(10f));
    labelTable.put(new Integer(MAX_SLIDER), sliderLabel);
    sliderLabel = new JLabel("langsam");
    sliderLabel.setFont(sliderLabel.getFont().deriveFont(10f));
    labelTable.put(new Integer(MIN_SLIDER), sliderLabel);
    slider.setLabelTable(labelTable);
    slider.setPaintLabels(true);
    slider.setBounds(2, 60, 146, 32);
    slider.addChangeListener(this);
    pane.add(slider);
    
    // Add close button
    btn = new JButton("Animation beenden");    
    btn.addActionListener(this);
    btn.setBounds(2, 106, 148, 28);
    pane.add(btn);
    
    // Show dialog    
    JDialog.setDefaultLookAndFeelDecorated(true);
    animationDialog.setResizable(false);
    animationDialog.setSize(162, 172);
    animationDialog.setLocation(x, y);
    animationDialog.setVisible(true);
    animationCount = 0;
    // The timer is created after the window is shown, because the dialog is non-modal and
    // setVisible returns at once; it starts stopped at 250 ms, matching the slider's starting
    // value of 8.
    animationTimer = new AnimationTimer(250, currentGame);
    startAgain = false;
  }
  public int getAnimationCount() {
    // Post-increment: the caller gets the current step, and the counter is left pointing at the
    // next one.
    return(animationCount++);
  }
  public void setAnimationCount(int count) {
    animationCount = count;
  }
  /**
   * Stopping here and setting startAgain makes the next start command reset the counter to -1.
   */
  public void endAnimation() {
    animationTimer.stop();
    startAgain = true;    
  }
}
