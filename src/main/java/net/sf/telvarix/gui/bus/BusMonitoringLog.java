/*
 * Wraps another bus log as a decorator: it forwards every bus log callback to that default log,
 * and for accepted messages it also records an entry in an observable list. The list is bounded by
 * loggingLimit; when it grows past the limit, the oldest entries are removed first. Changes to the
 * list happen under the list's write lock. Changing the limit fires a property notification and
 * then trims the list to the new size.
 */
package net.sf.telvarix.gui.bus;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.util.concurrent.Lock;

import net.sf.telvarix.bus.BusLog;
import net.sf.telvarix.bus.Subscriber;
import net.sf.telvarix.bus.bean.Bean;

/**
 * {@link BusLog} for the bus monitor.
 * 
 */

public class BusMonitoringLog extends Bean implements BusLog {
    /**
     * Property: logging limit
     */

    public static final String LOGGING_LIMIT = "loggingLimit";

    /**
     * Receives every callback first, so normal logging goes on while this log is installed on the
     * bus.
     */
    private final BusLog defaultLog;

    /**
     * Ordered oldest first at index 0. Trimming removes from the front, so the newest entries are
     * kept.
     */
    private final EventList<BusMonitoringLogEntry> entries = new BasicEventList<>();

    /**
     * Maximum number of entries kept; defaults to 100.
     */
    private int loggingLimit = 100;

    public BusMonitoringLog(BusLog defaultLog) {
        this.defaultLog = defaultLog;
    }

    /**
     * Clears the logged entries
     */
    public void clear() {
        Lock lock = entries.getReadWriteLock().writeLock();
        lock.lock();
        try {
            entries.clear();
        } finally {
            lock.unlock();
        }
    }

    public EventList<BusMonitoringLogEntry> getEntries() {
        return this.entries;
    }

    public int getLoggingLimit() {
        return this.loggingLimit;
    }

    @Override
    public <M> void messageAccepted(M message, Subscriber<M> subscriber) {
        defaultLog.messageAccepted(message, subscriber);
        Lock lock = entries.getReadWriteLock().writeLock();
        lock.lock();
        try {
            entries.add(new BusMonitoringLogEntry(message, subscriber));
            // With the default limit of 100 and 100 entries, one more add makes 101, and one
            // removal at index 0 brings it back to 100. A limit of 0 removes every entry right
            // after it is added.
            if (entries.size() > loggingLimit) {
                while (entries.size() > loggingLimit) {
                    entries.remove(0);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void messageNoSubscription(Object message) {
        // Only accepted messages are recorded; this and the other callbacks below are only
        // forwarded.
        defaultLog.messageNoSubscription(message);
    }

    @Override
    public void messageReceived(Object message) {
        defaultLog.messageReceived(message);
    }

    @Override
    public <M> void messageWithError(M message, Subscriber<M> subscriber, Exception ex) {
        defaultLog.messageWithError(message, subscriber, ex);
    }

    @Override
    public void registrationOk(Subscriber<?> subscriber) {
        defaultLog.registrationOk(subscriber);
    }

    public void setLoggingLimit(int loggingLimit) {
        Integer old = this.loggingLimit;
        this.loggingLimit = loggingLimit;
        // Listeners are notified before trimming. Lowering the limit from 100 to 10 while 100
        // entries are held removes the 90 oldest.
        notify(LOGGING_LIMIT, old, loggingLimit);
        // Removes entries that are above the limit
        Lock lock = entries.getReadWriteLock().writeLock();
        lock.lock();
        try {
            if (entries.size() > loggingLimit) {
                while (entries.size() > loggingLimit) {
                    entries.remove(0);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void unregistration(Subscriber<?> subscriber) {
        defaultLog.unregistration(subscriber);
    }
}
