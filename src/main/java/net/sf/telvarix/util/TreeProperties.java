package net.sf.telvarix.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

/**
 * Properties seen as a tree: each dot in a key goes one level down, so
 * <code>icon.open.small</code> is the leaf <code>small</code> of the subtree
 * <code>open</code> of the subtree <code>icon</code>.
 * 
 * @param <T>
 *            Value type
 */
public class TreeProperties<T> {

	private T value;

	private final Map<String, TreeProperties<T>> children = new LinkedHashMap<String, TreeProperties<T>>();

	/**
	 * Builds the tree of some properties; keys are taken in sorted order.
	 * 
	 * @param properties
	 *            Properties
	 */
	@SuppressWarnings("unchecked")
	public TreeProperties(Properties properties) {
		for (String key : new TreeSet<String>(properties.stringPropertyNames())) {
			TreeProperties<T> node = this;
			for (String name : StringUtils.split(key, '.')) {
				TreeProperties<T> child = node.children.get(name);
				if (child == null) {
					child = new TreeProperties<T>();
					node.children.put(name, child);
				}
				node = child;
			}
			node.value = (T) properties.getProperty(key);
		}
	}

	private TreeProperties() {
	}

	/**
	 * @param name
	 *            Name of a child
	 * @return The value of that child, or <code>null</code>
	 */
	public T get(String name) {
		TreeProperties<T> child = this.children.get(name);
		return child != null ? child.value : null;
	}

	/**
	 * @param name
	 *            Name of a child
	 * @return The subtree of that child, or <code>null</code>
	 */
	public TreeProperties<T> getTree(String name) {
		return this.children.get(name);
	}

	/**
	 * @return The children as (name, subtree) pairs
	 */
	public List<Pair<String, TreeProperties<T>>> entries() {
		List<Pair<String, TreeProperties<T>>> entries = new ArrayList<Pair<String, TreeProperties<T>>>();
		for (Map.Entry<String, TreeProperties<T>> entry : this.children.entrySet()) {
			entries.add(new Pair<String, TreeProperties<T>>(entry.getKey(), entry.getValue()));
		}
		return entries;
	}

}
