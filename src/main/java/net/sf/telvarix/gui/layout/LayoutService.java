package net.sf.telvarix.gui.layout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Lays out components in a panel.
 */
public interface LayoutService {

	/**
	 * Prepares the panel.
	 */
	void init(JPanel panel);

	/**
	 * Adds a component to the panel with a constraint.
	 */
	void add(JPanel panel, JComponent component, Object constraint);

}
