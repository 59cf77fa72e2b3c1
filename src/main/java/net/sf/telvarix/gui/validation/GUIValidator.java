package net.sf.telvarix.gui.validation;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * Validates a bean, and says when it must be validated again.
 * 
 * @param <B>
 *            Bean type
 */
public interface GUIValidator<B> {

	GUIValidation validate(B bean);

	/**
	 * Runs a task on each change of the bean that may change its validation.
	 */
	void subscribe(SubscriberValidator subscriberValidator, B bean, Runnable task);

}
