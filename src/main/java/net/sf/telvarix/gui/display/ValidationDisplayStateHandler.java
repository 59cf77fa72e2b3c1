package net.sf.telvarix.gui.display;

import java.beans.PropertyChangeEvent;

import net.sf.telvarix.bus.Bus;
import net.sf.telvarix.bus.support.AbstractSubscriber;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.view.GUIView;

/**
 * Enabled while the validation support of the action context is valid,
 * disabled otherwise; follows the "validation" property of that support and
 * of the supports of the window's open views.
 */
public class ValidationDisplayStateHandler extends AbstractDisplayStateHandler {

	@Override
	public DisplayState getDisplayState(ActionContext actionContext) {
		return actionContext.getValidationSupport().isValid() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

	@Override
	public void subscribe(final ActionContext actionContext, final Runnable task) {
		Bus.get().subscribe(new AbstractSubscriber<PropertyChangeEvent>(PropertyChangeEvent.class,
				actionContext.getSubscriberValidator()) {
			@Override
			public boolean accept(PropertyChangeEvent event) {
				if (!"validation".equals(event.getPropertyName())) {
					return false;
				}
				if (event.getSource() == actionContext.getValidationSupport()) {
					return true;
				}
				// Views opened after the subscription count too, since the window is asked at each change.
				for (GUIView<?> view : actionContext.getWindow().getOpenViews()) {
					if (event.getSource() == view.getActionContext().getValidationSupport()) {
						return true;
					}
				}
				return false;
			}

			@Override
			public void receive(PropertyChangeEvent message) {
				task.run();
			}

			@Override
			public String getExecutionDescription() {
				return "Runs " + task;
			}

			@Override
			public String getTriggerDescription() {
				return "Change of validation on " + actionContext.getValidationSupport() + " or its window's views";
			}
		});
	}

}
