package net.sf.telvarix.bus.support;

import net.sf.telvarix.bus.Subscriber;
import net.sf.telvarix.bus.SubscriberValidator;

/**
 * Base {@link Subscriber}: accepts every message of its class.
 * 
 * @param <M>
 *            Message type
 */
public abstract class AbstractSubscriber<M> implements Subscriber<M> {

	private final Class<M> messageClass;

	private final SubscriberValidator subscriberValidator;

	/**
	 * @param messageClass
	 *            Class of the messages to receive
	 * @param subscriberValidator
	 *            How long the subscriber lives
	 */
	public AbstractSubscriber(Class<M> messageClass, SubscriberValidator subscriberValidator) {
		this.messageClass = messageClass;
		this.subscriberValidator = subscriberValidator;
	}

	@Override
	public Class<M> getMessageClass() {
		return this.messageClass;
	}

	@Override
	public SubscriberValidator getSubscriberValidator() {
		return this.subscriberValidator;
	}

	@Override
	public boolean accept(M message) {
		return true;
	}

}
