package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.ActionContextPathList;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.swing.JButtonBar;

/**
 * Factory for <code>Action</code>, {@link JMenuBar}, {@link JButtonBar} and
 * {@link JPopupMenu}.
 */
public interface ActionFactory {

  /**
   * Creates an <code>Action</code> from a {@link GUIAction}.
   * 
   * @param actionContext
   *          Action context
   * @param action
   *          GUI action
   * @param iconSize
   *          Size of the icon
   * @return <code>Action</code>
   */
  Action createAction(ActionContext actionContext, GUIAction action,
      IconSize iconSize);

  /**
   * Creates a {@link JMenuBar} from a list of action paths.
   * 
   * @param menuBarContext
   *          Paths leading to the actions
   * @return Initialized menu bar
   */
  JMenuBar createMenuBar(ActionContextPathList menuBarContext);

  /**
   * Creates a {@link JButtonBar} from a list of action paths.
   * 
   * @param actionBarContext
   *          Paths leading to the actions
   * @return Initialized button bar
   */
  JButtonBar createButtonBar(ActionBarContext actionBarContext);

  /**
   * Creates a {@link JPopupMenu} from a context path list.
   * 
   * @param actionBarContext
   *          Path list
   * @return Initialized popup menu
   */
  JPopupMenu createPopupMenu(ActionBarContext actionBarContext);

  /**
   * Creates a toolbar from an action bar context
   * 
   * @param actionBarContext
   *          Action bar context
   * @return JToolBar
   */
  JToolBar createToolBar(ActionBarContext actionBarContext);

  /**
   * Installs an action into a menu builder.
   * 
   * @param actionContext
   *          Action context
   * @param actionPath
   *          Action path
   * @param menuBuilder
   *          Builder on which to install the action
   */
  void installAction(MenuBuilder menuBuilder, ActionPath actionPath,
      ActionContext actionContext);
}
