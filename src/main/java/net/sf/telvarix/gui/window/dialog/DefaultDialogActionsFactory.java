/*
 * Supplies the standard dialog buttons: a fresh OK action and a fresh Cancel action from the base
 * factory, on every call.
 */
package net.sf.telvarix.gui.window.dialog;

import java.util.Arrays;
import java.util.List;

import net.sf.telvarix.gui.action.GUIAction;

/**
 * Default implementation for {@link DialogActionsFactory} (OK/Cancel)
 *
 * @param <B>
 *            Bean
 */
public class DefaultDialogActionsFactory<B> extends AbstractDialogActionsFactory<B> {

	/**
	 * Default constructor
	 */
	public DefaultDialogActionsFactory() {
		super();
	}

	@Override
	public List<GUIAction> getDialogActions() {
		GUIAction okAction = getOKAction();
		GUIAction cancelAction = getCancelAction();
		// AbstractDialogWindow adds action paths in this list's order, so OK comes before Cancel;
		// the returned list is fixed-size.
		return Arrays.asList(okAction, cancelAction);
	}

}
