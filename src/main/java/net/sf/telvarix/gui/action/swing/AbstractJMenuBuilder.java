package net.sf.telvarix.gui.action.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.swing.MnemonicInfo;

/**
 * Abstract implementation for menu-oriented {@link MenuBuilder}s.
 */
public abstract class AbstractJMenuBuilder extends AbstractMenuBuilder {

  /**
   * Creates a new {@link JMenu}.
   * 
   * @param name
   *          Name of the menu
   * @param label
   *          Menu key or label (use MessageResources, see
   *          {@link net.sf.telvarix.gui.util.GUIStrings})
   * @return Menu
   */
  protected JMenu createMenu(String name, String label) {
    // Menus are created without a text. Text comes only through MnemonicInfo built from the label.
    JMenu menu = new JMenu();
    MnemonicInfo info = new MnemonicInfo(label);
    info.configureButton(menu);
    // JMenuBarBuilder.getMenuByName matches on this name to reuse a menu, so it must stay the same
    // for every path that shares the menu.
    menu.setName(name);
    return menu;
  }

  /**
   * Creates an {@link JMenuItem} and updates the "visible" of the action and
   * the item.
   * 
   * @param subscriberValidator
   *          Subscriber validator (plugged to the visible property)
   * @param swingAction
   *          Action
   * @return JMenuItem
   */
  protected JMenuItem createMenuItem(SubscriberValidator subscriberValidator,
      Action swingAction) {
    JMenuItem menuItem = new JMenuItem(swingAction);
    // Binds the item's visibility to the action through the subscriber validator and applies the
    // current value at once.
    PropertyChangeSupport.connectOneWayAndUpdate(subscriberValidator,
        swingAction, "visible", menuItem, "visible");
    return menuItem;
  }

  /**
   * Returns the builder of the sub-menu of that name in a container, creating the sub-menu the
   * first time, so that paths sharing a name share the sub-menu.
   */
  protected MenuBuilder getSubMenu(Container container, String name, String label) {
    for (Component component : container.getComponents()) {
      if (component instanceof JMenu && name.equals(component.getName())) {
        return (MenuBuilder) ((JMenu) component).getClientProperty(JMenuBuilder.class);
      }
    }
    JMenu subMenu = createMenu(name, label);
    container.add(subMenu);
    noSeparator();
    JMenuBuilder builder = new JMenuBuilder(subMenu);
    subMenu.putClientProperty(JMenuBuilder.class, builder);
    return builder;
  }

}
