/*
 * Mandatory-field validator that turns any value into its string form and passes it only when that
 * string holds a non-whitespace character.
 */
package net.sf.telvarix.gui.validation.support;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * {@link ObjectValidator} for strings that must not be blank.
 */

public class NotBlankObjectValidator implements ObjectValidator {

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
		// A null value stays null here instead of becoming a string, so isNotBlank rejects it.
		String s = ObjectUtils.toString(value, null);
		return StringUtils.isNotBlank(s);
	}

}
