package net.sf.telvarix.bus;

/**
 * Receives the messages of a given class that are published on the {@link Bus}.
 * 
 * @param <M>
 *            Message type
 */
public interface Subscriber<M> {

	/**
	 * @return Class of the messages this subscriber receives
	 */
	Class<M> getMessageClass();

	/**
	 * @return Validator that says how long this subscriber lives
	 */
	SubscriberValidator getSubscriberValidator();

	/**
	 * @param message
	 *            Message of the right class
	 * @return <code>true</code> if this message must be received
	 */
	boolean accept(M message);

	/**
	 * @param message
	 *            Accepted message
	 */
	void receive(M message);

	/**
	 * @return Description of what is done, for monitoring
	 */
	String getExecutionDescription();

	/**
	 * @return Description of what triggers it, for monitoring
	 */
	String getTriggerDescription();

}
