package net.sf.telvarix.gui.window.dialog;

/**
 * Possible action identifiers for dialogs
 */
public interface DialogAction {

	/**
	 * Identifier of the CANCEL action
	 */
	public static final String CANCEL = "Cancel"; //$NON-NLS-1$

	/**
	 * Identifier of the OK action
	 */
	public static final String OK = "OK"; //$NON-NLS-1$

}
