package net.sf.telvarix.gui.window.dialog;

import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Defines the list of actions for creating a specific type of dialog
 */
public interface DialogActionsFactory {

	/**
	 * Returns the list of actions to display in the dialog
	 *
	 * @return List of actions
	 */
	List<GUIAction> getDialogActions();

}
