/*
 * A tree node bean with a fixed name and a mutable list of child items; each add or remove
 * publishes a children change on the bus.
 */
package net.sf.telvarix.example;

import java.util.ArrayList;
import java.util.List;

import net.sf.telvarix.bus.bean.Bean;

/**
 * An item of the example's tree: a name and child items.
 */
public class Item extends Bean {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final List<Item> children = new ArrayList<Item>();

	public Item(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public List<Item> getChildren() {
		return this.children;
	}

	public void addChild(Item child) {
		this.children.add(child);
		// With null as the old value, Bean.notify always publishes, even when the list is
		// unchanged.
		notify("children", null, this.children);
	}

	public void removeChild(Item child) {
		this.children.remove(child);
		notify("children", null, this.children);
	}

	@Override
	public String toString() {
		return this.name;
	}

}
