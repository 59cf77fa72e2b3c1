package net.sf.telvarix.bus;

/**
 * Told by the {@link Bus} of what happens on it.
 */
public interface BusLog {

	<M> void messageAccepted(M message, Subscriber<M> subscriber);

	void messageNoSubscription(Object message);

	void messageReceived(Object message);

	<M> void messageWithError(M message, Subscriber<M> subscriber, Exception ex);

	void registrationOk(Subscriber<?> subscriber);

	void unregistration(Subscriber<?> subscriber);

}
