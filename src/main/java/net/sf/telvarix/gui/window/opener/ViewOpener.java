package net.sf.telvarix.gui.window.opener;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * This command opens a view.
 *
 * @param <V>
 *            Type of the view
 */
public interface ViewOpener<V> {

	/**
	 * Open a view.
	 *
	 * @param actionContext
	 *            Context for the command
	 * @param model
	 *            Context model
	 * @return The context for the view
	 */
	ActionContext openView(ActionContext actionContext, V model);
}
