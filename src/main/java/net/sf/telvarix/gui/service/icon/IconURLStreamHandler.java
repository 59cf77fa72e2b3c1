package net.sf.telvarix.gui.service.icon;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;

import net.sf.telvarix.gui.service.IconService;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.util.Utils;

import org.apache.commons.lang.StringUtils;

/**
 * Handler for "icon:" URLs.
 *
 * <ul>
 * <li><code>icon:myIcon</code>: uses the default (medium) size for the icon
 * <li><code>icon:myIcon?size=&lt;size&gt;</code>: uses the given size for the icon
 * </ul>
 */
public class IconURLStreamHandler extends URLStreamHandler {

	/**
	 * ID for the icon protocol
	 */
	public static final String PROTOCOL_ICON = "icon";

	private final IconService iconService;

	public IconURLStreamHandler(IconService iconService) {
		super();
		this.iconService = iconService;
	}

	/**
	 * Resolves the icon id and the requested size, then opens a connection on the icon's real URL.
	 */
	@Override
	protected URLConnection openConnection(URL u) throws IOException {
		String iconId = u.getPath();
		Map<String, String> request = Utils.parseQuery(u);
		IconSize size = IconSize.MEDIUM;
		String paramSize = request.get("size");
		if (StringUtils.isNotBlank(paramSize)) {
			paramSize = StringUtils.upperCase(paramSize);
			// Upper-casing maps the parameter onto the enum constant name, so size=small gives
			// SMALL. An unknown name makes valueOf throw IllegalArgumentException.
			size = IconSize.valueOf(paramSize);
		}
		URL iconURL = iconService.getIconURL(iconId, size);
		// When the service has no URL for this id and size, the caller gets null instead of a
		// connection.
		if (iconURL == null) {
			return null;
		} else {
			return iconURL.openConnection();
		}
	}

}
