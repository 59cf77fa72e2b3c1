package net.sf.telvarix.gui.action.swing;

import java.awt.Component;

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

	@Override
	public MenuBuilder createSubMenu(String name, String label) {
		for (Component component : this.menu.getMenuComponents()) {
			if (component instanceof JMenu && name.equals(component.getName())) {
				return (MenuBuilder) ((JMenu) component).getClientProperty(JMenuBuilder.class);
			}
		}
		JMenu subMenu = createMenu(name, label);
		this.menu.add(subMenu);
		noSeparator();
		JMenuBuilder builder = new JMenuBuilder(subMenu);
		subMenu.putClientProperty(JMenuBuilder.class, builder);
		return builder;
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

	@Override
	public void clear() {
		this.menu.removeAll();
	}

}
