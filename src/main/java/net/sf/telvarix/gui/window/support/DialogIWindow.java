/*
 * IWindow backed by a JDialog, created through SwingUtils with the action context's component as
 * reference. Content, root pane, title, packing and default button calls go straight to that
 * dialog.
 */
package net.sf.telvarix.gui.window.support;

import java.awt.Container;
import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.swing.SwingUtils;

public class DialogIWindow extends AbstractIWindow<JDialog> {

	public DialogIWindow(final ActionContext actionContext) {
		super(actionContext);
	}

	@Override
	protected JDialog buildWindow() {
		final JDialog dialog = SwingUtils.createWindow(JDialog.class, getActionContext().getComponent());
		// The close button does nothing on its own; a listener must react and call dispose.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Application modal blocks input to the application's other windows while the dialog
		// shows, and setVisible(true) blocks until it is hidden.
		dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		return dialog;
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
		return getWindow().isModal();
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
