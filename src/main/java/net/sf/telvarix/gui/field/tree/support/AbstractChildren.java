package net.sf.telvarix.gui.field.tree.support;

import net.sf.telvarix.gui.field.tree.Children;

/**
 * Base {@link Children}: the id names the node definition of the children.
 */
public abstract class AbstractChildren implements Children {

	private String id;

	@Override
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
