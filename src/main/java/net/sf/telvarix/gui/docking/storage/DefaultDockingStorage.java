/*
 * Keeps one docking description per window as an object in the application preferences, keyed by
 * the window id; store saves the preferences right after writing.
 */
package net.sf.telvarix.gui.docking.storage;

import net.sf.telvarix.gui.docking.DockDescription;
import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.util.PreferencesUtils;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Default docking storage in Preferences
 */
public class DefaultDockingStorage implements DockingStorage {

	@Override
	public DockDescription retrieve(GUIWindow<?> window) {
		String windowId = window.getId();
		// For window id main the key is Docking.main.
		String key = String.format("Docking.%s", windowId);
		GUIPreferences preferences = window.getApplication().getPreferences();
		// Throws ClassCastException if the stored object is not a DockDescription.
		return (DockDescription) PreferencesUtils.getObject(preferences, key);
	}

	@Override
	public void store(GUIWindow<?> window, DockDescription description) {
		GUIPreferences preferences = window.getApplication().getPreferences();
		String windowId = window.getId();
		PreferencesUtils.setObject(preferences, String.format("Docking.%s", windowId), description);
		preferences.save();
	}

}
