package net.sf.telvarix.bus;

import java.util.List;

/**
 * The current subscriptions for one message class.
 */
public interface ISubscriptionClassInfo {

	String getMessageClassName();

	List<ISubscriptionInfo> getSubscriptionInfos();

}
