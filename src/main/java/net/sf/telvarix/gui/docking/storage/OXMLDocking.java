/*
 * Mutable mirror of a docking tree that an XML reader fills and convert turns into a runtime
 * DockDescription. The two lists have no setters: they are final and their getters hand out the
 * live lists, so they are filled in place.
 */
package net.sf.telvarix.gui.docking.storage;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import net.sf.telvarix.gui.docking.DockDescription;

/**
 * OXML description of {@link DockDescription}. Used as a XML input configuration
 * (see <code>DockingOXML.xml</code>).
 */
public class OXMLDocking {

	private String className;

	private boolean leaf;

	private String position;

	private Dimension size;

	private final List<String> viewIds = new ArrayList<String>();

	private final List<OXMLDocking> descriptions = new ArrayList<OXMLDocking>();

	/**
	 * Conversion to runtime object.
	 * 
	 * @return The runtime object
	 */
	public DockDescription convert() {
		// Size may be null here; it is passed through unchanged.
		DockDescription description = new DockDescription(this.className, this.leaf, this.position, this.size);
		description.getViewIds().addAll(this.viewIds);
		// Recurses depth first, adding each converted child in list order, so the runtime tree has
		// the same shape as this one.
		for (OXMLDocking child : this.descriptions) {
			description.add(child.convert());
		}
		return description;
	}

	public String getClassName() {
		return this.className;
	}

	public List<OXMLDocking> getDescriptions() {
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

	public void setClassName(String className) {
		this.className = className;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setSize(Dimension size) {
		this.size = size;
	}

}
