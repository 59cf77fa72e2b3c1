package net.sf.telvarix.gui.wizard.support;

import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowFactory;
import net.sf.telvarix.gui.window.dialog.DialogActionsFactory;

/**
 * Window factory for wizards.
 */
public class WizardWindowFactory implements GUIWindowFactory {

	/**
	 * The shared singleton is used unless another factory is injected.
	 */
	private DialogActionsFactory wizardActionsFactory = DefaultWizardActionsFactory.INSTANCE;

	@Override
	public <B> GUIWindow<B> createWindow() {
		return new WizardWindow<B>(wizardActionsFactory);
	}

	/**
	 * Inject a wizard actions factory. Default value is
	 * <code>DefaultWizardActionsFactory</code>
	 * 
	 * @param wizardActionsFactory Wizard actions factory
	 */
	public void setWizardActionsFactory(
			DialogActionsFactory wizardActionsFactory) {
		// Not checked for null. Only windows created after this call use the new factory.
		this.wizardActionsFactory = wizardActionsFactory;
	}

}
