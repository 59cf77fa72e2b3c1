/*
 * Checks how the shared Bus delivers messages, logs each outcome and drops subscribers whose
 * validator has stopped. A recording BusLog replaces the bus log, and the finally block restores
 * the old one because the bus is shared by the whole process.
 */
package net.sf.telvarix.bus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.support.AbstractSubscriber;
import net.sf.telvarix.bus.support.TriggeredSubscriberValidator;

public class BusTest {

	static class Ping {
	}

	/**
	 * Records every message received, accepts as its flag says, and throws on a String to drive
	 * the error path.
	 */
	static class Sub<M> extends AbstractSubscriber<M> {
		final List<M> received = new ArrayList<>();
		final boolean accepts;

		Sub(Class<M> type, SubscriberValidator validator, boolean accepts) {
			super(type, validator);
			this.accepts = accepts;
		}

		@Override
		public boolean accept(M message) {
			return this.accepts;
		}

		@Override
		public void receive(M message) {
			this.received.add(message);
			if (message instanceof String) {
				throw new IllegalStateException();
			}
		}

		@Override
		public String getExecutionDescription() {
			return "sub";
		}

		@Override
		public String getTriggerDescription() {
			return "test";
		}
	}

	@Test
	public void deliveryAndDropping() {
		List<String> log = new ArrayList<>();
		BusLog old = Bus.get().getLog();
		Bus.get().setLog(new BusLog() {
			public <M> void messageAccepted(M message, Subscriber<M> subscriber) {
				// Only Sub events are logged because other subscribers may sit on the shared bus.
				if (subscriber instanceof Sub) {
					log.add("accepted");
				}
			}

			public void messageNoSubscription(Object message) {
				log.add("none");
			}

			public void messageReceived(Object message) {
				log.add("received");
			}

			public <M> void messageWithError(M message, Subscriber<M> subscriber, Exception ex) {
				log.add("error");
			}

			public void registrationOk(Subscriber<?> subscriber) {
			}

			public void unregistration(Subscriber<?> subscriber) {
				if (subscriber instanceof Sub) {
					log.add("dropped");
				}
			}
		});
		TriggeredSubscriberValidator validator = new TriggeredSubscriberValidator();
		try {
			Sub<Ping> fits = new Sub<>(Ping.class, validator, true);
			Sub<Ping> refuses = new Sub<>(Ping.class, validator, false);
			Sub<String> other = new Sub<>(String.class, validator, true);
			Bus.get().subscribe(fits);
			Bus.get().subscribe(refuses);
			Bus.get().subscribe(other);
			Ping ping = new Ping();
			Bus.get().publish(ping);
			assertEquals(List.of(ping), fits.received);
			// refuses rejects in accept, and other is subscribed to String, not Ping.
			assertTrue(refuses.received.isEmpty() && other.received.isEmpty());
			// One "received" per publish, then "accepted" only for fits.
			assertEquals(List.of("received", "accepted"), log);
			log.clear();
			Bus.get().publish("text");
			// "text" reaches only other, whose receive throws; the bus logs "error" instead of
			// passing the exception to publish.
			assertEquals(List.of("received", "accepted", "error"), log);
			log.clear();
			validator.stop();
			Bus.get().publish(new Ping());
			// The next publish finds all three subscribers invalid and drops them, so the message
			// finds no subscription and fits still holds one message.
			assertEquals(List.of("received", "dropped", "dropped", "dropped", "none"), log);
			assertEquals(1, fits.received.size());
		} finally {
			// Stops the validator even when an assertion fails early.
			validator.stop();
			Bus.get().setLog(old);
		}
	}

}
