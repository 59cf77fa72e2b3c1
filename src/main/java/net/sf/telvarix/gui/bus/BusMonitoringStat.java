/*
 * Immutable record of one point in the model's history: when it was taken, the subscription count
 * at that moment and the maximum so far. The chart plots each one.
 */
package net.sf.telvarix.gui.bus;

import org.joda.time.DateTime;

/**
 * Monitoring statistics.
 * 
 */

public class BusMonitoringStat {

    private final DateTime dateTime;

    private final int count;

    private final int maximum;

    public BusMonitoringStat(DateTime dateTime, int count, int maximum) {
        this.dateTime = dateTime;
        this.count = count;
        this.maximum = maximum;
    }

    public int getCount() {
        return this.count;
    }

    public DateTime getDateTime() {
        return this.dateTime;
    }

    public int getMaximum() {
        return this.maximum;
    }

}
