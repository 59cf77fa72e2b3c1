/*
 * Previous action that steps the wizard back by passing the action context to the WizardState held
 * in that context. Its shortcut is ctrl plus keypad left.
 */
package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.wizard.state.PreviousDisplayStateHandler;
import net.sf.telvarix.gui.wizard.state.WizardState;

/**
 * Standard previous action.
 */
public class WizardPreviousAction extends AbstractWizardAction {

	/**
	 * Constructor.
	 */
	public WizardPreviousAction() {
		this("Wizard.action.previous");
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 */
	public WizardPreviousAction(String text) {
		this(text, new PreviousDisplayStateHandler());
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 * @param handler
	 *            Suggested handler
	 */
	public WizardPreviousAction(String text, DisplayStateHandler handler) {
		super(WizardAction.PREVIOUS, text);
		// Unlike next and finish, the handler is used alone and is not joined to a
		// ValidationDisplayStateHandler.
		setDisplayStateHandler(handler);
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		// The context object must be a WizardState, or this cast throws ClassCastException.
		@SuppressWarnings("unchecked")
		WizardState<Object> state = (WizardState<Object>) context
				.getContext();
		state.doPrevious(context);
	}

	@Override
	protected String getShortcut() {
		return "ctrl KP_LEFT";
	}

}
