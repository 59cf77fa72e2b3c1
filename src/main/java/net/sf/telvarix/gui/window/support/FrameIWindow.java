/*
 * IWindow backed by a JFrame, created through SwingUtils relative to the action context's
 * component. It always reports itself as not modal, and the remaining calls go straight to the
 * frame.
 */
package net.sf.telvarix.gui.window.support;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.swing.SwingUtils;

public class FrameIWindow extends AbstractIWindow<JFrame> {

	public FrameIWindow(final ActionContext actionContext) {
		super(actionContext);
	}

	@Override
	protected JFrame buildWindow() {
		final JFrame frame = SwingUtils.createWindow(JFrame.class, getActionContext().getComponent());
		// The close button does nothing on its own; a listener must handle closing and call
		// dispose.
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		return frame;
	}

	@Override
	public Container getContentPane() {
		return getWindow().getContentPane();
	}

	@Override
	public JRootPane getRootPane() {
		return getWindow().getRootPane();
	}

	@Override
	public boolean isModal() {
		return false;
	}

	@Override
	public void pack() {
		getWindow().pack();
	}

	@Override
	public void setDefaultButton(final JButton button) {
		getWindow().getRootPane().setDefaultButton(button);
	}

	@Override
	public void setTitle(final String value) {
		getWindow().setTitle(value);
	}

}
