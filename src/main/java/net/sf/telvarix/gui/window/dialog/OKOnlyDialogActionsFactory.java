package net.sf.telvarix.gui.window.dialog;

import java.util.Collections;
import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Factory for dialogs with a single button (<i>OK</i>)
 *
 * @param <B>
 *            Bean
 */
public class OKOnlyDialogActionsFactory<B> extends AbstractDialogActionsFactory<B> {

	/**
	 * Default constructor
	 */
	public OKOnlyDialogActionsFactory() {
		super();
	}

	@Override
	public List<GUIAction> getDialogActions() {
		// With no Cancel action, window closing falls back to the descriptor's close action.
		return Collections.singletonList(getOKAction());
	}

}
