/*
 * Combines the states of the sub-handlers held by the superclass with a precedence: any hidden
 * sub-state hides, otherwise any disabled one disables, otherwise the result is enabled.
 */
package net.sf.telvarix.gui.display;

import java.util.List;

import net.sf.telvarix.gui.action.ActionContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The state of the sub-models are ANDed
 *
 */
public class AndDisplayStateHandler extends MultiDisplayStateHandler {

	private static final Logger log = LoggerFactory.getLogger(AndDisplayStateHandler.class);

	/**
	 * Default constructor
	 */
	public AndDisplayStateHandler() {
	}

	/**
	 * @param handlers
	 *            Sub-models
	 */
	public AndDisplayStateHandler(final List<DisplayStateHandler> handlers) {
		super(handlers);
	}

	/**
	 * @param handlers
	 *            Sub-models
	 */
	public AndDisplayStateHandler(final DisplayStateHandler... handlers) {
		super(handlers);
	}

	@Override
	public DisplayState getDisplayState(final ActionContext actionContext) {
		log.debug(String.format("Computing state change for context %s", actionContext.getContext()));
		boolean atLeastOneDisabled = false;
		boolean atLeastOneHidden = false;
		// Every handler is evaluated with no early exit, so each sub-state is logged; an empty
		// list leaves both flags false and yields ENABLED.
		for (DisplayStateHandler handler : getHandlers()) {
			final DisplayState state = handler.getDisplayState(actionContext);
			log.debug(String.format("Sub-model returning %s", state));
			switch (state) {
			case DISABLED:
				atLeastOneDisabled = true;
				break;
			case HIDDEN:
				atLeastOneHidden = true;
				break;
			default:
				// Nothing to do
			}
		}
		// Hidden is checked before disabled, so sub-states ENABLED, DISABLED, HIDDEN give HIDDEN,
		// while ENABLED, DISABLED give DISABLED.
		if (atLeastOneHidden) {
			return DisplayState.HIDDEN;
		} else if (atLeastOneDisabled) {
			return DisplayState.DISABLED;
		} else {
			return DisplayState.ENABLED;
		}
	}
}
