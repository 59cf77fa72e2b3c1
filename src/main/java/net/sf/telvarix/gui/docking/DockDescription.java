package net.sf.telvarix.gui.docking;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description of a docking node: its class, whether it is a leaf, its position, its size, the
 * ids of the views it holds and its child descriptions.
 */
public class DockDescription implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String className;

	private final boolean leaf;

	private final String position;

	private final Dimension size;

	private final List<String> viewIds = new ArrayList<String>();

	private final List<DockDescription> descriptions = new ArrayList<DockDescription>();

	public DockDescription(String className, boolean leaf, String position, Dimension size) {
		this.className = className;
		this.leaf = leaf;
		this.position = position;
		this.size = size;
	}

	public void add(DockDescription child) {
		this.descriptions.add(child);
	}

	public String getClassName() {
		return this.className;
	}

	public List<DockDescription> getDescriptions() {
		return this.descriptions;
	}

	public String getPosition() {
		return this.position;
	}

	public Dimension getSize() {
		return this.size;
	}

	public List<String> getViewIds() {
		return this.viewIds;
	}

	public boolean isLeaf() {
		return this.leaf;
	}

}
