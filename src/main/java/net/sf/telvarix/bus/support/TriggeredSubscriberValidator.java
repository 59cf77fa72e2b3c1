package net.sf.telvarix.bus.support;

import net.sf.telvarix.bus.SubscriberValidator;

/**
 * Valid until {@link #stop()} is called.
 */
public class TriggeredSubscriberValidator implements SubscriberValidator {

	private volatile boolean valid = true;

	/**
	 * Ends the validity.
	 */
	public void stop() {
		this.valid = false;
	}

	@Override
	public boolean isValid() {
		return this.valid;
	}

	@Override
	public String getValidatorDescription() {
		return "Until stopped";
	}

}
