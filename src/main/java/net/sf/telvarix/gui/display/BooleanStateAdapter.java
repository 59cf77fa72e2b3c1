package net.sf.telvarix.gui.display;

/**
 *
 * Adapter based on the {@link Boolean} value
 */
public class BooleanStateAdapter extends AbstractStateAdapter<Boolean> {

	private DisplayState ifTrueState = DisplayState.ENABLED;

	private DisplayState ifFalseState = DisplayState.DISABLED;

	@Override
	public DisplayState convertSubjectToTarget(Boolean subjectValue) {
		// null counts as false, so a missing flag gives ifFalseState, which is DISABLED by
		// default.
		if (subjectValue != null && subjectValue.booleanValue()) {
			return ifTrueState;
		} else {
			return ifFalseState;
		}
	}

	/**
	 * @return State if the condition is true
	 */
	public DisplayState getIfTrueState() {
		return ifTrueState;
	}

	/**
	 * @param ifTrueState
	 *            State if the condition is true
	 */
	public void setIfTrueState(DisplayState ifTrueState) {
		this.ifTrueState = ifTrueState;
	}

	/**
	 * @return State if the condition is false
	 */
	public DisplayState getIfFalseState() {
		return ifFalseState;
	}

	/**
	 * @param ifFalseState
	 *            State if the condition is false
	 */
	public void setIfFalseState(DisplayState ifFalseState) {
		this.ifFalseState = ifFalseState;
	}

}
