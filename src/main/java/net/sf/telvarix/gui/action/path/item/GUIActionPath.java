/*
 * Menu path for a single GUIAction; the path string comes from AbstractActionPath and, if never
 * set, gives an empty stack.
 */
package net.sf.telvarix.gui.action.path.item;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.swing.ActionFactory;
import net.sf.telvarix.gui.action.swing.MenuBuilder;
import net.sf.telvarix.gui.service.IconSize;

/**
 * Path to a {@link GUIAction}, installed as a Swing action.
 */
public class GUIActionPath extends AbstractActionPath {

	private final GUIAction action;

	public GUIActionPath(GUIAction action) {
		this.action = action;
	}

	/**
	 * Asks the factory for a Swing action with a small icon and adds it to the builder; the
	 * context's subscriber validator goes along, so the item's subscriptions last as long as the
	 * context says.
	 */
	@Override
	public void install(MenuBuilder menuBuilder, ActionFactory actionFactory, ActionContext actionContext) {
		menuBuilder.add(actionContext.getSubscriberValidator(),
				actionFactory.createAction(actionContext, this.action, IconSize.SMALL));
	}

}
