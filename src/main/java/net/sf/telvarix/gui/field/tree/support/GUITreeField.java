/*
 * Swing field that wraps a GUITree in a scroll pane inside a DockLayout panel and exposes the
 * bound property value. The tree is the core component that actions work on, while the panel is
 * the component that gets laid out.
 */
package net.sf.telvarix.gui.field.tree.support;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.sf.telvarix.gui.field.support.AbstractField;
import net.sf.telvarix.gui.field.tree.FieldTree;
import net.sf.telvarix.gui.swing.DockLayout;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.util.Utils;

public class GUITreeField<V> extends AbstractField<V> {

	private final FieldTree<V> treeDescriptor;

	private final JPanel treeContainer;

	private final JScrollPane scrollPane;

	private final GUITree<V> tree;

	public GUITreeField(GUIView<V> view, FieldTree<V> fieldDescriptor) {
		super(view, fieldDescriptor);
		// Assigned before the tree is built, because the GUITree constructor reads it back through
		// getTreeDescriptor.
		this.treeDescriptor = fieldDescriptor;
		this.treeContainer = new JPanel(new DockLayout());

		this.tree = new GUITree<V>(this);
		// Created after the tree, because TreeActionContext registers a selection listener on
		// getTree() while it is being constructed.
		setActionContext(new TreeActionContext<V>(this));

		this.scrollPane = new JScrollPane(this.tree);
		treeContainer.add(this.scrollPane, BorderLayout.CENTER);

	}

	@Override
	public JComponent getCoreComponent() {
		return this.tree;
	}

	@Override
	public JComponent getFieldComponent() {
		return this.treeContainer;
	}

	public Object getProperty() {
		return Utils.getProperty(this.getView().getViewData(), treeDescriptor.getPropertyPath());
	}

	public GUITree<V> getTree() {
		return tree;
	}

	public FieldTree<V> getTreeDescriptor() {
		return treeDescriptor;
	}

}
