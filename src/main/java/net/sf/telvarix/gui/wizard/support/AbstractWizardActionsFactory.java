package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.window.dialog.DialogActionsFactory;

/**
 * Helper to create actions.
 */
public abstract class AbstractWizardActionsFactory implements
		DialogActionsFactory {

	/**
	 * Give a cancel action.
	 * 
	 * @return The cancel action
	 */
	protected GUIAction getCancelAction() {
		// Each getter builds a new action on every call, so subclasses can override one getter to
		// swap a single button's action.
		return new WizardCancelAction();
	}

	/**
	 * Give a finish action.
	 * 
	 * @return The finish action
	 */
	protected GUIAction getFinishAction() {
		return new WizardFinishAction();
	}

	/**
	 * Give a next action.
	 * 
	 * @return The next action
	 */
	protected GUIAction getNextAction() {
		return new WizardNextAction();
	}

	/**
	 * Give a previous action.
	 * 
	 * @return The previous action
	 */
	protected GUIAction getPreviousAction() {
		return new WizardPreviousAction();
	}

}
