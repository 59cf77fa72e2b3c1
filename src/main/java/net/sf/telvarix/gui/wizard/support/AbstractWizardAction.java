package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.action.AbstractTextAction;
import net.sf.telvarix.gui.action.ActionContext;

/**
 * Base action for wizard.
 */
public abstract class AbstractWizardAction extends AbstractTextAction {

	/**
	 * Constructor.
	 * 
	 * @param id
	 *            Action ID
	 * @param textKey
	 *            Name key
	 */
	public AbstractWizardAction(String id, String textKey) {
		super(id, textKey, true);
	}

	/**
	 * Get the wizard window.
	 * 
	 * @param <B>
	 *            Bean type
	 * @param actionContext
	 *            Action context
	 * @return Wizard window
	 */
	@SuppressWarnings("unchecked")
	public <B> WizardWindow<B> getWizard(ActionContext actionContext) {
		// Unchecked cast: this fails with a ClassCastException unless the action runs inside a
		// WizardWindow.
		return (WizardWindow<B>) actionContext.getWindow();
	}

}
