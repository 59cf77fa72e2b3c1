package net.sf.telvarix.gui.field.tree.model;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.gui.field.tree.Node;

/**
 * Tree of beans: the root bean is shown with the node definition marked root,
 * and the children of each node come from the {@link net.sf.telvarix.gui.field.tree.Children}
 * of its definition.
 */
public class GUITreeModel extends DefaultTreeModel {

	private static final long serialVersionUID = 1L;

	private final transient SubscriberValidator subscriberValidator;

	private final transient List<Node> nodes;

	/**
	 * @param subscriberValidator
	 *            How long the change subscriptions of the nodes live
	 * @param root
	 *            Root bean, or <code>null</code> for an empty tree
	 * @param nodes
	 *            Node definitions
	 */
	public GUITreeModel(SubscriberValidator subscriberValidator, Object root, List<Node> nodes) {
		super(null);
		this.subscriberValidator = subscriberValidator;
		this.nodes = nodes;
		if (root != null) {
			for (Node node : nodes) {
				if (node.isRoot()) {
					setRoot(new GUITreeNode(this, null, node, root));
				}
			}
		}
	}

	SubscriberValidator getSubscriberValidator() {
		return this.subscriberValidator;
	}

	/**
	 * @param id
	 *            Node definition id
	 * @return The node definition, or <code>null</code>
	 */
	Node getNode(String id) {
		for (Node node : this.nodes) {
			if (node.getId().equals(id)) {
				return node;
			}
		}
		return null;
	}

}
