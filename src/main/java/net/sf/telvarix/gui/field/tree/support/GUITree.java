/*
 * Swing tree that shows the bound property of a GUITreeField and keeps its single selection in
 * step with a bean property. The constructor reads the FieldTree descriptor, builds a GUITreeModel
 * from the property and the node definitions, and wires the selection syncing. getSelection turns
 * the selected path into a path, node or user object by mode, and toPath with the recursive
 * findPath turns such a value back into a path. Two listeners, one on the selection model and one
 * on the property, share an AtomicBoolean so that applying an outside change is not written back.
 */
package net.sf.telvarix.gui.field.tree.support;

import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.field.tree.FieldTree;
import net.sf.telvarix.gui.field.tree.FieldTreeSelectionPropertyMode;
import net.sf.telvarix.gui.field.tree.model.GUITreeModel;
import net.sf.telvarix.gui.field.tree.model.GUITreeNode;
import net.sf.telvarix.util.Utils;

import org.apache.commons.lang.StringUtils;

public class GUITree<V> extends JTree {

	private final GUITreeField<V> treeField;

	public GUITree(GUITreeField<V> treeField) {
		this.treeField = treeField;
		FieldTree<V> treeDescriptor = this.treeField.getTreeDescriptor();

		setRootVisible(treeDescriptor.isRootVisible());
		setupSelection();

		this.setCellRenderer(new GUITreeRenderer());

		// The root user object is read once here from the field's property path; this class does
		// not rebuild the model later.
		Object root = treeField.getProperty();
		GUITreeModel model = new GUITreeModel(treeField.getActionContext().getSubscriberValidator(), root,
				treeDescriptor.getNodes());
		this.setModel(model);
	}

	private TreePath findPath(Object value, boolean useUserObject) {
		TreeNode rootNode = (TreeNode) getModel().getRoot();
		TreePath rootPath = new TreePath(rootNode);
		return findPath(rootPath, value, useUserObject);
	}

	/**
	 * Depth-first, pre-order search: a node is tested before its children, so the first match in
	 * pre-order wins; returns null when nothing in this subtree matches.
	 */
	private TreePath findPath(TreePath parentPath, Object value, boolean useUserObject) {
		if (sameNode(parentPath, value, useUserObject)) {
			return parentPath;
		}
		GUITreeNode parentNode = (GUITreeNode) parentPath.getLastPathComponent();
		if (parentNode.getChildCount() > 0) {
			Enumeration<GUITreeNode> e = parentNode.children();
			while (e.hasMoreElements()) {
				GUITreeNode childNode = e.nextElement();
				TreePath childPath = parentPath.pathByAddingChild(childNode);
				TreePath result = findPath(childPath, value, useUserObject);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the current selection.
	 * 
	 * @return <code>null</code> for no selection, or a value conforming to the
	 *         specified {@link FieldTreeSelectionPropertyMode}.
	 */
	public Object getSelection() {
		FieldTree<V> treeDescriptor = this.treeField.getTreeDescriptor();
		TreePath path = getSelectionPath();
		// No selection gives null in every mode.
		if (path == null) {
			return null;
		}
		GUITreeNode node = (GUITreeNode) path.getLastPathComponent();
		FieldTreeSelectionPropertyMode selectionPropertyMode = treeDescriptor.getSelectionPropertyMode();
		switch (selectionPropertyMode) {
		case PATH:
			return path;
		case NODE:
			return node;
		case OBJECT:
			return node.getUserObject();
		default:
			throw new IllegalStateException("Unknown tree selection mode: " + selectionPropertyMode);
		}
	}

	/**
	 * Compares by reference in both cases, so an equal but distinct user object or node is not
	 * found.
	 */
	private boolean sameNode(TreePath parentPath, Object value, boolean useUserObject) {
		GUITreeNode node = (GUITreeNode) parentPath.getLastPathComponent();
		if (useUserObject) {
			return node.getUserObject() == value;
		} else {
			return node == value;
		}
	}

	/**
	 * Sets the selection in the bound property.
	 * 
	 * @param value
	 *            A value conforming to the specified
	 *            {@link FieldTreeSelectionPropertyMode}.
	 */
	protected void setSelectionProperty(Object value) {
		Object treeData = this.treeField.getActionContext().getData();
		FieldTree<V> treeDescriptor = this.treeField.getTreeDescriptor();
		String selectionPropertyPath = treeDescriptor.getSelectionPropertyPath();
		// A blank path means the selection is not published.
		if (StringUtils.isNotBlank(selectionPropertyPath)) {
			Utils.setProperty(treeData, selectionPropertyPath, value);
		}
	}

	private void setupSelection() {
		FieldTree<V> treeDescriptor = this.treeField.getTreeDescriptor();
		// Only one path can be selected, so the single selection path is the whole selection.
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		String selectionPropertyPath = treeDescriptor.getSelectionPropertyPath();
		if (StringUtils.isNotBlank(selectionPropertyPath)) {

			// Set while an outside change is being applied, so the local listener does not write
			// the same value back to the property.
			final AtomicBoolean onUpdate = new AtomicBoolean(false);

			// Subscribes to local change
			getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {

				public void valueChanged(TreeSelectionEvent e) {
					if (!onUpdate.get()) {
						setSelectionProperty(getSelection());
					}
				}

			});

			// Subscribe to external change
			final V model = this.treeField.getView().getViewData();
			PropertyChangeSupport.subscribe(
					this.treeField.getActionContext().getSubscriberValidator(), model, selectionPropertyPath,
					new Runnable() {

						public void run() {
							onUpdate.set(true);
							try {
								Object newValue = Utils.getProperty(model, selectionPropertyPath);
								// A null property value clears the selection; so does a value that
								// toPath cannot place, such as a user object no longer in the
								// tree.
								if (newValue == null) {
									clearSelection();
								} else {
									TreePath selectionPath = toPath(newValue);
									if (selectionPath != null) {
										setSelectionPath(selectionPath);
									} else {
										clearSelection();
									}
								}
							} finally {
								// Reset in finally so a failing property read or path lookup
								// cannot leave later local selection changes unpublished.
								onUpdate.set(false);
							}
						}

					});
		}
	}

	private TreePath toPath(Object value) {
		FieldTree<V> treeDescriptor = this.treeField.getTreeDescriptor();
		FieldTreeSelectionPropertyMode mode = treeDescriptor.getSelectionPropertyMode();
		switch (mode) {
		case PATH:
			// PATH mode takes the value as is; anything other than a TreePath fails this cast.
			return (TreePath) value;
		case NODE:
			return findPath(value, false);
		case OBJECT:
			return findPath(value, true);
		default:
			throw new IllegalStateException("Unknown tree selection mode: " + mode);
		}
	}

}
