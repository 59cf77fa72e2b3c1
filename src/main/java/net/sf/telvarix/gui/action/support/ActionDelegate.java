package net.sf.telvarix.gui.action.support;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Deals with a command before it is carried out.
 * 
 * @param <V>
 *            Model type
 */
public interface ActionDelegate<V> {

	void call(ActionContext actionContext, V model);

}
