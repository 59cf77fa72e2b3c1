package net.sf.telvarix.gui.wizard.state;

import net.sf.telvarix.gui.display.AbstractContextPropertyDisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayState;

/**
 * Enables Previous while the wizard has a step before the current one. The context of the
 * action is the {@link WizardState}.
 */
public class PreviousDisplayStateHandler extends AbstractContextPropertyDisplayStateHandler<WizardState<?>> {

	@Override
	protected DisplayState getDisplayState(WizardState<?> state) {
		return state != null && state.hasPrevious() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

}
