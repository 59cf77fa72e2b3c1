/*
 * Wraps a bean as a Swing tree node whose children are built lazily from the child sources of its
 * node definition. Each child bean gets a new node whose definition the model looks up by the
 * source's id. With change support, the constructor subscribes to changes of the bean: a change
 * drops the cached children and tells the model the structure changed, so the next access rebuilds
 * them. The subscription lasts only while the model's validator holds and this node is still
 * attached to the tree.
 */
package net.sf.telvarix.gui.field.tree.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.AndSubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.field.tree.Children;
import net.sf.telvarix.gui.field.tree.Node;

/**
 * Node of a {@link GUITreeModel}: a bean shown with a node definition. Its
 * children are loaded on first use; with change support, they are loaded
 * again on each change of the bean.
 */
public class GUITreeNode implements TreeNode {

	private final GUITreeModel model;

	private final GUITreeNode parent;

	private final Node node;

	private final Object userObject;

	/**
	 * Null until first asked for, and set back to null on each change of the bean.
	 */
	private List<GUITreeNode> children;

	GUITreeNode(final GUITreeModel model, GUITreeNode parent, Node node, Object userObject) {
		this.model = model;
		this.parent = parent;
		this.node = node;
		this.userObject = userObject;
		if (node.isChangeSupport()) {
			SubscriberValidator attached = new SubscriberValidator() {
				@Override
				public boolean isValid() {
					// A node is attached if it is the model's root or sits in its parent's loaded
					// children; once the parent rebuilds its children, the old node is no longer
					// contained and its subscription stops being valid.
					return GUITreeNode.this.parent == null ? model.getRoot() == GUITreeNode.this
							: GUITreeNode.this.parent.children != null
									&& GUITreeNode.this.parent.children.contains(GUITreeNode.this);
				}

				@Override
				public String getValidatorDescription() {
					return "Node in tree";
				}
			};
			SubscriberValidator validator = new AndSubscriberValidator(new SubscriberValidator[] {
					model.getSubscriberValidator(), attached });
			PropertyChangeSupport.subscribe(validator, userObject, "this", new Runnable() {
				@Override
				public void run() {
					GUITreeNode.this.children = null;
					model.nodeStructureChanged(GUITreeNode.this);
				}
			});
		}
	}

	public Object getUserObject() {
		return this.userObject;
	}

	/**
	 * @return Node definition
	 */
	public Node getNode() {
		return this.node;
	}

	/**
	 * Loads the children at most once per change, from every child source in definition order; a
	 * null source list or null bean collection adds nothing, giving an empty list.
	 */
	private synchronized List<GUITreeNode> getChildren() {
		if (this.children == null) {
			this.children = new ArrayList<GUITreeNode>();
			if (this.node.getChildren() != null) {
				for (Children source : this.node.getChildren()) {
					Collection<?> beans = source.getChildBeans(this.userObject);
					if (beans != null) {
						for (Object bean : beans) {
							// The child's definition comes from the source id, not from this
							// node's definition, so one tree can mix node kinds.
							this.children.add(new GUITreeNode(this.model, this, this.model.getNode(source.getId()), bean));
						}
					}
				}
			}
		}
		return this.children;
	}

	@Override
	public GUITreeNode getChildAt(int childIndex) {
		return getChildren().get(childIndex);
	}

	@Override
	public int getChildCount() {
		return getChildren().size();
	}

	@Override
	public GUITreeNode getParent() {
		return this.parent;
	}

	@Override
	public int getIndex(TreeNode child) {
		// Gives -1 for a child not in the loaded list.
		return getChildren().indexOf(child);
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public boolean isLeaf() {
		// Forces the children to load, so even a collapsed node runs its child sources.
		return getChildCount() == 0;
	}

	@Override
	public Enumeration<GUITreeNode> children() {
		return Collections.enumeration(getChildren());
	}

}
