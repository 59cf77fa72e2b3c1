package net.sf.telvarix.gui.display;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.util.Utils;

import org.springframework.beans.factory.annotation.Required;

/**
 * Simple conditional state change rule
 *
 */
public class ConditionalDisplayStateHandler extends AbstractDisplayStateHandler {

	private String propertyPath;

	/**
	 * The default NOT_NULL ignores any operand: a non-null property gives ifTrueState.
	 */
	private ConditionalOperator operator = ConditionalOperator.NOT_NULL;

	// Constant value -- may be null
	private Object operand;

	/**
	 * Operand sources by precedence: operandValue, then operandPath, then operand.
	 */
	private String operandPath;

	private String operandValue;

	private DisplayState ifTrueState = DisplayState.ENABLED;

	private DisplayState ifFalseState = DisplayState.DISABLED;

	private boolean readOnly = false;

	@Override
	public DisplayState getDisplayState(final ActionContext actionContext) {
		Object data = actionContext.getData();
		// The property is read from the action context's data, not from its context.
		Object value = Utils.getProperty(data, propertyPath);
		Object otherValue = getOtherValue(data);
		boolean result = this.operator.evaluate(value, otherValue);
		return result ? this.ifTrueState : this.ifFalseState;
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
	 * @return Path to the operand
	 */
	public String getOperandPath() {
		return this.operandPath;
	}

	/**
	 * @return Operand for string scalars
	 */
	public String getOperandValue() {
		return this.operandValue;
	}

	/**
	 * @return Comparison operator between property and its horizon
	 */
	public ConditionalOperator getOperator() {
		return this.operator;
	}

	/**
	 * @return Path to the property to observe
	 */
	public String getPropertyPath() {
		return this.propertyPath;
	}

	/**
	 * @return Read-only flag
	 */
	public boolean isReadOnly() {
		return this.readOnly;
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
	 * @param operandPath
	 *            Path to the operand
	 */
	public void setOperandPath(String operandPath) {
		this.operandPath = operandPath;
	}

	/**
	 * @param operandValue
	 *            Operand for string scalars
	 */
	public void setOperandValue(String operandValue) {
		this.operandValue = operandValue;
	}

	/**
	 * @param operator
	 *            Comparison operator between property and its horizon
	 */
	public void setOperator(ConditionalOperator operator) {
		this.operator = operator;
	}

	/**
	 * @param propertyPath
	 *            Path to the property to observe
	 */
	@Required
	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public void subscribe(final ActionContext actionContext, final Runnable task) {
		SubscriberValidator subscriberValidator = actionContext.getSubscriberValidator();
		// Only data properties are watched. Changing operand or operandValue through setters does
		// not rerun the task.
		PropertyChangeSupport.subscribe(subscriberValidator, actionContext.getData(), this.propertyPath, task);
		if (this.operandPath != null) {
			// An operand read by path can change, so it is watched too. Constant operands need no
			// subscription.
			PropertyChangeSupport.subscribe(subscriberValidator, actionContext.getData(), this.operandPath, task);
		}
	}

	/**
	 * @param data
	 *            Data
	 * @return Operand value
	 */
	protected Object getOtherValue(Object data) {
		// operandValue wins even when operandPath or operand are also set. Being a String, it
		// never matches a non-String property under EQ: property Integer 5 with operandValue "5"
		// is false under EQ but true under EQ_STR.
		if (this.operandValue != null) {
			return this.operandValue;
		} else if (this.operandPath != null) {
			return Utils.getProperty(data, this.operandPath);
		} else {
			return this.operand;
		}
	}
}
