package net.sf.telvarix.gui.action.path.toolbar;

import java.awt.BorderLayout;

/**
 * Edges of the window a tool bar can sit on.
 */
public enum ToolBarPosition {

	TOP(BorderLayout.PAGE_START), BOTTOM(BorderLayout.PAGE_END), LEFT(BorderLayout.LINE_START), RIGHT(
			BorderLayout.LINE_END);

	private final String borderConstraint;

	private ToolBarPosition(String borderConstraint) {
		this.borderConstraint = borderConstraint;
	}

	/**
	 * @return The BorderLayout constraint of this edge
	 */
	public String getBorderConstraint() {
		return this.borderConstraint;
	}

}
