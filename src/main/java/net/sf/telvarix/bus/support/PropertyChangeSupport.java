package net.sf.telvarix.bus.support;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import net.sf.telvarix.bus.Bus;
import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.util.Utils;

import org.apache.commons.lang.StringUtils;

/**
 * Runs tasks on the property changes of a bean: through the {@link Bus} for a
 * {@link Bean}, through its own listeners for a Swing action or component.
 */
public final class PropertyChangeSupport {

	private PropertyChangeSupport() {
	}

	/**
	 * Runs a task on each change of a property of a bean, while the validator
	 * holds. For a dotted path, a change of any property along the path counts.
	 * 
	 * @param validator
	 *            How long the subscription lives
	 * @param bean
	 *            Bean to watch
	 * @param propertyPath
	 *            Property path; "this" stands for any property
	 * @param task
	 *            Task to run
	 */
	public static void subscribe(final SubscriberValidator validator, final Object bean, final String propertyPath,
			final Runnable task) {
		if (bean instanceof Bean) {
			Bus.get().subscribe(new AbstractSubscriber<PropertyChangeEvent>(PropertyChangeEvent.class, validator) {
				@Override
				public boolean accept(PropertyChangeEvent event) {
					return matches(bean, propertyPath, event);
				}

				@Override
				public void receive(PropertyChangeEvent message) {
					task.run();
				}

				@Override
				public String getExecutionDescription() {
					return "Runs " + task;
				}

				@Override
				public String getTriggerDescription() {
					return String.format("Change of %s on %s", propertyPath, Utils.simpleToString(bean, "null"));
				}
			});
		} else if (bean instanceof Component || bean instanceof Action) {
			PropertyChangeListener listener = new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent event) {
					if (validator != null && !validator.isValid()) {
						Utils.callMethod(bean, "removePropertyChangeListener", new Object[] { this });
					} else if ("this".equals(propertyPath) || propertyPath.equals(event.getPropertyName())) {
						task.run();
					}
				}
			};
			Utils.callMethod(bean, "addPropertyChangeListener", new Object[] { listener });
		}
	}

	private static boolean matches(Object bean, String propertyPath, PropertyChangeEvent event) {
		if ("this".equals(propertyPath)) {
			return event.getSource() == bean;
		}
		Object node = bean;
		for (String name : StringUtils.split(propertyPath, '.')) {
			if (node == null) {
				return false;
			}
			if (event.getSource() == node && name.equals(event.getPropertyName())) {
				return true;
			}
			node = Utils.getProperty(node, name);
		}
		return false;
	}

	/**
	 * Copies a property of a source into a property of a target, now and on
	 * each change of the source property.
	 * 
	 * @param validator
	 *            How long the connection lives
	 * @param source
	 *            Source bean
	 * @param sourceProperty
	 *            Source property path
	 * @param target
	 *            Target bean
	 * @param targetProperty
	 *            Target property path
	 */
	public static void connectOneWayAndUpdate(SubscriberValidator validator, final Object source,
			final String sourceProperty, final Object target, final String targetProperty) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Utils.setProperty(target, targetProperty, Utils.getProperty(source, sourceProperty));
			}
		};
		subscribe(validator, source, sourceProperty, task);
		task.run();
	}

}
