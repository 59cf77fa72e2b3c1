package net.sf.telvarix.gui.action;

import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.util.GUIStrings;

import org.springframework.beans.factory.BeanNameAware;

/**
 * Action whose id is its bean name, and whose texts are the {@link GUIStrings}
 * keys named after it: <code>&lt;id&gt;</code> for the text (the id itself when undefined),
 * <code>&lt;id&gt;.tip</code>, <code>&lt;id&gt;.icon</code> and
 * <code>&lt;id&gt;.key</code> when defined.
 */
public abstract class AbstractSimpleGUIAction extends AbstractGUIAction implements BeanNameAware {

	private String id;

	@Override
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setBeanName(String name) {
		this.id = name;
	}

	@Override
	public GUIExpression getTextExpression(ActionContext actionContext) {
		return new GUIExpression(actionContext.getSubscriberValidator(), actionContext.getData(), GUIStrings.get(this.id));
	}

	@Override
	public GUIExpression getTipExpression(ActionContext actionContext) {
		return getExpression(actionContext, this.id + ".tip");
	}

	@Override
	public GUIExpression getIconIDExpression(ActionContext actionContext) {
		return getExpression(actionContext, this.id + ".icon");
	}

	@Override
	public GUIExpression getShortcutExpression(ActionContext actionContext) {
		return getExpression(actionContext, this.id + ".key");
	}

}
