package net.sf.telvarix.gui.display;

/**
 * 
 * Simple conditional state change rule
 * 
 */
public class ConditionalStateAdapter extends AbstractStateAdapter<Object> {

	/**
	 * With the default NOT_NULL, any non-null subject gives ifTrueState and null gives
	 * ifFalseState.
	 */
	private ConditionalOperator operator = ConditionalOperator.NOT_NULL;

	// Constant value -- may be null
	private Object operand;

	private DisplayState ifTrueState = DisplayState.ENABLED;

	private DisplayState ifFalseState = DisplayState.DISABLED;

	@Override
	public DisplayState convertSubjectToTarget(Object subjectValue) {
		// Only a constant operand is available here, with no path or string form. E.g. with GT and
		// operand 10, subject 12 gives ENABLED and subject 10 gives DISABLED.
		boolean result = this.operator.evaluate(subjectValue, this.operand);
		return result ? ifTrueState : ifFalseState;
	}

	/**
	 * @return State if false
	 */
	public DisplayState getIfFalseState() {
		return this.ifFalseState;
	}

	/**
	 * @return State if true
	 */
	public DisplayState getIfTrueState() {
		return this.ifTrueState;
	}

	/**
	 * @return Operand for non scalar operators
	 */
	public Object getOperand() {
		return this.operand;
	}

	/**
	 * @return Comparison operator between property and its horizon
	 */
	public ConditionalOperator getOperator() {
		return this.operator;
	}

	/**
	 * @param ifFalseState
	 *            State if false
	 */
	public void setIfFalseState(DisplayState ifFalseState) {
		this.ifFalseState = ifFalseState;
	}

	/**
	 * @param ifTrueState
	 *            State if true
	 */
	public void setIfTrueState(DisplayState ifTrueState) {
		this.ifTrueState = ifTrueState;
	}

	/**
	 * @param operand
	 *            Operand for non scalar operators
	 */
	public void setOperand(Object operand) {
		this.operand = operand;
	}

	/**
	 * @param operator
	 *            Comparison operator between property and its horizon
	 */
	public void setOperator(ConditionalOperator operator) {
		this.operator = operator;
	}

}
