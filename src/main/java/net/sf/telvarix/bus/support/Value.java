package net.sf.telvarix.bus.support;

import net.sf.telvarix.bus.bean.Bean;

/**
 * Holder of a value, whose changes are published as the property "value".
 * 
 * @param <T>
 *            Value type
 */
public class Value<T> extends Bean {

	private static final long serialVersionUID = 1L;

	private T value;

	public T getValue() {
		return this.value;
	}

	public void setValue(T value) {
		T old = this.value;
		this.value = value;
		notify("value", old, value);
	}

}
