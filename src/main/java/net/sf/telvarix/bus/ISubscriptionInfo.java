package net.sf.telvarix.bus;

/**
 * One subscription of the bus.
 */
public interface ISubscriptionInfo {

	String getTrigger();

	String getExecution();

	String getValidator();

	String getDescription();

	/**
	 * @return Time of the registration, in milliseconds
	 */
	long getRegistrationTime();

	boolean isValid();

}
