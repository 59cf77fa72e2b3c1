package net.sf.telvarix.util.factory;

/**
 * Creates some data from a source object.
 * 
 * @param <V>
 *            Data type
 */
public interface DataFactory<V> {

	/**
	 * @param source
	 *            Source object
	 * @return Created data
	 */
	V create(Object source);

}
