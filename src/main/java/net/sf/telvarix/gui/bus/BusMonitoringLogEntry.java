/*
 * Holds a text snapshot of one accepted message, taken when the entry is created: the message's
 * class name, its string form and the subscriber's execution description.
 */
package net.sf.telvarix.gui.bus;

import net.sf.telvarix.bus.Subscriber;

/**
 * Entry in the logging
 * 
 */

public class BusMonitoringLogEntry {

    private final String messageClass;
    private final String messageString;
    private final String subscriberInfo;

    /**
     * Both arguments must be non-null, since getClass and getExecutionDescription are called on
     * them.
     */
    public BusMonitoringLogEntry(Object message, Subscriber<?> subscriber) {
        this.messageClass = message.getClass().getName();
        this.messageString = String.valueOf(message);
        this.subscriberInfo = subscriber.getExecutionDescription();
    }

    public String getMessageClass() {
        return this.messageClass;
    }

    public String getMessageString() {
        return this.messageString;
    }

    public String getSubscriberInfo() {
        return this.subscriberInfo;
    }

}
