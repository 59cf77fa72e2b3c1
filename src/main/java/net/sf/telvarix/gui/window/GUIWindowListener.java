package net.sf.telvarix.gui.window;

/**
 * Window listener operations for a given content bean type.
 * 
 * @param <B> Content bean type
 */
public interface GUIWindowListener<B> {

	/**
	 * On window closed.
	 * 
	 * @param window
	 *            Window
	 */
	void onWindowClosed(GUIWindow<B> window);

	/**
	 * On window initialized.
	 * 
	 * @param window
	 *            Window
	 */
	void onWindowInit(GUIWindow<B> window);

}
