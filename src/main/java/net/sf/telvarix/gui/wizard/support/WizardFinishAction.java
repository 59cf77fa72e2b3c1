package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.display.AndDisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.display.ValidationDisplayStateHandler;
import net.sf.telvarix.gui.wizard.state.FinishDisplayStateHandler;

/**
 * Standard finishing action.
 */
public class WizardFinishAction extends AbstractWizardAction {

	/**
	 * Constructor.
	 */
	public WizardFinishAction() {
		this("Wizard.action.finish");
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 */
	public WizardFinishAction(String text) {
		this(text, new FinishDisplayStateHandler());
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            Label text
	 * @param handler
	 *            Handler to be used to show the action
	 */
	public WizardFinishAction(String text, DisplayStateHandler handler) {
		super(WizardAction.FINISH, text);
		// Both validation and the given handler must allow the action before it is shown as
		// available.
		setDisplayStateHandler(new AndDisplayStateHandler(
				new ValidationDisplayStateHandler(), handler));
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		WizardWindow<Object> wizard = getWizard(context);
		// Closes without invalidating, unlike cancel.
		wizard.close();
	}

	@Override
	protected String getShortcut() {
		// No keyboard shortcut for finishing.
		return null;
	}

}
