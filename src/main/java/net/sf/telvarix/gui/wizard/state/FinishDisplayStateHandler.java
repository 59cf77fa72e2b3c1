package net.sf.telvarix.gui.wizard.state;

import net.sf.telvarix.gui.display.AbstractContextPropertyDisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayState;

/**
 * Enables Finish on the last step of the wizard. The context of the
 * action is the {@link WizardState}.
 */
public class FinishDisplayStateHandler extends AbstractContextPropertyDisplayStateHandler<WizardState<?>> {

	@Override
	protected DisplayState getDisplayState(WizardState<?> state) {
		return state != null && state.isLast() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

}
