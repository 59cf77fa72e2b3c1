package net.sf.telvarix.gui.docking.storage;

import java.awt.Dimension;

/**
 * Formatter
 */
public class DockingFormatter {

	/**
	 * Formats a {@link Dimension}
	 * 
	 * @param d
	 *            The {@link Dimension} to format
	 * @return The formatted dimension
	 */
	public String formatDimension(Dimension d) {
		// Protection
		if (d != null) {
			return String.format("%d,%d", d.width, d.height);
		} else {
			// A null dimension is written as "0,0" instead of failing inside the template.
			return "0,0";
		}
	}

}
