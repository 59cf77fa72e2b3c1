package net.sf.telvarix.gui.window.dialog;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Abstract base class implementation for constructing a list of dialog actions
 *
 * @param <B>
 *            Bean
 */
public abstract class AbstractDialogActionsFactory<B> implements DialogActionsFactory {

	/**
	 * Default constructor
	 */
	public AbstractDialogActionsFactory() {
		super();
	}

	/**
	 * Each call returns a new instance, so two lists built by the same factory never share a
	 * Cancel action.
	 */
	protected GUIAction getCancelAction() {
		return new DialogCancelAction<B>();
	}

	/**
	 * Each call returns a new instance, so two lists built by the same factory never share an OK
	 * action.
	 */
	protected GUIAction getOKAction() {
		return new DialogOKAction<B>();
	}

}
