package net.sf.telvarix.gui.validation.support;

/**
 * {@link ObjectValidator} for objects that must not be null.
 */

public class NotNullObjectValidator implements ObjectValidator {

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
		// Only null fails; empty strings and empty collections pass, unlike
		// NotEmptyObjectValidator.
		return value != null;
	}

}
