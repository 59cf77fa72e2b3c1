/*
 * Combines validators with logical and, skipping null entries, and joins their descriptions.
 */
package net.sf.telvarix.bus.support;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * Valid while all its validators are.
 */
public class AndSubscriberValidator implements SubscriberValidator {

	private final SubscriberValidator[] validators;

	public AndSubscriberValidator(SubscriberValidator[] validators) {
		this.validators = validators;
	}

	@Override
	public boolean isValid() {
		for (SubscriberValidator validator : this.validators) {
			// Stops at the first invalid entry; an empty array is valid.
			if (validator != null && !validator.isValid()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String getValidatorDescription() {
		StringBuilder description = new StringBuilder();
		for (SubscriberValidator validator : this.validators) {
			if (validator != null) {
				// Example: descriptions X and Y give "X and Y"; with no non-null entries the
				// result is empty.
				description.append(description.length() > 0 ? " and " : "").append(validator.getValidatorDescription());
			}
		}
		return description.toString();
	}

}
