package net.sf.telvarix.gui.service;

/**
 * Parameters of the application.
 */
public interface Parameters {

	/**
	 * @return The enum constant stored under the id, or the default value
	 */
	<E extends Enum<E>> E getEnum(String paramId, Class<E> enumClass, E defaultValue);

}
