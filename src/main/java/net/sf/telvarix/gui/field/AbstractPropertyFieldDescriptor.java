package net.sf.telvarix.gui.field;

/**
 * Descriptor of a field bound to a property of the view data.
 * 
 * @param <V>
 *            View data type
 */
public abstract class AbstractPropertyFieldDescriptor<V> extends AbstractFieldDescriptor<V> {

	private String propertyPath;

	public String getPropertyPath() {
		return this.propertyPath;
	}

	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}

}
