/*
 * Turns action paths into Swing menu bars, toolbars, button bars and popup menus, and wraps GUI
 * actions as Swing Actions. Each create method makes an empty component, wraps it in the matching
 * MenuBuilder and sends every action path through installAction. installAction pops one path
 * segment at a time off the path's stack and descends into the sub-menu named by that segment,
 * which is created or reused and labelled through GUIStrings. When the stack is empty, it hands
 * the innermost builder to the action path so the path can install itself. One shared instance is
 * exposed as INSTANCE.
 */
package net.sf.telvarix.gui.action.swing;

import java.util.List;
import java.util.Stack;

import javax.swing.Action;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.ActionContextPath;
import net.sf.telvarix.gui.action.path.ActionContextPathList;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.action.support.SwingAction;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.swing.JButtonBar;
import net.sf.telvarix.gui.util.GUIStrings;

/**
 * Factory for <code>Action</code>, {@link JMenuBar} and {@link JButtonBar}.
 */
public class DefaultActionFactory implements ActionFactory {

  /** Singleton instance */
  public static final DefaultActionFactory INSTANCE = new DefaultActionFactory();

  /**
   * Creates an <code>Action</code>
   * 
   * @param actionContext
   *          Action context
   * @param action
   *          GUI action
   * @param iconSize
   *          Icon size
   * @return <code>Action</code>
   */
  @Override
  public Action createAction(ActionContext actionContext, GUIAction action,
      IconSize iconSize) {
    return new SwingAction(actionContext, action, iconSize);
  }

  /**
   * Each path here carries its own ActionContext, while the ActionBarContext-based methods below
   * give one context to all their paths.
   */
  @Override
  public JMenuBar createMenuBar(ActionContextPathList menuBarContext) {
    JMenuBar jMenuBar = new JMenuBar();
    JMenuBarBuilder menuBarBuilder = new JMenuBarBuilder(jMenuBar);
    List<ActionContextPath> actionContextPathList = menuBarContext
        .getActionContextPathList();
    for (ActionContextPath actionContextPath : actionContextPathList) {
      ActionPath actionPath = actionContextPath.getActionPath();
      ActionContext actionContext = actionContextPath.getActionContext();
      // All paths go through the same bar builder, so paths that begin with the same segment end
      // up in one top-level menu, found by component name.
      installAction(menuBarBuilder, actionPath, actionContext);
    }
    return jMenuBar;
  }

  /**
   * Every path of the bar context is installed with the bar's single action context, in the order
   * the path list returns them.
   */
  protected void installActionPaths(MenuBuilder menuBuilder,
      ActionBarContext actionBarContext) {
    for (ActionPath actionPath : actionBarContext.getActionPaths().getPaths()) {
      installAction(menuBuilder, actionPath, actionBarContext
          .getActionContext());
    }
  }

  /**
   * Installs an action.
   * 
   * @param actionContext
   *          Action context
   * @param actionPath
   *          Action path
   * @param menuBuilder
   *          MenuBuilder
   */
  @Override
  public void installAction(MenuBuilder menuBuilder, ActionPath actionPath,
      ActionContext actionContext) {
    Stack<String> pathStack = actionPath.getPathStack();
    installAction(menuBuilder, pathStack, actionPath, actionContext);
  }

  /**
   * Recursive step. For a stack with "file" on top and "recent" below it, the first call pops
   * "file" and gets the "file" sub-menu builder. The next call pops "recent" and gets the builder
   * for the sub-menu under "file". The third call finds the stack empty and installs the action
   * there. The top of the stack is therefore the outermost menu level, and the pops consume the
   * stack.
   */
  protected void installAction(MenuBuilder menuBuilder, Stack<String> pathStack,
      ActionPath actionPath, ActionContext actionContext) {
    if (pathStack.isEmpty()) {
      actionPath.install(menuBuilder, this, actionContext);
    } else {
      String name = pathStack.pop();
      // The segment serves both as the sub-menu's component name, which is the key for reuse, and
      // as the key for looking up its displayed label.
      String label = GUIStrings.get(name);
      MenuBuilder subMenuBuilder = menuBuilder.createSubMenu(name, label);
      installAction(subMenuBuilder, pathStack, actionPath, actionContext);
    }
  }

  @Override
  public JToolBar createToolBar(ActionBarContext actionBarContext) {
    JToolBar toolBar = new JToolBar();
    // This property is optional; when it is absent, the toolbar keeps Swing's default floatable
    // setting. A non-Boolean value fails this cast with a ClassCastException.
    Boolean floatable = (Boolean) actionBarContext.getProperty("floatable");
    if (floatable != null) {
      toolBar.setFloatable(floatable);
    }
    installActionPaths(new JToolBarBuilder(toolBar), actionBarContext);
    return toolBar;
  }

  @Override
  public JButtonBar createButtonBar(ActionBarContext actionBarContext) {
    JButtonBar buttonBar = new JButtonBar();
    installActionPaths(new JButtonBarBuilder(buttonBar), actionBarContext);
    return buttonBar;
  }

  @Override
  public JPopupMenu createPopupMenu(ActionBarContext actionBarContext) {
    JPopupMenu popupMenu = new JPopupMenu();
    JPopupMenuBuilder menuBuilder = new JPopupMenuBuilder(popupMenu);
    installActionPaths(menuBuilder, actionBarContext);
    return popupMenu;
  }

}
