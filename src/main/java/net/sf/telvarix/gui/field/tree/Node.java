/*
 * Configures one kind of tree node: an id, a root flag, a change-support flag, the Children
 * sources for its sub-nodes, and a label provider. It is a plain bean filled through setters, with
 * setId marked as required for Spring configuration.
 */
package net.sf.telvarix.gui.field.tree;

import java.util.List;

import net.sf.telvarix.gui.swing.DefaultLabelInfoProvider;
import net.sf.telvarix.gui.swing.LabelInfoProvider;

import org.springframework.beans.factory.annotation.Required;

public class Node {

	private String id;

	private boolean root;

	private boolean changeSupport;

	/**
	 * Stays null until setChildren is called.
	 */
	private List<Children> children;

	/**
	 * Falls back to a DefaultLabelInfoProvider when no provider is set.
	 */
	private LabelInfoProvider labelProvider = new DefaultLabelInfoProvider();

	public List<Children> getChildren() {
		return children;
	}

	public String getId() {
		return this.id;
	}

	public LabelInfoProvider getLabelProvider() {
		return this.labelProvider;
	}

	public boolean isChangeSupport() {
		return changeSupport;
	}

	public boolean isRoot() {
		return root;
	}

	public void setChangeSupport(boolean changeSupport) {
		this.changeSupport = changeSupport;
	}

	public void setChildren(List<Children> children) {
		this.children = children;
	}

	@Required
	public void setId(String id) {
		this.id = id;
	}

	public void setLabelProvider(LabelInfoProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

}
