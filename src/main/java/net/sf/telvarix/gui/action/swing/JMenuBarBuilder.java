package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import net.sf.telvarix.bus.SubscriberValidator;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of the {@link MenuBuilder} interface for {@link JMenuBar}
 */
public class JMenuBarBuilder extends AbstractJMenuBuilder {

  private final JMenuBar menuBar;

  public JMenuBarBuilder(JMenuBar menuBar) {
    this.menuBar = menuBar;
  }

  /**
   * Creates a sub-menu bar.
   * 
   * @param name
   *          Name of the menu
   * @param label
   *          Menu key or label (use MessageResources, see
   *          {@link net.sf.telvarix.gui.util.GUIStrings})
   * @return MenuBuilder corresponding to the menu under creation
   */
  @Override
  public MenuBuilder createSubMenu(String name, String label) {
    // Lookup by name lets paths that start with the same segment share one top-level menu.
    JMenu menu = getMenuByName(name);
    if (menu != null) {
      // Existing menu: reuse its builder
      return (JMenuBuilder) menu.getClientProperty(JMenuBuilder.class);
    } else {
      menu = createMenu(name, label);
      menuBar.add(menu);
      noSeparator();
      JMenuBuilder menuContainer = new JMenuBuilder(menu);
      // The builder is stored on the menu so later paths reaching the same name reuse it.
      menu.putClientProperty(JMenuBuilder.class, menuContainer);
      return menuContainer;
    }
  }

  /**
   * Finds a sub-menu by name in this menu bar
   * 
   * @param name
   *          Name of the sub menu
   * @return Menu or <code>null</code> if it wasn't found
   */
  protected JMenu getMenuByName(String name) {
    int count = menuBar.getMenuCount();
    for (int i = 0; i < count; i++) {
      JMenu menu = menuBar.getMenu(i);
      if (StringUtils.equals(name, menu.getName())) {
        return menu;
      }
    }
    return null;
  }

  @Override
  public void clear() {
    // Removing the menus also drops the builders stored on them.
    menuBar.removeAll();
  }

  /**
   * Actions put straight on the bar are ignored, so a menu bar path needs at least one segment for
   * its action to appear.
   */
  @Override
  public void add(SubscriberValidator subscriberValidator,
      Action swingAction) {
    // Nothing happens by default
  }

  /**
   * Separators have no meaning between top-level menus and are ignored.
   */
  @Override
  protected void createSeparator() {
    // Nothing happens by default
  }

}
