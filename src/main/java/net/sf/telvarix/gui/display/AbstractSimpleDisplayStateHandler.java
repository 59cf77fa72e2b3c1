package net.sf.telvarix.gui.display;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Base class for {@link DisplayStateHandler} depending on a condition
 * <p>
 * The condition is not externalized.
 *
 */
public abstract class AbstractSimpleDisplayStateHandler extends AbstractDisplayStateHandler {

	/**
	 * Active maps to ENABLED and inactive to DISABLED by default. Either may be set to any state,
	 * HIDDEN included.
	 */
	private DisplayState ifTrueState = DisplayState.ENABLED;

	private DisplayState ifFalseState = DisplayState.DISABLED;

	/**
	 * No subscribe is given here, so concrete subclasses must still supply one.
	 */
	@Override
	public DisplayState getDisplayState(ActionContext actionContext) {
		boolean active = isActive(actionContext);
		// isActive is called on every computation. The result is never cached.
		return active ? this.ifTrueState : this.ifFalseState;
	}

	/**
	 * @return Default state when {@link #isActive(ActionContext)} is
	 *         <code>false</code>
	 */
	public DisplayState getIfFalseState() {
		return this.ifFalseState;
	}

	/**
	 * @return Default state when {@link #isActive(ActionContext)} is
	 *         <code>true</code>
	 */
	public DisplayState getIfTrueState() {
		return this.ifTrueState;
	}

	/**
	 * @param actionContext
	 *            Action context
	 * @return TRUE if the state is {@link DisplayState#ENABLED}
	 */
	protected abstract boolean isActive(ActionContext actionContext);

	/**
	 * @param ifFalseState
	 *            Default state when {@link #isActive(ActionContext)} is
	 *            <code>false</code>
	 */
	public void setIfFalseState(DisplayState ifFalseState) {
		this.ifFalseState = ifFalseState;
	}

	/**
	 * @param ifTrueState
	 *            Default state when {@link #isActive(ActionContext)} is
	 *            <code>true</code>
	 */
	public void setIfTrueState(DisplayState ifTrueState) {
		this.ifTrueState = ifTrueState;
	}

}
