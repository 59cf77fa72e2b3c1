package net.sf.telvarix.gui.service;

import java.io.File;

/**
 * Preferences of the user; a <code>null</code> value removes its key.
 */
public interface GUIPreferences {

	Boolean getBoolean(String key, Boolean defaultValue);

	Integer getInt(String key, Integer defaultValue);

	Long getLong(String key, Long defaultValue);

	String getString(String key, String defaultValue);

	File getFile(String key);

	void setBoolean(String key, Boolean value);

	void setInt(String key, Integer value);

	void setLong(String key, Long value);

	void setString(String key, String value);

	void setFile(String key, File file);

	void delete(String key);

	/**
	 * Makes the values last.
	 */
	void save();

	/**
	 * @param memento
	 *            Memento to restore from these preferences
	 */
	void restoreMemento(Memento memento);

	/**
	 * @param memento
	 *            Memento to save into these preferences
	 */
	void saveMemento(Memento memento);

}
