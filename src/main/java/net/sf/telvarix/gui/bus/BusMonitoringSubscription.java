/*
 * Copies the descriptive fields of one bus subscription at refresh time, together with its message
 * class name and a sequential id. It keeps only a weak reference to the subscription info. test
 * can later check whether that subscription is still valid without keeping it in memory.
 */
package net.sf.telvarix.gui.bus;

import java.lang.ref.WeakReference;

import net.sf.telvarix.bus.ISubscriptionInfo;

import org.joda.time.DateTime;

/**
 * Monitoring of subscriptions.
 * 
 */

public class BusMonitoringSubscription {
    private final int id;

    private final String trigger;

    private final String execution;

    private final String validator;

    private final String description;

    private final String type;

    /**
     * Weak, so keeping this snapshot does not stop the subscription info from being garbage
     * collected.
     */
    private final WeakReference<ISubscriptionInfo> subscriber;

    private final DateTime registrationTimestamp;

    private final long registrationPeriod;

    public BusMonitoringSubscription(int id, String type, ISubscriptionInfo subscriberInfo) {
        this.id = id;
        this.type = type;
        this.trigger = subscriberInfo.getTrigger();
        this.execution = subscriberInfo.getExecution();
        this.validator = subscriberInfo.getValidator();
        this.description = subscriberInfo.getDescription();
        long registrationTime = subscriberInfo.getRegistrationTime();
        this.registrationTimestamp = new DateTime(registrationTime);
        // Computed once, so it does not grow afterwards. A registration at 1000 ms with
        // construction at 61000 ms gives 60000 ms.
        this.registrationPeriod = System.currentTimeMillis() - registrationTime;

        this.subscriber = new WeakReference<>(subscriberInfo);
    }

    public String getExecution() {
        return this.execution;
    }

    public int getId() {
        return this.id;
    }

    public long getRegistrationPeriod() {
        return this.registrationPeriod;
    }

    public DateTime getRegistrationTimestamp() {
        return this.registrationTimestamp;
    }

    public String getTrigger() {
        return this.trigger;
    }

    public String getType() {
        return this.type;
    }

    public String getValidator() {
        return this.validator;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Reports the subscription's current validity. It returns false when the info has already been
     * garbage collected.
     */
    public boolean test() {
        ISubscriptionInfo s = this.subscriber.get();
        if (s != null) {
            return s.isValid();
        } else {
            // Garbage collected => therefore gone from the bus!
            return false;
        }
    }

    @Override
    public String toString() {
        return String.format("%s -> %s (%s)", this.trigger, this.execution, this.validator);
    }
}
