package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JComponent;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * A way to build menu components. Each implementation will generate the
 * suitable component, according to the menu type.
 */
public interface MenuBuilder {

  /**
   * Creates a sub-menu.
   * 
   * @param name
   *          Name of the sub-menu
   * @param label
   *          Label of the sub-menu
   * @return Sub-menu
   */
  MenuBuilder createSubMenu(String name, String label);

  /**
   * Adds a separator.
   */
  void addSeparator();

  /**
   * Adds a component. Not all builders accept components; others raise an
   * exception on this, since they expect to receive actions only.
   * 
   * @param menuComponent
   *          Component to add
   */
  void add(JComponent menuComponent);

  /**
   * Adds an action.
   * 
   * @param subscriberValidator
   *          Subscriber validator for the action
   * @param action
   *          Action
   */
  void add(SubscriberValidator subscriberValidator, Action action);

  /**
   * Clears all elements from the component.
   */
  void clear();

}
