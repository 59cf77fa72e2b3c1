package net.sf.telvarix.gui.validation;

import java.util.Map;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * Keeps the validation of a bean up to date, through a {@link GUIValidator}.
 * 
 * @param <B>
 *            Bean type
 */
public interface ValidationSupport<B> {

	SubscriberValidator getSubscriberValidator();

	GUIValidation getValidation();

	/**
	 * Makes the next {@link #isValid()} false.
	 */
	void invalidate();

	boolean isValid();

	boolean isValidationEnabled();

	Map<Object, GUIValidation> keyMap();

	void setValidator(GUIValidator<B> validator);

}
