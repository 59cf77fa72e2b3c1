package net.sf.telvarix.gui.swing;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Swing helpers.
 */
public final class SwingUtils {

	private SwingUtils() {
	}

	/**
	 * @param icon
	 *            Icon, or <code>null</code>
	 * @return Its image, or <code>null</code>
	 */
	public static Image toImage(Icon icon) {
		if (icon == null) {
			return null;
		}
		if (icon instanceof ImageIcon) {
			return ((ImageIcon) icon).getImage();
		}
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		icon.paintIcon(null, image.getGraphics(), 0, 0);
		return image;
	}

	/**
	 * Creates a frame or a dialog; a dialog is owned by the window of the
	 * component.
	 * 
	 * @param type
	 *            JFrame or JDialog
	 * @param component
	 *            Component, or <code>null</code>
	 * @return New window
	 */
	public static <W extends Window> W createWindow(Class<W> type, Component component) {
		if (type == JDialog.class) {
			Window owner = component == null ? null
					: component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
			return type.cast(new JDialog(owner));
		}
		return type.cast(new JFrame());
	}

	/**
	 * Replaces the content of a tool bar by that of another.
	 * 
	 * @param existing
	 *            Tool bar to fill
	 * @param built
	 *            Tool bar whose components are moved
	 */
	public static void copyToolbar(JToolBar existing, JToolBar built) {
		existing.removeAll();
		for (Component component : built.getComponents()) {
			existing.add(component);
		}
		existing.setFloatable(built.isFloatable());
		existing.revalidate();
		existing.repaint();
	}

}
