package net.sf.telvarix.gui.window.support;

/**
 * Describes how a window should look like when it is opened.
 */
public class WindowSize {

	/**
	 * Defaults: 400 by 400, not saved in preferences, not packed, maximized or centered.
	 */
	private int width = 400;

	private int height = 400;

	private boolean saveInPrefs = false;

	private boolean pack = false;

	private boolean maximized = false;

	private boolean centered = false;

	public int getHeight() {
		return this.height;
	}

	public int getWidth() {
		return this.width;
	}

	/**
	 * Is the window centered?
	 * 
	 * @return <code>true</code> if it is
	 */
	public boolean isCentered() {
		return this.centered;
	}

	public boolean isMaximized() {
		return this.maximized;
	}

	public boolean isPack() {
		return this.pack;
	}

	public boolean isSaveInPrefs() {
		return this.saveInPrefs;
	}

	/**
	 * Are we centered within the screen.
	 * 
	 * @param centered
	 *            <code>true</code> to center the window
	 */
	public void setCentered(final boolean centered) {
		// Has no effect when maximized, which takes precedence.
		this.centered = centered;
	}

	public void setHeight(final int height) {
		this.height = height;
	}

	public void setMaximized(final boolean maximized) {
		this.maximized = maximized;
	}

	public void setPack(final boolean pack) {
		// When true, the frame is packed and width and height are ignored.
		this.pack = pack;
	}

	public void setSaveInPrefs(final boolean saveInPrefs) {
		this.saveInPrefs = saveInPrefs;
	}

	public void setWidth(final int width) {
		this.width = width;
	}
}
