package net.sf.telvarix.gui.window.dialog;

import javax.swing.JButton;

import net.sf.telvarix.gui.window.support.DefaultIWindowFactory;
import net.sf.telvarix.gui.window.support.IWindowFactory;

/**
 * Modal dialog
 *
 * @param <B>
 *            Bean
 */
public class DialogGUIWindow<B> extends AbstractDialogWindow<B> {

	/**
	 * Default constructor (does not allow for customizing the list of dialog buttons)
	 */
	public DialogGUIWindow() {
		// Uses the OK/Cancel pair.
		super(new DefaultDialogActionsFactory<B>());
	}

	/**
	 * Default constructor allowing for customizing the panel of buttons in the dialog
	 *
	 * @param dialogActionsFactory
	 *            Factory for creating the command panel
	 */
	public DialogGUIWindow(DialogActionsFactory dialogActionsFactory) {
		super(dialogActionsFactory);
	}

	@Override
	protected IWindowFactory getIwindowFactory() {
		return new DefaultIWindowFactory();
	}

	@Override
	protected boolean isModal() {
		// This dialog is always modal.
		return true;
	}

	@Override
	public void onPostCreate() {
		// Must run first: the button bar only exists after the parent's onPostCreate().
		super.onPostCreate();
		// The OK button is the default
		final JButton okButton = getButton(DialogAction.OK);
		// Null when the action list has no OK action, e.g. with no-button or custom lists.
		if (okButton != null) {
			setDefaultButton(okButton);
		}

	}

}
