/*
 * Holds the current GUIValidation for one model and recomputes it when a GUIValidator is installed
 * and whenever the callback subscribed to that validator runs. setValidator stops any earlier
 * trigger, builds a new trigger combined with the given subscriber validator, and subscribes a
 * callback that re-runs validation. updateValidation stores the new result and publishes it as a
 * "validation" property change through notify. isValid combines a one-shot invalidation flag with
 * the stored result and clears the flag on each call.
 */
package net.sf.telvarix.gui.validation.support;

import java.util.Collections;
import java.util.Map;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.bus.support.AndSubscriberValidator;
import net.sf.telvarix.bus.support.TriggeredSubscriberValidator;
import net.sf.telvarix.gui.validation.GUIValidation;
import net.sf.telvarix.gui.validation.GUIValidator;
import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.util.Utils;

/**
 * Default implementation of {@link ValidationSupport}.
 */

public class ValidationSupportImpl<B> extends Bean implements ValidationSupport<B> {

	private static final long serialVersionUID = 1L;

	/**
	 * Model to validate
	 */
	private final B model;

	private final SubscriberValidator subscriberValidator;

	/**
	 * Current validation result
	 */
	private GUIValidation validation;

	/**
	 * Validator using this one
	 */
	private GUIValidator<B> validator;

	/**
	 * Trigger used to validate the model
	 */
	private TriggeredSubscriberValidator triggerValidator;

	/**
	 * Force invalidation
	 */
	private boolean invalidation;

	/**
	 * Constructor
	 * 
	 * @param model
	 *            Model to validate
	 */
	public ValidationSupportImpl(final B model,
			final SubscriberValidator subscriberValidator) {
		super();
		this.model = model;
		this.validation = new GUIValidation();
		this.subscriberValidator = subscriberValidator;
		// No validator is set at construction, so this call leaves the empty GUIValidation in
		// place.
		this.updateValidation();
	}

	@Override
	public SubscriberValidator getSubscriberValidator() {
		return this.subscriberValidator;
	}

	@Override
	public GUIValidation getValidation() {
		return this.validation;
	}

	@Override
	public void invalidate() {
		this.invalidation = true;
	}

	@Override
	public boolean isValid() {
		// Without a validator the model counts as valid; for example, after invalidate() the next
		// call returns false and the call after that returns the result-based value again.
		boolean valid = !this.invalidation
				&& (!this.isValidationEnabled() || this.validation == null || !this.validation.hasErrors());
		this.invalidation = false;
		return valid;
	}

	@Override
	public boolean isValidationEnabled() {
		return this.validator != null;
	}

	@Override
	public Map<Object, GUIValidation> keyMap() {
		if (this.validation != null) {
			return this.validation.keyMap();
		} else {
			return Collections.emptyMap();
		}
	}

	@Override
	public void setValidator(final GUIValidator<B> newValidator) {
		if (this.validator != null) {
			// Stops the trigger tied to the previous validator's subscription before that
			// validator is replaced.
			this.triggerValidator.stop();
		}
		this.validator = newValidator;
		if (this.validator != null) {
			this.triggerValidator = new TriggeredSubscriberValidator();
			AndSubscriberValidator currentValidator = new AndSubscriberValidator(
					new SubscriberValidator[] { this.triggerValidator, this.subscriberValidator });
			this.validator.subscribe(currentValidator, this.model, new Runnable() {
				@Override
				public void run() {
					ValidationSupportImpl.this.updateValidation();
				}
			});
		}
		// Validation runs at once only when the subscriber validator reports valid; otherwise the
		// stored result is kept until the callback runs.
		if (this.subscriberValidator.isValid()) {
			this.updateValidation();
		}
	}

	@Override
	public String toString() {
		return "ValidationSupportImpl/" + Utils.simpleToString(this.model, "<null>");
	}

	protected void updateValidation() {
		if (this.validator != null) {
			GUIValidation old = this.validation;
			this.validation = this.validator.validate(this.model);
			this.notify("validation", old, this.validation);
		}
	}
}
