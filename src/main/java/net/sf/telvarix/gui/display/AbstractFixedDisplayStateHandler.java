package net.sf.telvarix.gui.display;

import net.sf.telvarix.gui.action.ActionContext;

/**
 *
 * Base class for display state handlers that are not influenced by the component
 * environment
 */
public abstract class AbstractFixedDisplayStateHandler extends AbstractDisplayStateHandler {

	@Override
	public void subscribe(ActionContext actionContext, Runnable task) {
		// The state never changes, so nothing is subscribed and the task just runs once. Through
		// connect the task therefore runs twice.
		task.run();
	}

	@Override
	public DisplayState getDisplayState(ActionContext actionContext) {
		return getState();
	}

	protected abstract DisplayState getState();
}
