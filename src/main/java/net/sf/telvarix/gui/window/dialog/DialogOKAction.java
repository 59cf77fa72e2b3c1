package net.sf.telvarix.gui.window.dialog;

import javax.swing.UIManager;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.display.ValidationDisplayStateHandler;

/**
 * Dialog OK action
 *
 * @param <B>
 *            Bean
 */
public class DialogOKAction<B> extends AbstractDialogAction<B> {

	/**
	 * Default constructor
	 */
	public DialogOKAction() {
		// DialogGUIWindow looks up the OK id to make this button the Enter-key default.
		super(DialogAction.OK, UIManager.getString("OptionPane.okButtonText"), false); //$NON-NLS-1$
		// A ValidationDisplayStateHandler governs this action's display state.
		setDisplayStateHandler(new ValidationDisplayStateHandler());
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		// Closes without touching validation support, unlike the cancel action.
		getDialog(context).close();
	}

	@Override
	protected String getShortcut() {
		// Null means no keyboard shortcut; Enter reaches OK only through the dialog's default
		// button.
		return null; // No shortcut
	}

}
