/*
 * Hosts the root panel in a JFrame, sizes and places it from a WindowSize, and can keep the user's
 * last size. build creates the frame and routes the close button to the descriptor's close action.
 * display applies the descriptor's size only while the frame is hidden, then shows the frame or
 * brings it forward. close saves width, height and maximized state under the window id when the
 * applied size asks for it, then disposes the frame.
 */
package net.sf.telvarix.gui.window.support;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.swing.SwingUtils;

/**
 * This class implements a window.
 * 
 * @param <B>
 *            Type of the context bean
 */
public class FrameGUIWindow<B> extends AbstractRootPaneGUIWindow<B> {

	private JFrame frame;

	/**
	 * The last size applied while the frame was hidden; close reads it to decide whether to save,
	 * so a frame never displayed saves nothing.
	 */
	private WindowSize size;

	@Override
	public void close() {
		if (this.size != null && this.size.isSaveInPrefs()) {
			final int width = this.frame.getWidth();
			final int height = this.frame.getHeight();
			final boolean maximized = this.frame.getExtendedState() == Frame.MAXIMIZED_BOTH;
			// Example: a window with id main stores main.size.width, main.size.height and
			// main.size.maximized, the same keys setSize reads back.
			final String prefKey = getId() + ".size";
			final GUIPreferences preferences = getApplication().getPreferences();
			// Save everything
			preferences.setInt(prefKey + ".width", width);
			preferences.setInt(prefKey + ".height", height);
			preferences.setBoolean(prefKey + ".maximized", maximized);
			preferences.save();
		}
		this.frame.dispose();
		super.close();
	}

	@Override
	public void display() {
		if (this.frame == null) {
			throw new IllegalStateException("The frame has not been created.");
		} else {
			// A frame already on screen has its listener, so repeated calls add no more.
			if (!this.frame.isVisible()) {
				this.frame.addWindowListener(new WindowAdapter() {

					@Override
					public void windowOpened(final WindowEvent e) {
						getWindowDescriptor().onOpenedWindow(FrameGUIWindow.this);
					}

				});
			}
			// setSize returns early once the frame is visible, so only a display while hidden
			// resizes the frame.
			setSize(getWindowDescriptor().getSize());
			if (this.frame.isVisible()) {
				this.frame.toFront();
			} else {
				this.frame.setVisible(true);
				this.frame.toFront();
			}
		}
	}

	@Override
	public void setWindowIcon(final Icon icon) {
		this.frame.setIconImage(SwingUtils.toImage(icon));
	}

	@Override
	public void setWindowTitle(final String value) {
		this.frame.setTitle(value);
	}

	@Override
	protected void build() {
		super.build();
		this.frame = new JFrame();
		// The frame never closes by itself: the descriptor's close action decides, and with no
		// such action the close button is ignored.
		this.frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.frame.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(final WindowEvent e) {
				final GUIAction action = getWindowDescriptor().getCloseAction();
				if (action != null) {
					action.execute(FrameGUIWindow.this.getActionContext());
				}
			}

		});
		Container contentPane = this.frame.getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(getRootPanel(), BorderLayout.CENTER);
	}

	protected void setSize(final WindowSize size) {
		if (this.frame.isVisible()) {
			return;
		}

		this.size = size;

		// Example: width 400 and height 400 with saveInPrefs and a stored width of 800 give 800 by
		// 400. Pack ignores both values and sizes to the content, while maximized still applies
		// afterwards.
		boolean pack = size.isPack();
		boolean maximized = size.isMaximized();
		int width = size.getWidth();
		int height = size.getHeight();

		if (size.isSaveInPrefs()) {
			final String prefKey = getId() + ".size";
			final GUIPreferences preferences = getApplication().getPreferences();
			width = preferences.getInt(prefKey + ".width", width);
			height = preferences.getInt(prefKey + ".height", height);
			maximized = preferences.getBoolean(prefKey + ".maximized", maximized);
		}

		if (pack) {
			this.frame.pack();
		} else {
			this.frame.setSize(width, height);
		}
		// Maximized takes precedence; only an unmaximized frame is centered on the screen or
		// placed by the platform.
		if (maximized) {
			this.frame.setExtendedState(Frame.MAXIMIZED_BOTH);
		} else if (this.size.isCentered()) {
			this.frame.setLocationRelativeTo(null);
		} else {
			this.frame.setLocationByPlatform(true);
		}
	}
}
