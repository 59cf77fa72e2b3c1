/*
 * Looks up enum parameters by id in a map supplied whole through the setter, returning the given
 * default for absent ids.
 */
package net.sf.telvarix.gui.service.support;

import java.util.HashMap;
import java.util.Map;

import net.sf.telvarix.gui.service.Parameters;

/**
 * Default implementation of {@link Parameters}
 * 
 */
public class DefaultParameters implements Parameters {

	private Map<String, ?> parameters = new HashMap<>();

	@Override
	public <E extends Enum<E>> E getEnum(String paramId, Class<E> enumClass, E defaultValue) {
		// The cast is unchecked, so a value of another type passes here and fails only where the
		// caller uses it as the enum.
		@SuppressWarnings("unchecked")
		E e = (E) parameters.get(paramId);
		return e != null ? e : defaultValue;
	}

	public Map<String, ?> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, ?> parameters) {
		this.parameters = parameters;
	}

}
