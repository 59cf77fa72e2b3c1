/*
 * Describes a tree field by its node definitions, whether the root shows, and how and where the
 * current selection is published. createField hands this descriptor to a new GUITreeField, which
 * reads these settings back while it builds the Swing tree.
 */
package net.sf.telvarix.gui.field.tree;

import java.util.ArrayList;
import java.util.List;

import net.sf.telvarix.gui.field.AbstractPropertyFieldDescriptor;
import net.sf.telvarix.gui.field.Field;
import net.sf.telvarix.gui.field.tree.support.GUITreeField;
import net.sf.telvarix.gui.view.GUIView;

public class FieldTree<V> extends AbstractPropertyFieldDescriptor<V> {

	private boolean rootVisible = true;

	/**
	 * Starts empty; setNodes stores the given list reference in its place.
	 */
	private List<Node> nodes = new ArrayList<>(0);

	/**
	 * Defaults to OBJECT, so the selection is published as the selected node's user object.
	 */
	private FieldTreeSelectionPropertyMode selectionPropertyMode = FieldTreeSelectionPropertyMode.OBJECT;

	/**
	 * When blank, GUITree neither writes the selection out nor listens for outside changes.
	 */
	private String selectionPropertyPath;

	@Override
	public Field<V> createField(final GUIView<V> view) {
		return new GUITreeField<>(view, this);
	}

	public List<Node> getNodes() {
		return nodes;
	}

	public FieldTreeSelectionPropertyMode getSelectionPropertyMode() {
		return this.selectionPropertyMode;
	}

	public String getSelectionPropertyPath() {
		return this.selectionPropertyPath;
	}

	public boolean isRootVisible() {
		return rootVisible;
	}

	public void setNodes(List<Node> nodes) {
		this.nodes = nodes;
	}

	public void setRootVisible(boolean rootVisible) {
		this.rootVisible = rootVisible;
	}

	public void setSelectionPropertyMode(FieldTreeSelectionPropertyMode selectionPropertyMode) {
		this.selectionPropertyMode = selectionPropertyMode;
	}

	public void setSelectionPropertyPath(String selectionPropertyPath) {
		this.selectionPropertyPath = selectionPropertyPath;
	}

}
