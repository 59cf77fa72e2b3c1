/*
 * Keeps raw docking XML as a string in the application preferences, one entry per window id,
 * saving the preferences after each write.
 */
package net.sf.telvarix.gui.docking.storage;

import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Default implementation of raw XML storage, using Preferences
 */
public class DefaultStorage implements Storage {

	@Override
	public String retrieve(GUIWindow<?> window) {
		String windowId = window.getId();

		GUIPreferences preferences = window.getApplication().getPreferences();

		String key = String.format("Docking.%s", windowId);
		// Passing null as default lets callers such as XMLDockingStorage treat a missing entry as
		// blank.
		return preferences.getString(key, null);
	}

	@Override
	public void store(GUIWindow<?> window, String value) {
		GUIPreferences preferences = window.getApplication().getPreferences();
		String windowId = window.getId();
		String key = String.format("Docking.%s", windowId);
		preferences.setString(key, value);
		preferences.save();
	}

}
