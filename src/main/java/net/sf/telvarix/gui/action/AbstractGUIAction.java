package net.sf.telvarix.gui.action;

import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayStateHandlers;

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

}
