package net.sf.telvarix.bus;

import java.util.List;

/**
 * The current subscriptions of the bus, grouped by message class.
 */
public interface IBusInfo {

	List<ISubscriptionClassInfo> getSubscriptionClassInfos();

}
