package net.sf.telvarix.gui.docking.storage;

import net.sf.telvarix.gui.docking.DockDescription;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Interface for docking storage.
 */
public interface DockingStorage {

	/**
	 * Retrieves the docking description for a window.
	 * 
	 * @param dockWindow
	 *            Window to retrieve the description for
	 * @return The docking description found, or <code>null</code> if none.
	 */
	DockDescription retrieve(GUIWindow<?> dockWindow);

	/**
	 * Stores the window docking description.
	 * 
	 * @param dockWindow
	 *            Window to store the description for
	 * @param dockDescription
	 *            Description to store
	 */
	void store(GUIWindow<?> dockWindow, DockDescription dockDescription);

}
