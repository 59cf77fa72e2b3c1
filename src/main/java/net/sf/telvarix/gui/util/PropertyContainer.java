package net.sf.telvarix.gui.util;

/**
 * Holds properties by key (keys are often classes).
 */
public interface PropertyContainer {

	Object getProperty(Object key);

	void setProperty(Object key, Object value);

}
