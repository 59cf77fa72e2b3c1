package net.sf.telvarix.gui.view;

import javax.swing.JComponent;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.list.ActionPathList;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.util.PropertyContainer;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * GUI view with a unique identifier.
 */

public interface GUIView<B> extends PropertyContainer {

	/**
	 * Listeners receive the init, shown and closed events of GUIViewListener.
	 */
	void addViewListener(GUIViewListener<B> listener);

	/**
	 * Close view
	 */
	void close();

	/**
	 * Close view
	 * 
	 * @param ask true if we want to ask if the user agrees
	 * @return true if closed
	 */
	boolean close(boolean ask);

	ActionContext getActionContext();

	GUIApplication getApplication();

	/**
	 * Unique identifier of the view
	 */
	String getID();

	/**
	 * Allows navigation from a view to the corresponding window.
	 * 
	 * @return {@link GUIWindow} containing this view, or null if none.
	 */
	GUIWindow<?> getParentWindow();

	JComponent getViewComponent();

	/**
	 * Bean backing the view.
	 */
	B getViewData();

	/**
	 * TitledGUIViewDecorator reads the icon id from this descriptor, so it must not be null for a
	 * view decorated with a title bar.
	 */
	GUIViewDescriptor<B> getViewDescriptor();

	/**
	 * Initialization method used after the view is created.
	 */
	void init();

	/**
	 * Actions of the toolbar run against the given context.
	 */
	void installToolBar(ActionPathList actionPathList, ActionContext context);

	boolean isClosed();

	void removeViewListener(GUIViewListener<B> listener);

	/**
	 * Life cycle methods.
	 */
	void show();
}
