/*
 * Mandatory-field validator whose test depends on the type of the value, reported under the same
 * message key as the other mandatory checks.
 */
package net.sf.telvarix.gui.validation.support;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * {@link ObjectValidator} for objects that must not be empty.
 */

public class NotEmptyObjectValidator implements ObjectValidator {

	@Override
	public String getMsgKey() {
		return "GUIValidator.message.mandatory";
	}

	@Override
	public Object[] getParams(final String name) {
		return new Object[] { name };
	}

	@Override
	public boolean validate(final Object value) {
		// A collection passes only with at least one element.
		if (value instanceof Collection<?>) {
			return !((Collection<?>) value).isEmpty();
		} else if (value instanceof String) {
			// A string needs a non-whitespace character, so "  " fails.
			return StringUtils.isNotBlank((String) value);
		} else {
			// Any other non-null object passes, including an empty array.
			return value != null;
		}
	}

}
