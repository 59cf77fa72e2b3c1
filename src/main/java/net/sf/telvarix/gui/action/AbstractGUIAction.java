package net.sf.telvarix.gui.action;

import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayStateHandlers;
import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.util.GUIStrings;

/**
 * Base {@link GUIAction}: runs {@link #doExecute(ActionContext)} and reports
 * its failure through the info service. Always enabled unless another
 * display state handler is set.
 */
public abstract class AbstractGUIAction implements GUIAction {

	private DisplayStateHandler displayStateHandler = DisplayStateHandlers.ENABLED;

	@Override
	public void execute(ActionContext actionContext) {
		try {
			doExecute(actionContext);
		} catch (Exception ex) {
			actionContext.getApplication().getInfoService().error(actionContext, ex, "GUIAction.error");
		}
	}

	/**
	 * @param context
	 *            Action context
	 * @throws Exception
	 *             Any failure
	 */
	protected abstract void doExecute(ActionContext context) throws Exception;

	@Override
	public DisplayStateHandler getDisplayStateHandler() {
		return this.displayStateHandler;
	}

	public void setDisplayStateHandler(DisplayStateHandler displayStateHandler) {
		this.displayStateHandler = displayStateHandler;
	}

	/**
	 * @return Expression on the data of the context for the text of a
	 *         {@link GUIStrings} key, or <code>null</code> if no bundle defines it
	 */
	protected GUIExpression getExpression(ActionContext actionContext, String key) {
		if (!GUIStrings.isDefined(key)) {
			return null;
		}
		return new GUIExpression(actionContext.getSubscriberValidator(), actionContext.getData(), GUIStrings.get(key));
	}

}
