package net.sf.telvarix.gui.service;

import java.net.URL;

import javax.swing.Icon;

/**
 * Gives icons by id and size.
 */
public interface IconService {

	/**
	 * @return The icon, or <code>null</code> if there is none for this id and size
	 */
	Icon getIcon(String id, IconSize size);

	/**
	 * @return The URL of the icon image, or <code>null</code> if there is none
	 *         for this id and size
	 */
	URL getIconURL(String id, IconSize size);

}
