/*
 * Builds an IWindow for an action context, modal or not.
 */
package net.sf.telvarix.gui.window.support;

import net.sf.telvarix.gui.action.ActionContext;

public interface IWindowFactory {

	IWindow createIWindow(ActionContext actionContext, boolean modal);

}
