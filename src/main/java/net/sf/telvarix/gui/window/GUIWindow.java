package net.sf.telvarix.gui.window;

import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JPanel;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.toolbar.ToolBar;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.util.PropertyContainer;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.descriptor.GUIWindowDescriptor;

/**
 * GUI window.
 * 
 * @param <B> Content bean type
 */
public interface GUIWindow<B> extends PropertyContainer {

	/**
	 * Add {@link GUIWindowListener}.
	 * 
	 * @param windowListener
	 *            Listener
	 */
	void addGUIWindowListener(GUIWindowListener<B> windowListener);

	/**
	 * Register view.
	 * 
	 * @param view
	 *            View to register
	 */
	void addView(GUIView<?> view);

	/**
	 * Builds the window.
	 * 
	 * @param application
	 *            Application handling the window
	 * @param windowDescriptor
	 *            Window descriptor
	 * @param windowData
	 *            Window data
	 */
	void build(GUIApplication application, GUIWindowDescriptor<B> windowDescriptor, B windowData);

	/**
	 * Checks if this window can close under the current display logic.
	 * 
	 * @return <code>true</code> if the window can be closed
	 */
	boolean canClose();

	/**
	 * Close the window.
	 */
	void close();

	/**
	 * Display the window.
	 */
	void display();

	/**
	 * Returns the action context associated with the window.
	 * 
	 * @return Action context
	 */
	ActionContext getActionContext();

	/**
	 * Get the application controlling this window.
	 * 
	 * @return Application
	 */
	GUIApplication getApplication();

	/**
	 * Returns the window ID.
	 * 
	 * @return Window ID
	 */
	String getId();

	/**
	 * Returns the opened views.
	 * 
	 * @return Opened views
	 */
	Collection<? extends GUIView<?>> getOpenViews();

	/**
	 * Get view by ID.
	 * 
	 * @param viewId
	 *            View ID
	 * @return View or null
	 */
	<V> GUIView<V> getView(String viewId);

	/**
	 * Returns the window data.
	 * 
	 * @return Window data
	 */
	B getWindowData();

	/**
	 * Returns window descriptor.
	 * 
	 * @return Window descriptor
	 */
	GUIWindowDescriptor<B> getWindowDescriptor();

	/**
	 * Retuns the window panel.
	 * 
	 * @return Window panel
	 */
	JPanel getWindowPanel();

	/**
	 * Remove view.
	 * 
	 * @param view
	 *            View to remove
	 */
	void removeView(GUIView<?> view);

	/**
	 * Installs the menu bar.
	 * 
	 * @param menuBarId
	 *            Menu bar ID
	 * @param actionBarContext
	 *            Action bar context to render
	 */
	void installMenuBar(String menuBarId, ActionBarContext actionBarContext);

	/**
	 * Installs the tool bar.
	 * 
	 * @param toolBar
	 *            Tool bar to render
	 * @param context
	 *            Action context
	 */
	void installToolBar(ToolBar toolBar, ActionContext context);

	/**
	 * Checks if the window is closed.
	 * 
	 * @return <code>true</code> if closed
	 * @see #close()
	 */
	boolean isClosed();

	/**
	 * Triggered when the creation of the window is completed.
	 */
	void onPostCreate();

	/**
	 * Sets the icon for the window.
	 * 
	 * @param icon
	 *            Icon
	 */
	void setWindowIcon(Icon icon);

	/**
	 * Sets the title of the window.
	 * 
	 * @param title
	 *            Title
	 */
	void setWindowTitle(String title);

	/**
	 * Show view.
	 * 
	 * @param view
	 *            View to show
	 */
	void showView(GUIView<?> view);

	/**
	 * Uninstall the menu bar.
	 * 
	 * @param menuBarId
	 *            Menu bar ID
	 * @see #installMenuBar(String, ActionBarContext)
	 */
	void uninstallMenuBar(String menuBarId);

	/**
	 * Uninstall the tool bar.
	 * 
	 * @param toolBarId
	 *            Tool bar ID
	 * @see #installToolBar(ToolBar, ActionContext)
	 */
	void uninstallToolBar(String toolBarId);

}
