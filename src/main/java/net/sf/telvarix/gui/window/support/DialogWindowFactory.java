/*
 * Creates every window as a DialogGUIWindow sharing this factory's dialog actions factory. A
 * replacement set later affects only windows created afterwards.
 */
package net.sf.telvarix.gui.window.support;

import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowFactory;
import net.sf.telvarix.gui.window.dialog.DefaultDialogActionsFactory;
import net.sf.telvarix.gui.window.dialog.DialogActionsFactory;
import net.sf.telvarix.gui.window.dialog.DialogGUIWindow;

/**
 * Implementation of a {@link GUIWindowFactory} which creates dialogs only.
 */
public class DialogWindowFactory implements GUIWindowFactory {

	/**
	 * Defaults to the standard implementation, so the factory works without configuration.
	 */
	private DialogActionsFactory dialogActionsFactory = new DefaultDialogActionsFactory<Object>();

	@Override
	public <B> GUIWindow<B> createWindow() {
		return new DialogGUIWindow<B>(this.dialogActionsFactory);
	}

	public DialogActionsFactory getDialogActionsFactory() {
		return this.dialogActionsFactory;
	}

	public void setDialogActionsFactory(final DialogActionsFactory dialogActionsFactory) {
		this.dialogActionsFactory = dialogActionsFactory;
	}
}
