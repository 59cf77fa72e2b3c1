/*
 * Supplies both connect methods: each builds a task that computes the state for the action
 * context, passes it through the adapter when one is given (otherwise the raw DisplayState), and
 * writes it into the bean property.
 */
package net.sf.telvarix.gui.display;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.util.Adapter;
import net.sf.telvarix.util.Utils;

/**
 *
 * Base implementation for {@link DisplayStateHandler}
 *
 */
public abstract class AbstractDisplayStateHandler implements DisplayStateHandler {

	@Override
	public void connect(final ActionContext actionContext, final Object bean, final String propertyPath) {
		connect(actionContext, bean, propertyPath, null);
	}

	@Override
	public <T> void connect(final ActionContext actionContext, final Object bean, final String propertyPath,
			final Adapter<DisplayState, T> adapter) {
		Runnable task = new Runnable() {

			@Override
			public void run() {
				DisplayState state = getDisplayState(actionContext);
				Object value;
				if (adapter != null) {
					value = adapter.convertSubjectToTarget(state);
				} else {
					value = state;
				}
				Utils.setProperty(bean, propertyPath, value);
			}
		};
		subscribe(actionContext, task);
		// Runs the task once after subscribing so the bean holds the current state at once;
		// subscribe may only react to later changes.
		task.run();
	}
}
