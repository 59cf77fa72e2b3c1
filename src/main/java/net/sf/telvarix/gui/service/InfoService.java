package net.sf.telvarix.gui.service;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Shows messages to the user and asks for confirmations, over the component
 * of an action context. Messages are given by their key and parameters.
 */
public interface InfoService {

	boolean confirm(ActionContext actionContext, Object messageKey, Object... messageParameters);

	ConfirmResult confirm3(ActionContext actionContext, Object messageKey, Object... messageParameters);

	void error(ActionContext actionContext, Throwable e, Object messageKey, Object... messageParameters);

	void info(ActionContext actionContext, Object messageKey, Object... messageParameters);

	void warning(ActionContext actionContext, Throwable e, Object messageKey, Object... messageParameters);

}
