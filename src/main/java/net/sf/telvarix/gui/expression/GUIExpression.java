package net.sf.telvarix.gui.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.util.Utils;

/**
 * A text in which each <code>@{path}</code> stands for that property of a
 * bean.
 */
public class GUIExpression {

	private static final Pattern VARIABLE = Pattern.compile("@\\{([^}]*)\\}");

	private final SubscriberValidator subscriberValidator;

	private final Object bean;

	private final String expression;

	/**
	 * @param subscriberValidator
	 *            How long the subscriptions made through this expression live
	 * @param bean
	 *            Bean the properties are read from
	 * @param expression
	 *            Text with variables
	 */
	public GUIExpression(SubscriberValidator subscriberValidator, Object bean, String expression) {
		this.subscriberValidator = subscriberValidator;
		this.bean = bean;
		this.expression = expression;
	}

	/**
	 * @return The text, each variable replaced by its value (<code>null</code>
	 *         as the empty text)
	 */
	public String getValue() {
		if (this.expression == null) {
			return null;
		}
		Matcher matcher = VARIABLE.matcher(this.expression);
		StringBuffer value = new StringBuffer();
		while (matcher.find()) {
			Object property = Utils.getProperty(this.bean, matcher.group(1));
			matcher.appendReplacement(value, Matcher.quoteReplacement(property != null ? property.toString() : ""));
		}
		matcher.appendTail(value);
		return value.toString();
	}

	/**
	 * @return <code>true</code> if the text has variables
	 */
	public boolean isVariable() {
		return !getPaths().isEmpty();
	}

	/**
	 * Runs a task on each change of a property used by the text.
	 * 
	 * @param validator
	 *            How long the subscription lives
	 * @param task
	 *            Task to run
	 */
	public void subscribe(SubscriberValidator validator, Runnable task) {
		for (String path : getPaths()) {
			PropertyChangeSupport.subscribe(validator, this.bean, path, task);
		}
	}

	/**
	 * Sets a property of a target to the value of this expression, now and on
	 * each change.
	 * 
	 * @param validator
	 *            How long the connection lives, <code>null</code> for the
	 *            validator of this expression
	 * @param target
	 *            Target bean
	 * @param property
	 *            Target property
	 */
	public void connect(SubscriberValidator validator, final Object target, final String property) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Utils.setProperty(target, property, getValue());
			}
		};
		task.run();
		subscribe(validator != null ? validator : this.subscriberValidator, task);
	}

	private List<String> getPaths() {
		List<String> paths = new ArrayList<String>();
		if (this.expression != null) {
			Matcher matcher = VARIABLE.matcher(this.expression);
			while (matcher.find()) {
				paths.add(matcher.group(1));
			}
		}
		return paths;
	}

}
