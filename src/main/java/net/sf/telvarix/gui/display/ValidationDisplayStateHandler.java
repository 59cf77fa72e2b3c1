package net.sf.telvarix.gui.display;

import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.action.ActionContext;

/**
 * Enabled while the validation support of the action context is valid,
 * disabled otherwise; follows its "validation" property.
 */
public class ValidationDisplayStateHandler extends AbstractDisplayStateHandler {

	@Override
	public DisplayState getDisplayState(ActionContext actionContext) {
		return actionContext.getValidationSupport().isValid() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

	@Override
	public void subscribe(ActionContext actionContext, Runnable task) {
		PropertyChangeSupport.subscribe(actionContext.getSubscriberValidator(), actionContext.getValidationSupport(),
				"validation", task);
	}

}
