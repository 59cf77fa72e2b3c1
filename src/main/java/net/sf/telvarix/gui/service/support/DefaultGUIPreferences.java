/*
 * Stores GUI settings in the Java user preferences node for the package of the application's id
 * class, created lazily on first access. Every value is kept as a string under its key. Typed
 * getters parse it, setters given null remove the key, and changes reach the backing store only
 * when save flushes.
 */
package net.sf.telvarix.gui.service.support;

import java.io.File;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import net.sf.telvarix.gui.app.GUIApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link GUIPreferences} based on the Java preferences.
 */
public class DefaultGUIPreferences extends AbstractGUIPreferences {

	private static final Logger log = LoggerFactory.getLogger(DefaultGUIPreferences.class);

	private Preferences preferences;

	/**
	 * The unsynchronized check keeps later calls off the lock; syncInit checks again while holding
	 * it, so two racing first calls do not both assign the node.
	 */
	protected void init() {
		if (preferences == null) {
			syncInit();
		}
	}

	protected synchronized void syncInit() {
		if (preferences == null) {
			Class<?> idClass = GUIApplication.getIdClass();
			preferences = Preferences.userNodeForPackage(idClass);
		}
	}

	@Override
	public Boolean getBoolean(String key, Boolean defaultValue) {
		init();
		String value = getString(key, null);
		if (value == null) {
			return defaultValue;
		} else {
			// Any text other than "true", ignoring case, reads as false.
			return Boolean.valueOf(value);
		}
	}

	@Override
	public Integer getInt(String key, Integer defaultValue) {
		init();
		String value = getString(key, null);
		if (value == null) {
			return defaultValue;
		} else {
			// A stored value that is not a decimal integer throws NumberFormatException instead of
			// returning the default.
			return Integer.parseInt(value, 10);
		}
	}

	@Override
	public Long getLong(String key, Long defaultValue) {
		init();
		String value = getString(key, null);
		if (value == null) {
			return defaultValue;
		} else {
			return Long.parseLong(value, 10);
		}
	}

	@Override
	public String getString(String key, String defaultValue) {
		init();
		return preferences.get(key, defaultValue);
	}

	@Override
	public void save() {
		init();
		try {
			// A flush failure is logged and not thrown, so the caller cannot tell that the values
			// were not persisted.
			preferences.flush();
		} catch (BackingStoreException e) {
			log.error("Cannot flush preferences", e);
		}
	}

	@Override
	public void setBoolean(String key, Boolean value) {
		init();
		if (value != null) {
			preferences.putBoolean(key, value);
		} else {
			preferences.remove(key);
		}
	}

	@Override
	public void setInt(String key, Integer value) {
		init();
		if (value != null) {
			preferences.putInt(key, value);
		} else {
			preferences.remove(key);
		}
	}

	@Override
	public void setLong(String key, Long value) {
		init();
		if (value != null) {
			preferences.putLong(key, value);
		} else {
			preferences.remove(key);
		}
	}

	@Override
	public void setString(String key, String value) {
		init();
		if (value != null) {
			preferences.put(key, value);
		} else {
			preferences.remove(key);
		}
	}

	@Override
	public File getFile(String key) {
		init();
		String path = getString(key, null);
		if (path != null) {
			return new File(path);
		} else {
			return null;
		}
	}

	@Override
	public void setFile(String key, File file) {
		init();
		if (file != null) {
			// Stored as an absolute path, so getFile returns the same location even if the working
			// directory changes later.
			preferences.put(key, file.getAbsolutePath());
		} else {
			preferences.remove(key);
		}
	}

	@Override
	public void delete(String key) {
		init();
		preferences.remove(key);
	}

}
