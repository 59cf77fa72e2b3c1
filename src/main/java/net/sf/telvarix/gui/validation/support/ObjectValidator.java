package net.sf.telvarix.gui.validation.support;

/**
 * Validates objects to collect validation errors and related i18n messages.
 * Validations classes are intended to be chained together in validation
 * descriptor in order to support these capabilities.
 */

public interface ObjectValidator {

	/**
	 * Key of the i18n message
	 */
	String getMsgKey();

	/**
	 * @param name is the name of the element to validate
	 * @return the parameters corresponding to this validator
	 */
	Object[] getParams(String name);

	/**
	 * Validates object
	 * 
	 * @param value is the value of the object to validate
	 */
	boolean validate(Object value);

}
