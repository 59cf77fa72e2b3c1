package net.sf.telvarix.gui.action.swing;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * {@link MenuBuilder} for a {@link JPopupMenu}.
 */
public class JPopupMenuBuilder extends AbstractJMenuBuilder {

	private final JPopupMenu popupMenu;

	public JPopupMenuBuilder(JPopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}

	@Override
	public MenuBuilder createSubMenu(String name, String label) {
		for (Component component : this.popupMenu.getComponents()) {
			if (component instanceof JMenu && name.equals(component.getName())) {
				return (MenuBuilder) ((JMenu) component).getClientProperty(JMenuBuilder.class);
			}
		}
		JMenu subMenu = createMenu(name, label);
		this.popupMenu.add(subMenu);
		noSeparator();
		JMenuBuilder builder = new JMenuBuilder(subMenu);
		subMenu.putClientProperty(JMenuBuilder.class, builder);
		return builder;
	}

	@Override
	public void add(SubscriberValidator subscriberValidator, Action action) {
		this.popupMenu.add(createMenuItem(subscriberValidator, action));
		noSeparator();
	}

	@Override
	protected void createSeparator() {
		this.popupMenu.addSeparator();
	}

	@Override
	public void clear() {
		this.popupMenu.removeAll();
	}

}
