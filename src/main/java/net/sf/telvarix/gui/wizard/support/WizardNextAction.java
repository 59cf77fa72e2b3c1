/*
 * Next action that moves the wizard forward by passing the action context to the WizardState held
 * in that context. By default it is shown through a NextDisplayStateHandler joined with a
 * validation handler, and its shortcut is ctrl plus keypad right.
 */
package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.display.AndDisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.display.ValidationDisplayStateHandler;
import net.sf.telvarix.gui.wizard.state.NextDisplayStateHandler;
import net.sf.telvarix.gui.wizard.state.WizardState;

/**
 * Standard next action.
 */
public class WizardNextAction extends AbstractWizardAction {

	/**
	 * Constructor.
	 */
	public WizardNextAction() {
		this("Wizard.action.next");
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 */
	public WizardNextAction(String text) {
		this(text, new NextDisplayStateHandler());
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 * @param handler
	 *            Suggested handler
	 */
	public WizardNextAction(String text, DisplayStateHandler handler) {
		super(WizardAction.NEXT, text);
		// The given handler is wrapped together with a ValidationDisplayStateHandler, so that
		// handler alone cannot decide how the action is shown; validation is always part of the
		// check.
		setDisplayStateHandler(new AndDisplayStateHandler(
				new ValidationDisplayStateHandler(), handler));
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		// The context object must be a WizardState, or this cast throws ClassCastException.
		@SuppressWarnings("unchecked")
		WizardState<Object> state = (WizardState<Object>) context
				.getContext();
		state.doNext(context);
	}

	@Override
	protected String getShortcut() {
		return "ctrl KP_RIGHT";
	}

}
