/*
 * Base for view decorators that supplies an icon service and an action factory, both preset to
 * default instances and replaceable through the setters.
 */
package net.sf.telvarix.gui.view.decorator;

import net.sf.telvarix.gui.action.swing.ActionFactory;
import net.sf.telvarix.gui.action.swing.DefaultActionFactory;
import net.sf.telvarix.gui.service.IconService;
import net.sf.telvarix.gui.service.icon.DefaultIconService;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractGUIViewDecorator
		implements
			GUIViewDecorator {

	private IconService iconService = new DefaultIconService();

	private ActionFactory actionFactory = DefaultActionFactory.INSTANCE;

	public IconService getIconService() {
		return iconService;
	}

	/**
	 * Injection is optional: when no matching bean exists, Spring skips this setter and the
	 * default instance stays, and the same holds for setActionFactory.
	 */
	@Autowired(required = false)
	public void setIconService(final IconService iconService) {
		this.iconService = iconService;
	}

	public ActionFactory getActionFactory() {
		return actionFactory;
	}

	@Autowired(required = false)
	public void setActionFactory(final ActionFactory actionFactory) {
		this.actionFactory = actionFactory;
	}

}
