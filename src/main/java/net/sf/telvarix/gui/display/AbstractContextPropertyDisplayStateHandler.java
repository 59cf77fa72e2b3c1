package net.sf.telvarix.gui.display;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.AndSubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.util.Utils;

/**
 * A property of the context controls enablement
 *
 * @param <S>
 *            Property type
 */
public abstract class AbstractContextPropertyDisplayStateHandler<S> extends AbstractDisplayStateHandler {

	private String propertyPath = "this";

	/**
	 * Default constructor
	 */
	public AbstractContextPropertyDisplayStateHandler() {
	}

	/**
	 * Constructor with property path
	 * 
	 * @param propertyPath
	 *            Property path
	 */
	public AbstractContextPropertyDisplayStateHandler(final String propertyPath) {
		super();
		this.propertyPath = propertyPath;
	}

	@Override
	public DisplayState getDisplayState(final ActionContext actionContext) {
		Object context = actionContext.getContext();
		@SuppressWarnings("unchecked")
		S property = null;
		// With no context the property stays null, so getDisplayState(S) must accept a null
		// property.
		if (context != null) {
			// Unchecked cast: because of erasure, a property of the wrong type fails only when the
			// subclass uses it as S.
			property = (S) Utils.getProperty(context, this.propertyPath);
		}
		return getDisplayState(property);
	}

	protected abstract DisplayState getDisplayState(S property);

	/**
	 * @return Path to the property
	 */
	public String getPropertyPath() {
		return this.propertyPath;
	}

	/**
	 * @param propertyPath
	 *            Path to the property (used by bean utils)
	 */
	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}

	@Override
	public void subscribe(final ActionContext actionContext, final Runnable task) {
		// Subscribes to the property on the context object current at run time. It runs once now
		// and again each time the action context's "context" property changes.
		Runnable contextSubscription = new Runnable() {

			@Override
			public void run() {

				// Get access to the context
				final Object context = actionContext.getContext();

				// Subscribe
				if (context != null) {

					// The property subscription stays valid only while the context is still the
					// same object it was made for and the action context's own validator holds. A
					// replaced context makes it invalid.
					SubscriberValidator validator = new AndSubscriberValidator(new SubscriberValidator[] {
							new SubscriberValidator() {

								public String getValidatorDescription() {
									return "Context of " + actionContext + " == " + context;
								}

								@Override
								public boolean isValid() {
									// Identity comparison: an equal but different context object
									// still makes the old subscription invalid.
									return context == actionContext.getContext();
								}
							},
							actionContext.getSubscriberValidator() });

					// Only subscribes. The task is not run here, so callers compute the first
					// state themselves.
					PropertyChangeSupport.subscribe(validator, context,
							AbstractContextPropertyDisplayStateHandler.this.propertyPath,
							task);
				}
			}
		};

		// Initial subscription
		contextSubscription.run();

		// Subscribe to the context: a new context is subscribed to and gives a new state at once
		PropertyChangeSupport.subscribe(actionContext.getSubscriberValidator(), actionContext,
				"context",
				() -> { contextSubscription.run(); task.run(); });
	}

}
