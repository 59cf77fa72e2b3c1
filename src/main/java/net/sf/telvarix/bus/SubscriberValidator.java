package net.sf.telvarix.bus;

/**
 * Says how long a subscription lives: the bus drops a subscriber as soon as
 * its validator no longer holds.
 */
public interface SubscriberValidator {

	/**
	 * @return <code>true</code> while the subscription must be kept
	 */
	boolean isValid();

	/**
	 * @return Description, for monitoring
	 */
	String getValidatorDescription();

}
