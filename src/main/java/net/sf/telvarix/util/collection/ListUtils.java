package net.sf.telvarix.util.collection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.telvarix.util.Utils;

/**
 * List helpers.
 */
public final class ListUtils {

	private ListUtils() {
	}

	/**
	 * Indexes the items of a list by one of their properties.
	 * 
	 * @param list
	 *            Items
	 * @param property
	 *            Property path giving the key of each item
	 * @return Map from the key to the item, in list order
	 */
	@SuppressWarnings("unchecked")
	public static <K, T> Map<K, T> indexMap(List<T> list, String property) {
		Map<K, T> map = new LinkedHashMap<K, T>();
		for (T item : list) {
			map.put((K) Utils.getProperty(item, property), item);
		}
		return map;
	}

}
