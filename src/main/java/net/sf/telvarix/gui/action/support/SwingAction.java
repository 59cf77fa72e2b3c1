package net.sf.telvarix.gui.action.support;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.display.DisplayState;
import net.sf.telvarix.gui.display.DisplayStateHandler;
import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.service.IconSize;

/**
 * Swing action running a {@link GUIAction} in an action context. Its name,
 * tip, icon and accelerator follow the expressions of the action; it is
 * enabled and visible as the display state handler of the action says. The
 * action id is its action command.
 */
public class SwingAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final transient ActionContext actionContext;

	private final transient GUIAction action;

	private boolean visible = true;

	/**
	 * @param actionContext
	 *            Action context
	 * @param action
	 *            Action to run
	 * @param iconSize
	 *            Size of the icon
	 */
	public SwingAction(final ActionContext actionContext, GUIAction action, final IconSize iconSize) {
		this.actionContext = actionContext;
		this.action = action;
		putValue(ACTION_COMMAND_KEY, action.getId());
		connect(action.getTextExpression(actionContext), NAME);
		connect(action.getTipExpression(actionContext), SHORT_DESCRIPTION);
		final GUIExpression iconExpression = action.getIconIDExpression(actionContext);
		if (iconExpression != null) {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					putValue(SMALL_ICON, actionContext.getApplication().getIconService()
							.getIcon(iconExpression.getValue(), iconSize));
				}
			};
			task.run();
			iconExpression.subscribe(actionContext.getSubscriberValidator(), task);
		}
		final GUIExpression shortcutExpression = action.getShortcutExpression(actionContext);
		if (shortcutExpression != null) {
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(shortcutExpression.getValue()));
		}
		final DisplayStateHandler handler = action.getDisplayStateHandler();
		if (handler != null) {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					DisplayState state = handler.getDisplayState(actionContext);
					setEnabled(state == DisplayState.ENABLED);
					setVisible(state != DisplayState.HIDDEN);
				}
			};
			handler.subscribe(actionContext, task);
			task.run();
		}
	}

	private void connect(final GUIExpression expression, final String key) {
		if (expression != null) {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					putValue(key, expression.getValue());
				}
			};
			task.run();
			expression.subscribe(this.actionContext.getSubscriberValidator(), task);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.action.execute(this.actionContext);
	}

	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * @param visible
	 *            Visibility of the components of this action
	 */
	public void setVisible(boolean visible) {
		boolean old = this.visible;
		this.visible = visible;
		firePropertyChange("visible", old, visible);
	}

}
