/*
 * Enables when the action context currently holds a context object and disables when it is null;
 * the task reruns whenever the action context's "context" property changes.
 */
package net.sf.telvarix.gui.display;

import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.action.ActionContext;

/**
 * Behavior based on the presence of a context
 *
 */
public class ContextDisplayStateHandler extends AbstractDisplayStateHandler {

	@Override
	public DisplayState getDisplayState(final ActionContext actionContext) {
		return actionContext.getContext() != null ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

	@Override
	public void subscribe(final ActionContext actionContext, final Runnable task) {
		PropertyChangeSupport.subscribe(actionContext.getSubscriberValidator(), actionContext, "context", task);
	}

}
