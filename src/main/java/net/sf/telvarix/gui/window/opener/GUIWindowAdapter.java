package net.sf.telvarix.gui.window.opener;

import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowListener;

/**
 * Provides a default adapter for listening over {@link GUIWindow} events.
 *
 * @param <B>
 *            Context bean type
 */
public class GUIWindowAdapter<B> implements GUIWindowListener<B> {

	/**
	 * No-op implementations, so a listener subclass overrides only the window events it handles.
	 */
	@Override
	public void onWindowClosed(final GUIWindow<B> window) {
		// Do nothing
	}

	@Override
	public void onWindowInit(final GUIWindow<B> window) {
		// Do nothing
	}
}
