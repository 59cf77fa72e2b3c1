/*
 * Adapts a JButtonBar to MenuBuilder. Each action becomes a button whose visibility follows the
 * action's "visible" property, and separators are toolbar separators that the base class filters.
 */
package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.swing.JButtonBar;

public class JButtonBarBuilder extends AbstractMenuBuilder {

  private final JButtonBar buttonBar;

  public JButtonBarBuilder(JButtonBar buttonBar) {
    this.buttonBar = buttonBar;
  }

  @Override
  protected void createSeparator() {
    buttonBar.add(new JToolBar.Separator());
  }

  @Override
  public void add(SubscriberValidator subscriberValidator,
      Action swingAction) {
    JButton button = buttonBar.add(swingAction);
    // Copies the action's "visible" value onto the button now and again on each later change.
    PropertyChangeSupport.connectOneWayAndUpdate(subscriberValidator,
        swingAction, "visible", button, "visible");
    // Marks the last entry as a button, so the next addSeparator call is honoured.
    noSeparator();
  }

  @Override
  public MenuBuilder createSubMenu(String name, String label) {
    throw new UnsupportedOperationException(
        "Missing code for JButtonBarBuilder.createSubMenu");
  }

  @Override
  public void clear() {
    buttonBar.clear();
  }

}
