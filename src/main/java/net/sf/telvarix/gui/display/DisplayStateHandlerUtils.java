package net.sf.telvarix.gui.display;

import javax.swing.JComponent;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.field.Field;

/**
 * Utilities
 * 
 */
public class DisplayStateHandlerUtils {

	private DisplayStateHandlerUtils() {
	}

	/**
	 * Links the enablement of a field to a model
	 * 
	 * @param <V>
	 *            Data type
	 * @param displayStateHandler
	 *            {@link DisplayStateHandler}
	 * @param field
	 *            Field
	 * @param component
	 *            Component responding to the field
	 */
	public static <V> void setupField(final DisplayStateHandler displayStateHandler, final Field<V> field,
			final JComponent component) {
		// Read once: later subscriptions and computations all use this action context.
		final ActionContext fieldActionContext = field.getActionContext();
		// Subscribe to the state handler
		Runnable task = new Runnable() {

			@Override
			public void run() {
				DisplayState state = displayStateHandler.getDisplayState(fieldActionContext);
				updateField(state, field, component);
			}
		};
		// Subscribe before the initial run, so the component shows the current state at once and
		// any change after subscribing reruns the task.
		displayStateHandler.subscribe(fieldActionContext, task);
		// Initialization
		task.run();
	}

	private static <V> void updateField(final DisplayState displayState, final Field<V> field,
			final JComponent component) {
		// How each state is applied to the component is left to the field descriptor.
		field.getFieldDescriptor().setDisplayState(field, component, displayState);
	}

}
