package net.sf.telvarix.gui.wizard.support;

/**
 * Standard IDs for the wizard actions.
 */
public interface WizardAction {

	/**
	 * Previous step
	 */
	String PREVIOUS = "Previous";

	/**
	 * Next step
	 */
	String NEXT = "Next";

	/**
	 * Finish wizard
	 */
	String FINISH = "Finish";

	/**
	 * Cancel wizard
	 */
	String CANCEL = "Cancel";

}
