package net.sf.telvarix.gui.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

import net.sf.telvarix.gui.service.GUIPreferences;

/**
 * Keeps serializable objects in preferences, as text.
 */
public final class PreferencesUtils {

	private PreferencesUtils() {
	}

	/**
	 * @param preferences
	 *            Preferences
	 * @param key
	 *            Key
	 * @return The object stored under the key, or <code>null</code>
	 */
	public static Object getObject(GUIPreferences preferences, String key) {
		String text = preferences.getString(key, null);
		if (text == null) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException ex) {
			throw new IllegalStateException("Cannot read the preference " + key, ex);
		}
	}

	/**
	 * @param preferences
	 *            Preferences
	 * @param key
	 *            Key
	 * @param value
	 *            Serializable object, or <code>null</code> to remove the key
	 */
	public static void setObject(GUIPreferences preferences, String key, Object value) {
		if (value == null) {
			preferences.setString(key, null);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException ex) {
			throw new IllegalStateException("Cannot write the preference " + key, ex);
		}
		preferences.setString(key, Base64.getEncoder().encodeToString(bytes.toByteArray()));
	}

}
