/*
 * Validator that passes a value only when it is a File naming an existing directory, with the
 * element name as the message parameter.
 */
package net.sf.telvarix.gui.validation.support;

import java.io.File;

/**
 * Implementation of {@link ObjectValidator} for validation directories.
 */

public class DirExistsObjectValidator implements ObjectValidator {

	@Override
	public String getMsgKey() {
		return "GUIValidator.message.dirExists";
	}

	@Override
	public Object[] getParams(String name) {
		return new Object[] { name };
	}

	@Override
	public boolean validate(final Object value) {
		// Any other value, including null, fails.
		if (value instanceof File) {
			File dir = (File) value;
			return dir.isDirectory() && dir.exists();
		}
		return false;
	}

}
