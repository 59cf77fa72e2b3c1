/*
 * Adapts a JToolBar to MenuBuilder. It takes both actions, as buttons whose visibility follows the
 * action, and plain components. The base class decides whether a separator may be added.
 */
package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;

public class JToolBarBuilder extends AbstractMenuBuilder {

  private final JToolBar toolBar;

  public JToolBarBuilder(JToolBar toolBar) {
    this.toolBar = toolBar;
  }

  @Override
  protected void createSeparator() {
    toolBar.addSeparator();
  }

  /**
   * Unlike the base builder, which rejects components, this builder places them directly on the
   * toolbar.
   */
  @Override
  public void add(JComponent component) {
    toolBar.add(component);
    noSeparator();
  }

  @Override
  public void add(SubscriberValidator subscriberValidator, Action swingAction) {
    JButton button = toolBar.add(swingAction);
    // Keeps the button's visibility in step with the action's "visible" property, starting with
    // its current value.
    PropertyChangeSupport.connectOneWayAndUpdate(
        subscriberValidator,
        swingAction,
        "visible",
        button,
        "visible");
    // Without this call, a separator requested right after this button would be dropped.
    noSeparator();
  }

  @Override
  public MenuBuilder createSubMenu(String name, String label) {
    throw new RuntimeException("NYI");
  }

  @Override
  public void clear() {
    toolBar.removeAll();
  }

}
