/*
 * Fills a JMenu through AbstractJMenuBuilder, overriding only the methods that say where items,
 * separators and sub-menus go.
 */
package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JMenu;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * {@link MenuBuilder} for a {@link JMenu}: sub-menus of the same name are
 * shared.
 */
public class JMenuBuilder extends AbstractJMenuBuilder {

	private final JMenu menu;

	public JMenuBuilder(JMenu menu) {
		this.menu = menu;
	}

	/**
	 * Sub-menus go into the popup menu that holds this JMenu's items, the same container that add
	 * and createSeparator use.
	 */
	@Override
	public MenuBuilder createSubMenu(String name, String label) {
		return getSubMenu(this.menu.getPopupMenu(), name, label);
	}

	@Override
	public void add(SubscriberValidator subscriberValidator, Action action) {
		this.menu.add(createMenuItem(subscriberValidator, action));
		noSeparator();
	}

	@Override
	protected void createSeparator() {
		this.menu.addSeparator();
	}

	/**
	 * removeAll drops every item, separator and sub-menu.
	 */
	@Override
	public void clear() {
		this.menu.removeAll();
	}

}
