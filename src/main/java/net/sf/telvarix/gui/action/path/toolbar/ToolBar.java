/*
 * Plain bean of tool bar settings with no checks. The name and path list stay null until they are
 * set, while a new bar floats and sits at the top edge.
 */
package net.sf.telvarix.gui.action.path.toolbar;

import net.sf.telvarix.gui.action.path.list.ActionPathList;

/**
 * Description of a tool bar: its name, paths, position and whether it floats.
 */
public class ToolBar {

	private String name;

	private ActionPathList actionPathList;

	private boolean floatable = true;

	/**
	 * TOP gives BorderLayout.PAGE_START through ToolBarPosition.getBorderConstraint.
	 */
	private ToolBarPosition position = ToolBarPosition.TOP;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ActionPathList getActionPathList() {
		return this.actionPathList;
	}

	public void setActionPathList(ActionPathList actionPathList) {
		this.actionPathList = actionPathList;
	}

	public boolean isFloatable() {
		return this.floatable;
	}

	public void setFloatable(boolean floatable) {
		this.floatable = floatable;
	}

	public ToolBarPosition getPosition() {
		return this.position;
	}

	public void setPosition(ToolBarPosition position) {
		this.position = position;
	}

}
