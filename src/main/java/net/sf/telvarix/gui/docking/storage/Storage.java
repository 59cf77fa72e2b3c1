package net.sf.telvarix.gui.docking.storage;

import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Raw XML storage.
 */
public interface Storage {

	/**
	 * Retrieves the XML raw information.
	 * 
	 * @param window
	 *            The window to retrieve the XML for
	 * @return The raw XML
	 */
	String retrieve(GUIWindow<?> window);

	/**
	 * Stores the XML
	 * 
	 * @param window
	 *            The window to store the XML for
	 * @param content
	 *            The raw XML to store
	 */
	void store(GUIWindow<?> window, String content);

}
