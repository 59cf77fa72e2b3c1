/*
 * Wraps one AWT window built by the subclass and forwards the common IWindow calls to it:
 * listeners, sizing, icon, visibility and disposal. The action context is stored before
 * buildWindow runs in the constructor, so subclasses can read getActionContext while building.
 * Fields a subclass assigns in its own constructor are not yet set at that point.
 */
package net.sf.telvarix.gui.window.support;

import java.awt.Window;
import java.awt.event.WindowListener;

import javax.swing.Icon;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.swing.SwingUtils;

public abstract class AbstractIWindow<W extends Window> implements IWindow {

	private final ActionContext actionContext;

	private final W window;

	public AbstractIWindow(final ActionContext actionContext) {
		super();
		this.actionContext = actionContext;
		this.window = buildWindow();
	}

	@Override
	public void addWindowListener(final WindowListener windowListener) {
		this.window.addWindowListener(windowListener);
	}

	protected abstract W buildWindow();

	@Override
	public void dispose() {
		this.window.dispose();
	}

	protected ActionContext getActionContext() {
		return this.actionContext;
	}

	@Override
	public int getHeight() {
		return this.window.getHeight();
	}

	@Override
	public int getWidth() {
		return this.window.getWidth();
	}

	protected W getWindow() {
		return this.window;
	}

	@Override
	public void setIcon(final Icon icon) {
		this.window.setIconImage(SwingUtils.toImage(icon));
	}

	@Override
	public void setLocation() {
		// Centers on the owner window; with no owner, Swing centers the window on the screen.
		this.window.setLocationRelativeTo(this.window.getOwner());
	}

	@Override
	public void setSize(final int width, final int height) {
		this.window.setSize(width, height);
	}

	@Override
	public void show() {
		this.window.setVisible(true);
	}

}
