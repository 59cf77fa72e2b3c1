package net.sf.telvarix.gui.wizard.state;

import net.sf.telvarix.gui.display.AbstractContextPropertyDisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayState;

/**
 * Enables Next while the wizard has a following step. The context of the
 * action is the {@link WizardState}.
 */
public class NextDisplayStateHandler extends AbstractContextPropertyDisplayStateHandler<WizardState<?>> {

	@Override
	protected DisplayState getDisplayState(WizardState<?> state) {
		return state != null && state.hasNext() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

}
