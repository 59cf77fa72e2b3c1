package net.sf.telvarix.gui.view.descriptor;

import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.decorator.GUIViewDecorator;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Describes a kind of view and creates its views; programs hand in their own.
 * 
 * @param <V>
 *            View data type
 */
public interface GUIViewDescriptor<V> {

	/**
	 * @param window
	 *            Window the view belongs to
	 * @param viewData
	 *            View data
	 * @return New view
	 */
	GUIView<V> createView(GUIWindow<?> window, V viewData);

	/**
	 * @return Id of the view for some data
	 */
	String getID(V viewData);

	String getViewId();

	String getIconId();

	/**
	 * @return Title of the views, a {@link net.sf.telvarix.gui.expression.GUIExpression} on their data
	 */
	String getTitleExpression();

	/**
	 * @return Decorator of the views, or <code>null</code>
	 */
	GUIViewDecorator getViewDecorator();

	/**
	 * Sets up the state of a view once it is decorated.
	 */
	void initState(GUIView<V> view);

}
