/*
 * Holds the example window's state: a fixed root item named Items, the edit manager, and the
 * selected item, whose changes are published on the bus.
 */
package net.sf.telvarix.example;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.gui.edit.DefaultGUIEditManager;
import net.sf.telvarix.gui.edit.GUIEditManager;

/**
 * Data of the example's window: the root item, the selected one and the edit
 * manager.
 */
public class ExampleData extends Bean {

	private static final long serialVersionUID = 1L;

	private final Item root = new Item("Items");

	private final transient GUIEditManager editManager = new DefaultGUIEditManager();

	private Item selected;

	public Item getRoot() {
		return this.root;
	}

	public GUIEditManager getEditManager() {
		return this.editManager;
	}

	public Item getSelected() {
		return this.selected;
	}

	public void setSelected(Item selected) {
		Item old = this.selected;
		this.selected = selected;
		// Bean.notify publishes only when old and new differ, so selecting the same item again
		// sends nothing.
		notify("selected", old, selected);
	}

}
