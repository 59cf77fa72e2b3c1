/*
 * Pairs an action path with the action context it runs in, so that paths gathered from several
 * bars, as DefaultActionContextPathList does, each keep the context of their own bar.
 */
package net.sf.telvarix.gui.action.path;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.item.ActionPath;

/**
 * One action path with the context it runs in.
 */
public class ActionContextPath {

	private final ActionPath actionPath;

	private final ActionContext actionContext;

	public ActionContextPath(ActionPath actionPath, ActionContext actionContext) {
		this.actionPath = actionPath;
		this.actionContext = actionContext;
	}

	public ActionPath getActionPath() {
		return this.actionPath;
	}

	public ActionContext getActionContext() {
		return this.actionContext;
	}

}
