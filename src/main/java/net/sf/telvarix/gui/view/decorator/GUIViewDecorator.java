package net.sf.telvarix.gui.view.decorator;

import javax.swing.JComponent;

import net.sf.telvarix.gui.view.GUIView;

/**
 * Expands the features of a view by surrounding it with a decoration
 * component. This is typically used to add a title bar, a scroll pane, etc.
 */

public interface GUIViewDecorator {

	/**
	 * Decorates a view component by surrounding it.
	 * 
	 * @param view
	 *            View to be decorated
	 * @param component
	 *            Component to be decorated
	 * @param decorationStyle
	 *            Decoration style
	 * @return Decorated component.
	 */
	<V> JComponent decorate(GUIView<V> view, JComponent component,
			DecorationStyle decorationStyle);

}
