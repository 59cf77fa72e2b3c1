/*
 * Fills a JPopupMenu through AbstractJMenuBuilder; unlike JMenuBuilder, items, separators and
 * sub-menus go straight into the popup menu itself.
 */
package net.sf.telvarix.gui.action.swing;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * {@link MenuBuilder} for a {@link JPopupMenu}: sub-menus of the same name
 * are shared.
 */
public class JPopupMenuBuilder extends AbstractJMenuBuilder {

	private final JPopupMenu popupMenu;

	public JPopupMenuBuilder(JPopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}

	@Override
	public MenuBuilder createSubMenu(String name, String label) {
		return getSubMenu(this.popupMenu, name, label);
	}

	/**
	 * The item is appended at the end and then noSeparator is called, in the same order as
	 * JMenuBuilder.add.
	 */
	@Override
	public void add(SubscriberValidator subscriberValidator, Action action) {
		this.popupMenu.add(createMenuItem(subscriberValidator, action));
		noSeparator();
	}

	@Override
	protected void createSeparator() {
		this.popupMenu.addSeparator();
	}

	/**
	 * removeAll drops every item, separator and sub-menu of the popup.
	 */
	@Override
	public void clear() {
		this.popupMenu.removeAll();
	}

}
