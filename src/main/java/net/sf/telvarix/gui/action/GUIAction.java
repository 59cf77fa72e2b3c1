package net.sf.telvarix.gui.action;

import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.expression.GUIExpression;

/**
 * An action of the user interface. Its texts, icon and shortcut are
 * expressions on an action context.
 */
public interface GUIAction {

	/**
	 * Runs the action; a failure is reported to the user.
	 * 
	 * @param actionContext
	 *            Action context
	 */
	void execute(ActionContext actionContext);

	String getId();

	GUIExpression getTextExpression(ActionContext actionContext);

	GUIExpression getTipExpression(ActionContext actionContext);

	GUIExpression getIconIDExpression(ActionContext actionContext);

	/**
	 * @return Expression giving a key stroke text, or <code>null</code>
	 */
	GUIExpression getShortcutExpression(ActionContext actionContext);

	/**
	 * @return Handler that says when the action is enabled, disabled or hidden
	 */
	DisplayStateHandler getDisplayStateHandler();

}
