package net.sf.telvarix.gui.service.icon;

import net.sf.telvarix.gui.service.IconSize;

/**
 * Class path locations of the images of one icon, by size.
 */
public class IconDefinition {

	private final String prefix;

	private final String mini;

	private final String small;

	private final String medium;

	private final String big;

	private final String large;

	public IconDefinition(String prefix, String mini, String small, String medium, String big, String large) {
		this.prefix = prefix;
		this.mini = mini;
		this.small = small;
		this.medium = medium;
		this.big = big;
		this.large = large;
	}

	/**
	 * @param size
	 *            Icon size
	 * @return Class path of the image for that size, or <code>null</code>
	 */
	public String getPath(IconSize size) {
		String path;
		switch (size) {
		case MINI:
			path = this.mini;
			break;
		case SMALL:
			path = this.small;
			break;
		case MEDIUM:
			path = this.medium;
			break;
		case LARGE:
			path = this.large;
			break;
		default:
			path = this.big;
		}
		if (path == null) {
			return null;
		}
		return this.prefix != null ? this.prefix + path : path;
	}

}
