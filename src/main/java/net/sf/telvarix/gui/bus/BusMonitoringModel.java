/*
 * Holds the state behind the bus monitor as bean properties. refresh rebuilds a list of
 * subscription snapshots from the bus and sets the count to that list's size. setCount raises the
 * maximum when the count exceeds it, then appends a timestamped stat, so every refresh adds one
 * point to the history. setActivateLogging switches the bus between the monitoring log and the log
 * that was active when the model was created. The subscription list and the stat list are each
 * changed under their own write lock.
 */
package net.sf.telvarix.gui.bus;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.util.concurrent.Lock;

import java.util.List;

import net.sf.telvarix.bus.Bus;
import net.sf.telvarix.bus.BusLog;
import net.sf.telvarix.bus.IBusInfo;
import net.sf.telvarix.bus.ISubscriptionClassInfo;
import net.sf.telvarix.bus.ISubscriptionInfo;
import net.sf.telvarix.bus.bean.Bean;

import org.joda.time.DateTime;

/**
 * Model for bus monitoring
 * 
 */

public class BusMonitoringModel extends Bean {
    /**
     * Property: automatic refresh
     */

    public static final String AUTO_REFRESH = "autoRefresh";

    /**
     * Property: refresh interval (seconds)
     */

    public static final String REFRESH_INTERVAL = "refreshInterval";

    /**
     * Property: maximum count
     */

    public static final String MAXIMUM = "maximum";

    /**
     * Property: subscriber count
     */

    public static final String COUNT = "count";

    /**
     * Property: activate logging
     */

    public static final String ACTIVATE_LOGGING = "activateLogging";

    private static final long serialVersionUID = 1L;

    /**
     * Rebuilt by each refresh. It holds only the latest snapshot of all subscriptions on the bus.
     */
    private final EventList<BusMonitoringSubscription> subscriptionList = new BasicEventList<>();

    /**
     * Grows by one stat on each setCount call. This class never removes entries from it.
     */
    private final EventList<BusMonitoringStat> statList = new BasicEventList<>();

    private int count;

    /**
     * Highest count seen so far. It only increases.
     */
    private int maximum;

    /**
     * Seconds between automatic refreshes; defaults to 5.
     */
    private int refreshInterval = 5;

    private boolean autoRefresh;

    private boolean activateLogging;

    private final BusLog defaultBusLog;

    private final BusMonitoringLog monitoringLog;

    public BusMonitoringModel() {
        // Captures the bus log active at construction. setActivateLogging(false) later restores
        // this same log.
        this.defaultBusLog = Bus.get().getLog();
        this.monitoringLog = new BusMonitoringLog(this.defaultBusLog);
        // An initial refresh sets the first count and records the first stat.
        refresh();
    }

    /**
     * Clears the logged entries
     */
    public void clearLog() {
        this.monitoringLog.clear();
    }

    public int getCount() {
        return this.count;
    }

    public int getMaximum() {
        return this.maximum;
    }

    public BusMonitoringLog getMonitoringLog() {
        return this.monitoringLog;
    }

    public int getRefreshInterval() {
        return this.refreshInterval;
    }

    public EventList<BusMonitoringStat> getStatList() {
        return this.statList;
    }

    public EventList<BusMonitoringSubscription> getSubscriptionList() {
        return this.subscriptionList;
    }

    public boolean isActivateLogging() {
        return this.activateLogging;
    }

    public boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public void refresh() {
        Lock lock = this.subscriptionList.getReadWriteLock().writeLock();
        lock.lock();
        try {
            // Refresh subscriptions
            this.subscriptionList.clear();
            IBusInfo busInfo = Bus.get().getBusInfo();
            List<ISubscriptionClassInfo> subscriptionClassInfos = busInfo.getSubscriptionClassInfos();
            // Ids run across all message classes and start at 1. Two classes with two and one
            // subscriptions get ids 1, 2 and 3.
            int id = 0;
            for (ISubscriptionClassInfo subscriptionClassInfo : subscriptionClassInfos) {
                String messageClassName = subscriptionClassInfo.getMessageClassName();
                List<ISubscriptionInfo> subscriptionInfos = subscriptionClassInfo.getSubscriptionInfos();
                for (ISubscriptionInfo subscriptionInfo : subscriptionInfos) {
                    BusMonitoringSubscription subscription = new BusMonitoringSubscription(++id, messageClassName,
                            subscriptionInfo);
                    this.subscriptionList.add(subscription);
                }
            }
        } finally {
            lock.unlock();
        }
        // Update stats
        setCount(this.subscriptionList.size());
    }

    public void setActivateLogging(boolean activateLogging) {
        Boolean old = this.activateLogging;
        this.activateLogging = activateLogging;
        notify(ACTIVATE_LOGGING, old, activateLogging);
        // Updates logging
        if (activateLogging) {
            Bus.get().setLog(this.monitoringLog);
        } else {
            Bus.get().setLog(this.defaultBusLog);
        }
    }

    public void setAutoRefresh(boolean autoRefresh) {
        Boolean old = this.autoRefresh;
        this.autoRefresh = autoRefresh;
        notify(AUTO_REFRESH, old, autoRefresh);
    }

    protected void setCount(int count) {
        // The maximum is updated before the count, so COUNT listeners and the new stat already see
        // it. With maximum 4 and count 6, the maximum becomes 6 and the stat is (6, 6). A later
        // count of 3 leaves the maximum at 6.
        int max = Math.max(this.maximum, count);
        if (max > this.maximum) {
            setMaximum(max);
        }
        Integer old = this.count;
        this.count = count;
        notify(COUNT, old, this.count);
        // A stat is appended on every call, even when the count has not changed.
        updateStat();
    }

    protected void setMaximum(int maximum) {
        Integer old = this.maximum;
        this.maximum = maximum;
        notify(MAXIMUM, old, this.maximum);
    }

    public void setRefreshInterval(int refreshInterval) {
        Integer old = this.refreshInterval;
        this.refreshInterval = refreshInterval;
        notify(REFRESH_INTERVAL, old, this.refreshInterval);
    }

    protected void updateStat() {
        // Stamped with the current time, so each point on the chart marks when setCount ran.
        BusMonitoringStat stat = new BusMonitoringStat(new DateTime(), this.count, this.maximum);
        Lock lock = statList.getReadWriteLock().writeLock();
        lock.lock();
        try {
            statList.add(stat);
        } finally {
            lock.unlock();
        }
    }
}
