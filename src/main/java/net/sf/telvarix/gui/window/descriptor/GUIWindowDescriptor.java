package net.sf.telvarix.gui.window.descriptor;

import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.swing.ActionFactory;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowListener;
import net.sf.telvarix.gui.window.support.WindowSize;

/**
 * Describe the layout of a window, especially the positions of views.
 * 
 * @param <B> Content bean type
 */
public interface GUIWindowDescriptor<B> {

	/**
	 * Called when a view is activated.
	 * 
	 * @param window
	 *            Window owning the activating view
	 * @param view
	 *            Activating view
	 */
	void activateView(GUIWindow<B> window, GUIView<?> view);

	/**
	 * Create a window under control of the given application.
	 * 
	 * @param application
	 *            Application that controls the window
	 * @param windowData
	 *            Window content data
	 * @return Created window
	 */
	GUIWindow<B> createWindow(GUIApplication application, B windowData);

	/**
	 * Utility function used to instantiate new actions.
	 * 
	 * @return Action factory
	 */
	ActionFactory getActionFactory();

	/**
	 * The close action assigned to the window.
	 * 
	 * @return Close action
	 */
	GUIAction getCloseAction();

	/**
	 * Get size.
	 * 
	 * @return the size
	 */
	WindowSize getSize();

	/**
	 * Retrieve an opened window based on the window data.
	 * 
	 * @param application
	 *            Application managing window
	 * @param windowData
	 *            Window data
	 * @return GUI window or <code>null</code>
	 */
	GUIWindow<B> getWindow(GUIApplication application, B windowData);

	/**
	 * Window ID.
	 * 
	 * @param windowData
	 *            Window data
	 * @return Window ID
	 */
	String getWindowId(B windowData);

	/**
	 * Get windowListeners.
	 * 
	 * @return the windowListeners
	 */
	List<GUIWindowListener<B>> getWindowListeners();

	/**
	 * Called when a view is hidden.
	 * 
	 * @param window
	 *            Window owning the hidden view
	 * @param view
	 *            Hidden view
	 */
	void hideView(GUIWindow<B> window, GUIView<?> view);

	/**
	 * Called when the window is closed.
	 * 
	 * @param window
	 *            Window to close
	 */
	void onCloseWindow(GUIWindow<B> window);

	/**
	 * Called when the window is closing.
	 * 
	 * @param window
	 *            Window to close
	 */
	void onClosingWindow(GUIWindow<B> window);

	/**
	 * Called when the window has been opened.
	 * 
	 * @param window
	 *            Window just opened
	 */
	void onOpenedWindow(GUIWindow<B> window);

	/**
	 * Open the provided view.
	 * 
	 * @param window
	 *            Parent window
	 * @param viewDescriptor
	 *            View descriptor
	 * @param viewData
	 *            View data
	 * @param <V>
	 *            View data type
	 * @return Opened view
	 */
	<V> GUIView<V> openView(GUIWindow<B> window, GUIViewDescriptor<V> viewDescriptor, V viewData);

}
