/*
 * Cancel action, bound to the Escape key, that invalidates the context's validation support and
 * then closes the wizard window.
 */
package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Standard canceling action.
 */
public class WizardCancelAction extends AbstractWizardAction {

	/**
	 * Constructor.
	 */
	public WizardCancelAction() {
		this("Wizard.action.cancel");
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 */
	public WizardCancelAction(String text) {
		super(WizardAction.CANCEL, text);
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		// The invalidation happens before the close, so the context is already marked invalid when
		// the window goes away.
		context.getValidationSupport().invalidate();
		WizardWindow<Object> wizard = getWizard(context);
		wizard.close();
	}

	@Override
	protected String getShortcut() {
		return "ESCAPE";
	}

}
