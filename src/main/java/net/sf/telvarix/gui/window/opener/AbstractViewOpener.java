package net.sf.telvarix.gui.window.opener;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.support.ActionDelegate;

/**
 * Abstract implementation for a {@link ViewOpener}.
 *
 * @param <V>
 *            Type of the view
 */
public abstract class AbstractViewOpener<V> implements ViewOpener<V> {

	/**
	 * Run before the view is opened; may be null, in which case no delegate is called.
	 */
	private ActionDelegate<V> actionDelegate;

	protected void delegate(final ActionContext actionContext, final V model) {
		if (this.actionDelegate != null) {
			this.actionDelegate.call(actionContext, model);
		}
	}

	public ActionDelegate<V> getActionDelegate() {
		return this.actionDelegate;
	}

	@Override
	public ActionContext openView(final ActionContext actionContext, final V model) {
		// The delegate always runs before the view is opened, so whatever it does to the model is
		// in place when the view is built.
		delegate(actionContext, model);
		return openViewInternal(actionContext, model);
	}

	/**
	 * Open the view itself.
	 *
	 * @param actionContext
	 *            Action context
	 * @param model
	 *            Context model
	 * @return The new action context for the view
	 */
	protected abstract ActionContext openViewInternal(ActionContext actionContext, V model);

	/**
	 * Injects an action delegate responsible to deal with a command before it is
	 * opened.
	 *
	 * @param actionDelegate
	 *            Action delegate
	 * @see #openView(ActionContext, Object)
	 */
	public void setActionDelegate(final ActionDelegate<V> actionDelegate) {
		this.actionDelegate = actionDelegate;
	}
}
