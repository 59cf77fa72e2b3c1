package net.sf.telvarix.gui.window;

/**
 * Window factory.
 */
public interface GUIWindowFactory {

	/**
	 * Creates a GUI window.
	 * 
	 * @return New window
	 * @param <B>
	 *            Data bean type
	 */
	<B> GUIWindow<B> createWindow();

}
