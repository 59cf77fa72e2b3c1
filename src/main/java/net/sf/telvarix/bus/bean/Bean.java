package net.sf.telvarix.bus.bean;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;

import net.sf.telvarix.bus.Bus;

import org.apache.commons.lang.ObjectUtils;

/**
 * Base class of beans whose property changes are published on the
 * {@link Bus}, as {@link PropertyChangeEvent} messages.
 */
public abstract class Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Publishes the change of a property, if the value did change.
	 * 
	 * @param property
	 *            Property name
	 * @param old
	 *            Old value
	 * @param value
	 *            New value
	 */
	protected void notify(String property, Object old, Object value) {
		if (!ObjectUtils.equals(old, value)) {
			Bus.get().publish(new PropertyChangeEvent(this, property, old, value));
		}
	}

}
