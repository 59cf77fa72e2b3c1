/*
 * Supplies wizard dialogs with one shared factory. Each call to its action list returns new
 * previous, next, finish and cancel actions.
 */
package net.sf.telvarix.gui.wizard.support;

import java.util.Arrays;
import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Default wizard actions factory.
 */
public class DefaultWizardActionsFactory extends
		AbstractWizardActionsFactory {

	/**
	 * Singleton
	 */
	public static final DefaultWizardActionsFactory INSTANCE = new DefaultWizardActionsFactory();

	@Override
	public List<GUIAction> getDialogActions() {
		// Each call builds four new action objects, so dialogs never share action instances.
		return Arrays.asList(getPreviousAction(), getNextAction(),
				getFinishAction(), getCancelAction());
	}

}
