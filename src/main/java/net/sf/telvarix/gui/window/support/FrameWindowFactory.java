package net.sf.telvarix.gui.window.support;

import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowFactory;

/**
 * Implementation of a {@link GUIWindowFactory} which creates frames only.
 */
public class FrameWindowFactory implements GUIWindowFactory {

	@Override
	public <B> GUIWindow<B> createWindow() {
		// Each call returns a new frame window; none are reused.
		return new FrameGUIWindow<B>();
	}
}
