package net.sf.telvarix.gui.display;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.jstring.LocalizableException;

import org.apache.commons.jexl.Expression;
import org.apache.commons.jexl.ExpressionFactory;
import org.apache.commons.jexl.JexlContext;
import org.apache.commons.jexl.JexlHelper;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Required;

/**
 * JEXL evaluation on properties
 *
 */
public class ConditionalJEXLDisplayStateHandler extends AbstractDisplayStateHandler {

	/**
	 * Used only to subscribe. The condition itself reaches the data through the "model" variable.
	 */
	private String propertyPath;

	/**
	 * The root object of the property path is called "model" ; e.g.
	 * model.firstName=="" && model.lastName==""
	 */
	private String condition;

	private DisplayState ifTrueState = DisplayState.ENABLED;

	private DisplayState ifFalseState = DisplayState.DISABLED;

	/**
	 * @return Condition to evaluate
	 */
	public String getCondition() {
		return this.condition;
	}

	@Override
	public DisplayState getDisplayState(final ActionContext actionContext) {
		Object data = actionContext.getData();
		try {
			// The expression is parsed anew on every evaluation, so a syntax error shows up at
			// each state computation, not at configuration.
			Expression e = ExpressionFactory.createExpression(this.condition);
			JexlContext context = JexlHelper.createContext();
			// The action context's data is the only variable the expression can see.
			context.getVars().put("model", data);
			Object result = e.evaluate(context);
			// null gives ifFalseState. A Boolean is used as is. Any other result goes through
			// Boolean.valueOf(toString()), so only "true", in any case, gives ifTrueState; 1 or
			// "yes" give ifFalseState.
			if (result == null) {
				// Null
				return this.ifFalseState;
			} else if (result instanceof Boolean) {
				// Boolean
				return getState((Boolean) result);
			} else {
				// Expression comparison
				return getState(Boolean.valueOf(result.toString()));
			}
		} catch (Exception ex) {
			// Any failure in parsing or evaluation is rethrown with the condition text and the
			// cause as message arguments.
			throw new LocalizableException("ConditionalJEXLDisplayStateHandler.error", ex, new Object[] { this.condition, ex });
		}
	}

	/**
	 * @return State value if the operand condition is not satisfied
	 */
	public DisplayState getIfFalseState() {
		return this.ifFalseState;
	}

	/**
	 * @return Value if the operand condition is satisfied
	 */
	public DisplayState getIfTrueState() {
		return this.ifTrueState;
	}

	public String getPropertyPath() {
		return this.propertyPath;
	}

	private DisplayState getState(boolean value) {
		return value ? this.ifTrueState : this.ifFalseState;
	}

	/**
	 * @param condition
	 *            The {@link Boolean#valueOf(String) true / false} condition to
	 *            satisfy
	 */
	@Required
	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**
	 * @param ifFalseState
	 *            Value if the operand condition is not satisfied
	 */
	public void setIfFalseState(DisplayState ifFalseState) {
		this.ifFalseState = ifFalseState;
	}

	/**
	 * @param ifTrueState
	 *            Value if the operand condition is satisfied
	 */
	public void setIfTrueState(DisplayState ifTrueState) {
		this.ifTrueState = ifTrueState;
	}

	/**
	 * @param propertyPath
	 *            Path to the property to observe
	 */
	@Required
	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}

	@Override
	public void subscribe(final ActionContext actionContext, final Runnable task) {
		// With a blank path nothing is subscribed, so the state is computed only when the caller
		// runs the task. Changes to other properties named in the condition never trigger
		// recomputation.
		if (StringUtils.isNotBlank(this.propertyPath)) {
			SubscriberValidator subscriberValidator = actionContext.getSubscriberValidator();
			PropertyChangeSupport.subscribe(subscriberValidator, actionContext.getData(), this.propertyPath, task);
		}
	}
}
