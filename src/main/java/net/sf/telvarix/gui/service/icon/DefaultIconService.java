/*
 * Resolves an icon id and size to a class path image. The id selects a definition from the map,
 * the definition gives the path for the size, and the class loader finds the resource. A missing
 * definition, path or resource gives null, and getIcon then gives null too.
 */
package net.sf.telvarix.gui.service.icon;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.sf.telvarix.gui.service.IconService;
import net.sf.telvarix.gui.service.IconSize;

import org.apache.commons.lang.StringUtils;

/**
 * {@link IconService} whose icons are images on the class path, as their
 * {@link IconDefinition}s say.
 */
public class DefaultIconService implements IconService {

	private final Map<String, IconDefinition> iconDefinitions = new HashMap<String, IconDefinition>();

	/**
	 * @return Definitions by icon id
	 */
	public Map<String, IconDefinition> getIconDefinitions() {
		return this.iconDefinitions;
	}

	@Override
	public Icon getIcon(String id, IconSize size) {
		URL url = getIconURL(id, size);
		return url != null ? new ImageIcon(url) : null;
	}

	@Override
	public URL getIconURL(String id, IconSize size) {
		IconDefinition definition = this.iconDefinitions.get(id);
		String path = definition != null ? definition.getPath(size) : null;
		if (path == null) {
			return null;
		}
		// The leading slash is removed because ClassLoader.getResource takes names without one, so
		// "/icons/a.png" becomes "icons/a.png".
		return DefaultIconService.class.getClassLoader().getResource(StringUtils.removeStart(path, "/"));
	}

}
