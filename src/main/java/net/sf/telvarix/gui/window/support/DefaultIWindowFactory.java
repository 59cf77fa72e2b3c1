/*
 * Picks a dialog wrapper for modal requests and a frame wrapper otherwise, each built from the
 * given action context.
 */
package net.sf.telvarix.gui.window.support;

import net.sf.telvarix.gui.action.ActionContext;

public class DefaultIWindowFactory implements IWindowFactory {

	@Override
	public IWindow createIWindow(final ActionContext actionContext, final boolean modal) {
		if (modal) {
			return new DialogIWindow(actionContext);
		} else {
			return new FrameIWindow(actionContext);
		}
	}

}
