/*
 * Abstracts a top-level window so callers can size, title, fill and show it without knowing
 * whether a frame or a dialog lies behind it.
 */
package net.sf.telvarix.gui.window.support;

import java.awt.Container;
import java.awt.event.WindowListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JRootPane;

public interface IWindow {

	void addWindowListener(WindowListener windowListener);

	void dispose();

	Container getContentPane();

	int getHeight();

	@Deprecated
	JRootPane getRootPane();

	int getWidth();

	boolean isModal();

	void pack();

	void setDefaultButton(JButton button);

	void setIcon(Icon icon);

	/**
	 * Takes no arguments; the implementation picks the position.
	 */
	void setLocation();

	void setSize(int width, int height);

	void setTitle(String value);

	void show();

}
