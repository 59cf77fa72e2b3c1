package net.sf.telvarix.gui.window.dialog;

import java.util.Collections;
import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Factory for dialogs with no buttons at all
 *
 * @param <B>
 *            Bean
 */
public class NoButtonDialogActionsFactory<B> extends AbstractDialogActionsFactory<B> {

	/**
	 * Default constructor
	 */
	public NoButtonDialogActionsFactory() {
		super();
	}

	@Override
	public List<GUIAction> getDialogActions() {
		// An empty list makes the dialog hide its command panel and install no window-closing
		// handler.
		return Collections.emptyList();
	}

}
