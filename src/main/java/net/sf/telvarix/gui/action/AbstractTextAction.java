package net.sf.telvarix.gui.action;

import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.util.GUIStrings;

/**
 * Action with a fixed id and text, and no icon.
 */
public abstract class AbstractTextAction extends AbstractGUIAction {

	private final String id;

	private final String text;

	private final boolean textKey;

	/**
	 * @param id
	 *            Action id
	 * @param text
	 *            Text, or <code>null</code>
	 * @param textKey
	 *            <code>true</code> if the text is a {@link GUIStrings} key
	 */
	public AbstractTextAction(String id, String text, boolean textKey) {
		this.id = id;
		this.text = text;
		this.textKey = textKey;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public GUIExpression getTextExpression(ActionContext actionContext) {
		if (this.text == null) {
			return null;
		}
		return new GUIExpression(actionContext.getSubscriberValidator(), actionContext.getData(),
				this.textKey ? GUIStrings.get(this.text) : this.text);
	}

	@Override
	public GUIExpression getTipExpression(ActionContext actionContext) {
		return getTextExpression(actionContext);
	}

	@Override
	public GUIExpression getIconIDExpression(ActionContext actionContext) {
		return null;
	}

	@Override
	public GUIExpression getShortcutExpression(ActionContext actionContext) {
		String shortcut = getShortcut();
		return shortcut != null ? new GUIExpression(actionContext.getSubscriberValidator(), actionContext.getData(),
				shortcut) : null;
	}

	/**
	 * @return Key stroke text, or <code>null</code> for none
	 */
	protected abstract String getShortcut();

}
