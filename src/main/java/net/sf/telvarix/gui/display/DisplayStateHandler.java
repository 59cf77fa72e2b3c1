package net.sf.telvarix.gui.display;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.util.Adapter;

/**
 *
 * Handles display state (enableds, hidden) for a component.
 *
 */
public interface DisplayStateHandler {

	/**
	 * Connects the state to an action context. Whenever the state changes, a
	 * property on the target is set.
	 *
	 * @param actionContext
	 *            Action context
	 * @param bean
	 *            Target bean
	 * @param propertyPath
	 *            Path to the property on the target bean
	 */
	void connect(ActionContext actionContext, Object bean, String propertyPath);

	/**
	 * Connects the state to an action context. Whenever the state changes, a
	 * property on the target is set.
	 *
	 * @param actionContext
	 *            Action context
	 * @param bean
	 *            Target bean
	 * @param propertyPath
	 *            Path to the property on the target bean
	 * @param adapter
	 *            Display state <-> field type adapter
	 */
	<T> void connect(ActionContext actionContext, Object bean, String propertyPath, final Adapter<DisplayState, T> adapter);

	/**
	 * Subscribes to any change in the environment which may cause the state to
	 * change. Upon any change, the state is recomputed and the task is run.
	 *
	 * @param actionContext
	 *            Action context on which the state depends
	 * @param task
	 *            Task to run
	 */
	void subscribe(ActionContext actionContext, Runnable task);

	/**
	 * Computes the current state
	 *
	 * @param actionContext
	 *            Action context on which the state depends
	 * @return Disabled / enabled
	 */
	DisplayState getDisplayState(ActionContext actionContext);

}
