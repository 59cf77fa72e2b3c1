package net.sf.telvarix.gui.window.dialog;

import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowFactory;

import org.springframework.beans.factory.annotation.Required;

/**
 * Dialog window factory creating customized dialogs with their specific list of buttons
 */
public class CustomDialogWindowFactory implements GUIWindowFactory {

	private List<GUIAction> dialogActions;

	/**
	 * Default constructor: need to specify the list of dialog actions explicitly.
	 */
	public CustomDialogWindowFactory() {
		super();
	}

	@Override
	public <B> GUIWindow<B> createWindow() {
		// A new factory per window, but all of them wrap the same list and therefore the same
		// actions.
		DialogActionsFactory dialogActionsFactory = new CustomDialogActionsFactory<B>(dialogActions);
		return new DialogGUIWindow<B>(dialogActionsFactory);
	}

	/**
	 * Sets the list of dialog actions
	 *
	 * @param dialogActions
	 *            List of dialog actions
	 */
	@Required
	public void setDialogActions(List<GUIAction> dialogActions) {
		// Spring only enforces @Required when its required-annotation processing is active;
		// otherwise createWindow() passes null.
		this.dialogActions = dialogActions;
	}

}
