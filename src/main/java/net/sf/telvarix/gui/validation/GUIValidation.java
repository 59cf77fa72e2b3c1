package net.sf.telvarix.gui.validation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of a validation: error messages, and the validations of parts by key.
 */
public class GUIValidation {

	private final List<String> errors = new ArrayList<String>();

	private final Map<Object, GUIValidation> keyMap = new LinkedHashMap<Object, GUIValidation>();

	/**
	 * @param message
	 *            Error message
	 */
	public void addError(String message) {
		this.errors.add(message);
	}

	public List<String> getErrors() {
		return this.errors;
	}

	/**
	 * @return The validations of the parts, by key; may be filled
	 */
	public Map<Object, GUIValidation> keyMap() {
		return this.keyMap;
	}

	/**
	 * @return <code>true</code> if this validation or one of its parts has an
	 *         error
	 */
	public boolean hasErrors() {
		if (!this.errors.isEmpty()) {
			return true;
		}
		for (GUIValidation part : this.keyMap.values()) {
			if (part.hasErrors()) {
				return true;
			}
		}
		return false;
	}

}
