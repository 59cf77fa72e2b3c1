/*
 * Lets the default renderer set colors, icon and selection, then replaces only the text with the
 * label that the node's definition gives for its user object.
 */
package net.sf.telvarix.gui.field.tree.support;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import net.sf.telvarix.gui.field.tree.model.GUITreeNode;

/**
 * Renders each node with the label that its node definition gives.
 */
public class GUITreeRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		// Values that are not tree nodes keep the text of the default renderer.
		if (value instanceof GUITreeNode) {
			GUITreeNode node = (GUITreeNode) value;
			setText(node.getNode().getLabelProvider().getLabel(node.getUserObject()));
		}
		return this;
	}

}
