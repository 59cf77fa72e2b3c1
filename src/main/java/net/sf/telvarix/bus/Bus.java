/*
 * Singleton message bus that delivers synchronously: publish walks the registrations, drops those
 * whose validator fails, and passes each message of a subscriber's class to accept, then receive.
 * Every step is reported to a replaceable BusLog. getBusInfo gives a snapshot of the registrations
 * grouped by message class name.
 */
package net.sf.telvarix.bus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The message bus: a published message is delivered at once, in the
 * publishing thread, to each valid subscriber whose message class fits and
 * which accepts it. Subscribers whose validator no longer holds are dropped.
 */
public final class Bus {

	private static final Bus INSTANCE = new Bus();

	/**
	 * Copy-on-write list: publish iterates a snapshot, so subscriptions added during delivery do
	 * not see the current message, and removal while iterating is allowed.
	 */
	private final List<Registration> registrations = new CopyOnWriteArrayList<Registration>();

	/**
	 * Volatile, so a log set from one thread is seen by publishers in others.
	 */
	private volatile BusLog log = new DefaultBusLog();

	private Bus() {
	}

	/**
	 * @return The bus
	 */
	public static Bus get() {
		return INSTANCE;
	}

	public BusLog getLog() {
		return this.log;
	}

	public void setLog(BusLog log) {
		this.log = log;
	}

	/**
	 * @param subscriber
	 *            Subscriber to register
	 */
	public void subscribe(Subscriber<?> subscriber) {
		this.registrations.add(new Registration(subscriber));
		this.log.registrationOk(subscriber);
	}

	/**
	 * @param message
	 *            Message to deliver
	 */
	public void publish(Object message) {
		this.log.messageReceived(message);
		// Becomes true once any subscriber has accepted the message, even if its receive then
		// failed.
		boolean received = false;
		for (Registration registration : this.registrations) {
			if (!registration.isValid()) {
				// remove returns true only for the caller that actually removed the entry, so two
				// concurrent publishers log the unregistration once.
				if (this.registrations.remove(registration)) {
					this.log.unregistration(registration.subscriber);
				}
			} else if (registration.subscriber.getMessageClass().isInstance(message)) {
				received |= deliver(message, registration.subscriber);
			}
		}
		if (!received) {
			this.log.messageNoSubscription(message);
		}
	}

	private <M> boolean deliver(Object object, Subscriber<M> subscriber) {
		// Cannot fail: the caller checked isInstance first.
		M message = subscriber.getMessageClass().cast(object);
		if (!subscriber.accept(message)) {
			return false;
		}
		this.log.messageAccepted(message, subscriber);
		// An exception from one subscriber is logged and does not stop delivery to the rest.
		try {
			subscriber.receive(message);
		} catch (Exception ex) {
			this.log.messageWithError(message, subscriber, ex);
		}
		return true;
	}

	/**
	 * @return The current subscriptions, grouped by message class
	 */
	public IBusInfo getBusInfo() {
		// Keeps message classes in order of their first registration; registrations not yet
		// dropped are listed even if already invalid.
		final Map<String, List<ISubscriptionInfo>> map = new LinkedHashMap<String, List<ISubscriptionInfo>>();
		for (Registration registration : this.registrations) {
			String name = registration.subscriber.getMessageClass().getName();
			List<ISubscriptionInfo> list = map.get(name);
			if (list == null) {
				list = new ArrayList<ISubscriptionInfo>();
				map.put(name, list);
			}
			list.add(registration);
		}
		final List<ISubscriptionClassInfo> classInfos = new ArrayList<ISubscriptionClassInfo>();
		for (final Map.Entry<String, List<ISubscriptionInfo>> entry : map.entrySet()) {
			classInfos.add(new ISubscriptionClassInfo() {
				@Override
				public String getMessageClassName() {
					return entry.getKey();
				}

				@Override
				public List<ISubscriptionInfo> getSubscriptionInfos() {
					return entry.getValue();
				}
			});
		}
		return new IBusInfo() {
			@Override
			public List<ISubscriptionClassInfo> getSubscriptionClassInfos() {
				return classInfos;
			}
		};
	}

	/**
	 * A subscriber with its registration time.
	 */
	private static final class Registration implements ISubscriptionInfo {

		private final Subscriber<?> subscriber;

		/**
		 * Taken when the registration object is created, in subscribe.
		 */
		private final long registrationTime = System.currentTimeMillis();

		Registration(Subscriber<?> subscriber) {
			this.subscriber = subscriber;
		}

		@Override
		public String getTrigger() {
			return this.subscriber.getTriggerDescription();
		}

		@Override
		public String getExecution() {
			return this.subscriber.getExecutionDescription();
		}

		@Override
		public String getValidator() {
			SubscriberValidator validator = this.subscriber.getSubscriberValidator();
			// A subscriber without a validator never expires, shown as Always.
			return validator != null ? validator.getValidatorDescription() : "Always";
		}

		@Override
		public String getDescription() {
			return String.valueOf(this.subscriber);
		}

		@Override
		public long getRegistrationTime() {
			return this.registrationTime;
		}

		@Override
		public boolean isValid() {
			SubscriberValidator validator = this.subscriber.getSubscriberValidator();
			return validator == null || validator.isValid();
		}
	}

	/**
	 * Log in place from the start: debug traces only.
	 */
	private static final class DefaultBusLog implements BusLog {

		/**
		 * Logger named after Bus, so all default traces share one category.
		 */
		private static final Logger logger = LoggerFactory.getLogger(Bus.class);

		@Override
		public <M> void messageAccepted(M message, Subscriber<M> subscriber) {
			logger.debug("Accepted {} by {}", message, subscriber.getExecutionDescription());
		}

		@Override
		public void messageNoSubscription(Object message) {
			logger.debug("No subscription for {}", message);
		}

		@Override
		public void messageReceived(Object message) {
			logger.debug("Received {}", message);
		}

		@Override
		public <M> void messageWithError(M message, Subscriber<M> subscriber, Exception ex) {
			// The message is formatted up front so the exception goes to the logger as the
			// throwable, with its stack trace.
			logger.error(String.format("Error on %s by %s", message, subscriber.getExecutionDescription()), ex);
		}

		@Override
		public void registrationOk(Subscriber<?> subscriber) {
			logger.debug("Registered {}", subscriber.getExecutionDescription());
		}

		@Override
		public void unregistration(Subscriber<?> subscriber) {
			logger.debug("Unregistered {}", subscriber.getExecutionDescription());
		}
	}

}
