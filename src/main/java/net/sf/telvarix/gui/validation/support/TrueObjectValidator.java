/*
 * Passes a value that reads as true: a Boolean by its own value, and anything else by parsing its
 * string form, with null treated as false.
 */
package net.sf.telvarix.gui.validation.support;

import org.apache.commons.lang.ObjectUtils;

public class TrueObjectValidator implements ObjectValidator {

	@Override
	public String getMsgKey() {
		return "GUIValidator.message.none";
	}

	@Override
	public Object[] getParams(String name) {
		return new Object[] {};
	}

	@Override
	public boolean validate(final Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		} else {
			String s = ObjectUtils.toString(value, "false");
			// For example, "TRUE" passes, while "yes" fails.
			return Boolean.valueOf(s);
		}
	}

}
