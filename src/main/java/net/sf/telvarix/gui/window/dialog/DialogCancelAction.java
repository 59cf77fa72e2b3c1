/*
 * Cancels a dialog by invalidating the context's validation support and then closing the dialog
 * taken from the action context. Its CANCEL id makes AbstractDialogWindow run it when the window
 * is closed.
 */
package net.sf.telvarix.gui.window.dialog;

import javax.swing.UIManager;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Dialog CANCEL action
 *
 * @param <B>
 *            Bean
 */
public class DialogCancelAction<B> extends AbstractDialogAction<B> {

	/**
	 * Default constructor
	 */
	public DialogCancelAction() {
		// Uses the look-and-feel's cancel label as literal text, since textKey is false.
		super(DialogAction.CANCEL, UIManager.getString("OptionPane.cancelButtonText"), false); //$NON-NLS-1$
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		context.getValidationSupport().invalidate();
		getDialog(context).close();
	}

	@Override
	protected String getShortcut() {
		return "ESCAPE"; //$NON-NLS-1$
	}

}
