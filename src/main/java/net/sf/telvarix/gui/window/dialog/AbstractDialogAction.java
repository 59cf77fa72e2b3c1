package net.sf.telvarix.gui.window.dialog;

import net.sf.telvarix.gui.action.AbstractTextAction;
import net.sf.telvarix.gui.action.ActionContext;

/**
 * Base class for handling dialog actions.
 *
 * @param <B>
 *            Bean for the dialog
 */
public abstract class AbstractDialogAction<B> extends AbstractTextAction {

	/**
	 * Default constructor
	 *
	 * @param id
	 *            ID of the action
	 * @param text
	 *            Text of the action, <code>null</code> if not needed
	 * @param textKey
	 *            <code>true</code> if the text property contains a property key
	 */
	public AbstractDialogAction(String id, String text, boolean textKey) {
		super(id, text, textKey);
	}

	/**
	 * Extracts the dialog from the action context
	 *
	 * @param actionContext
	 *            Action context
	 * @return Dialog
	 */
	@SuppressWarnings("unchecked")
	public DialogGUIWindow<B> getDialog(ActionContext actionContext) {
		// Unchecked cast: only the raw DialogGUIWindow type is checked at run time, so another
		// window type throws ClassCastException here, and B is never verified.
		return (DialogGUIWindow<B>) actionContext.getWindow();
	}

}
