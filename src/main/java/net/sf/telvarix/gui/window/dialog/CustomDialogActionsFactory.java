package net.sf.telvarix.gui.window.dialog;

import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Dialog actions factory based on a custom list
 *
 * @param <B>
 *            Bean
 */
public class CustomDialogActionsFactory<B> extends AbstractDialogActionsFactory<B> {

	private final List<GUIAction> dialogActions;

	/**
	 * Default constructor
	 *
	 * @param dialogActions
	 *            Actions to display in the dialog
	 */
	public CustomDialogActionsFactory(List<GUIAction> dialogActions) {
		super();
		// The list is stored as given and returned on every call, so every dialog built from it
		// shares the same action instances.
		this.dialogActions = dialogActions;
	}

	@Override
	public List<GUIAction> getDialogActions() {
		return dialogActions;
	}

}
