/*
 * Reads child beans from a property path of the user object and wraps a single non-collection
 * value in a one-element list.
 */
package net.sf.telvarix.gui.field.tree.support;

import java.util.Collection;
import java.util.Collections;

import net.sf.telvarix.util.Utils;

/**
 * Gets child beans by using a property path.
 * 
 */
public class PropertyChildren extends AbstractChildren {

	private String property;

	public Collection<?> getChildBeans(Object userObject) {
		Object value = Utils.getProperty(userObject, this.property);
		if (value == null) {
			// A null property value yields null, not an empty collection.
			return null;
		}
		if (value instanceof Collection<?>) {
			return (Collection<?>) value;
		} else {
			return Collections.singletonList(value);
		}
	}

	public String getProperty() {
		return this.property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

}
