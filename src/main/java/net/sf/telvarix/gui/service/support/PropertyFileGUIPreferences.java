/*
 * Keeps GUI settings in a properties file at a configured path. The file is read into memory on
 * first access and written back whole on save. All values are held as strings: typed getters parse
 * them, setters given null remove the key, and changes exist only in memory until save.
 */
package net.sf.telvarix.gui.service.support;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

public class PropertyFileGUIPreferences extends AbstractGUIPreferences {

	private static final Logger log = LoggerFactory.getLogger(PropertyFileGUIPreferences.class);

	private String filePath;

	private Properties properties;

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Marked for Spring's required-property check; load and save both build their File from this
	 * path, so it must be set before first access.
	 */
	@Required
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * The unsynchronized check keeps later calls off the lock; load repeats it while holding the
	 * lock, so the file is read by one thread.
	 */
	protected void init() {
		if (properties == null) {
			load();
		}
	}

	protected synchronized void load() {
		if (properties == null) {
			Properties p = new Properties();
			File file = new File(filePath);
			// A missing file is not an error: preferences start empty and the file is written by
			// the first save.
			if (file.exists()) {
				try {
					BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
					try {
						p.load(in);
					} finally {
						in.close();
					}
				} catch (IOException ex) {
					log.error(String.format("Cannot load preferences from %s", filePath), ex);
				}
			}
			// Assigned even after a read failure, so whatever was read before the failure is kept
			// and the file is not read again.
			properties = p;
		}
	}

	@Override
	public void delete(String key) {
		init();
		properties.remove(key);
	}

	@Override
	public Boolean getBoolean(String key, Boolean defaultValue) {
		init();
		String value = getString(key, null);
		if (value != null) {
			// Anything other than "true", ignoring case, reads as false.
			return Boolean.valueOf(value);
		} else {
			return defaultValue;
		}
	}

	@Override
	public File getFile(String key) {
		init();
		String value = getString(key, null);
		if (value != null) {
			return new File(value);
		} else {
			return null;
		}
	}

	@Override
	public Integer getInt(String key, Integer defaultValue) {
		init();
		String value = getString(key, null);
		if (value != null) {
			// Non-numeric text throws NumberFormatException rather than falling back to the
			// default.
			return Integer.valueOf(value, 10);
		} else {
			return defaultValue;
		}
	}

	@Override
	public Long getLong(String key, Long defaultValue) {
		init();
		String value = getString(key, null);
		if (value != null) {
			return Long.valueOf(value);
		} else {
			return defaultValue;
		}
	}

	@Override
	public String getString(String key, String defaultValue) {
		init();
		String value = properties.getProperty(key);
		if (value != null) {
			return value;
		} else {
			return defaultValue;
		}
	}

	@Override
	public void save() {
		init();
		File file = new File(filePath);
		try {
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
			try {
				// Overwrites the whole file with every key held in memory, under a "Preferences"
				// header comment; an I/O failure is only logged.
				properties.store(out, "Preferences");
			} finally {
				out.close();
			}
		} catch (IOException ex) {
			log.error(String.format("Cannot save preferences in %s", filePath), ex);
		}
	}

	@Override
	public void setBoolean(String key, Boolean value) {
		init();
		if (value != null) {
			// Stored as text because getProperty, which getString uses, ignores non-String values;
			// the other typed setters do the same.
			properties.put(key, String.valueOf(value));
		} else {
			properties.remove(key);
		}
	}

	@Override
	public void setFile(String key, File file) {
		init();
		if (file != null) {
			properties.put(key, file.getAbsolutePath());
		} else {
			properties.remove(key);
		}
	}

	@Override
	public void setInt(String key, Integer value) {
		init();
		if (value != null) {
			properties.put(key, String.valueOf(value));
		} else {
			properties.remove(key);
		}
	}

	@Override
	public void setLong(String key, Long value) {
		init();
		if (value != null) {
			properties.put(key, String.valueOf(value));
		} else {
			properties.remove(key);
		}
	}

	@Override
	public void setString(String key, String value) {
		init();
		if (value != null) {
			properties.put(key, value);
		} else {
			properties.remove(key);
		}
	}

}
