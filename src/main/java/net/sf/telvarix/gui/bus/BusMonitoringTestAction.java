/*
 * Tests the subscription carried in the action context and prints the result to standard output.
 * toString gives the format "trigger -> execution (validator)". Nothing happens when the context
 * holds no subscription.
 */
package net.sf.telvarix.gui.bus;

import net.sf.telvarix.gui.action.AbstractSimpleGUIAction;
import net.sf.telvarix.gui.action.ActionContext;

/**
 * Tests a subscription for validity.
 * 
 */

public class BusMonitoringTestAction extends AbstractSimpleGUIAction {

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		BusMonitoringSubscription subscription = (BusMonitoringSubscription) context.getContext();
		if (subscription != null) {
			boolean result = subscription.test();
			System.out.format("Validity test for %s is %s%n", subscription, result);
		}
	}

}
