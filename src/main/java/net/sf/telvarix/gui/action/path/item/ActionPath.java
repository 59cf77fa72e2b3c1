package net.sf.telvarix.gui.action.path.item;

import java.util.Stack;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.swing.ActionFactory;
import net.sf.telvarix.gui.action.swing.MenuBuilder;

/**
 * Where an item goes in the menus, and how it is installed there.
 */
public interface ActionPath {

	/**
	 * @return A new stack of the menu names leading to the item, the first menu
	 *         on top
	 */
	Stack<String> getPathStack();

	/**
	 * Installs the item in the menu reached by the path.
	 */
	void install(MenuBuilder menuBuilder, ActionFactory actionFactory, ActionContext actionContext);

}
