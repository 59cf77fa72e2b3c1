/*
 * Passes a value exactly when TrueObjectValidator would reject it.
 */
package net.sf.telvarix.gui.validation.support;

public class FalseObjectValidator extends TrueObjectValidator {

	@Override
	public boolean validate(final Object value) {
		return !super.validate(value);
	}

}
