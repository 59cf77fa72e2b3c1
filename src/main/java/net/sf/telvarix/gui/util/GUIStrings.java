package net.sf.telvarix.gui.util;

import java.text.MessageFormat;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Message resources: the bundle of this library, and those a program adds. A
 * key that no bundle defines stands for itself.
 */
public final class GUIStrings {

	private static final List<ResourceBundle> bundles = new CopyOnWriteArrayList<ResourceBundle>();

	static {
		addBundle(GUIStrings.class.getName());
	}

	private GUIStrings() {
	}

	/**
	 * Adds a bundle, looked up before those already there.
	 * 
	 * @param baseName
	 *            Base name of the bundle
	 */
	public static void addBundle(String baseName) {
		bundles.add(0, ResourceBundle.getBundle(baseName));
	}

	/**
	 * @param key
	 *            Message key
	 * @param params
	 *            Message parameters
	 * @return The formatted message
	 */
	public static String get(Object key, Object... params) {
		String text = find(String.valueOf(key));
		if (text == null) {
			text = String.valueOf(key);
		}
		return params == null || params.length == 0 ? text : MessageFormat.format(text, params);
	}

	/**
	 * @param key
	 *            Message key
	 * @return <code>true</code> if a bundle defines this key
	 */
	public static boolean isDefined(String key) {
		return find(key) != null;
	}

	private static String find(String key) {
		for (ResourceBundle bundle : bundles) {
			try {
				return bundle.getString(key);
			} catch (MissingResourceException ex) {
				// Next bundle
			}
		}
		return null;
	}

}
