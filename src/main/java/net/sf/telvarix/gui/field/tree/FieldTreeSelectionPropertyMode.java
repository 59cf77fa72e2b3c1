package net.sf.telvarix.gui.field.tree;

/**
 * Mode for the selection property in GUITree: what should be used to signal the
 * selection in the tree?
 * 
 */
public enum FieldTreeSelectionPropertyMode {

	/**
	 * The path to the selected node
	 */
	PATH,

	/**
	 * The {@link GUITreeNode} that is selected
	 */
	NODE,

	/**
	 * The user object of the node that is selected
	 */
	OBJECT;
}
