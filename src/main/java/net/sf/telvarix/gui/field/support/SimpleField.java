/*
 * Field whose holder component and value component are the same single component.
 */
package net.sf.telvarix.gui.field.support;

import javax.swing.JComponent;

import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.view.GUIView;

/**
 * Field made of a single component.
 * 
 * @param <V>
 *            View data type
 */
public class SimpleField<V> extends AbstractField<V> {

	private final JComponent component;

	public SimpleField(GUIView<V> view, AbstractFieldDescriptor<V> fieldDescriptor, JComponent component) {
		super(view, fieldDescriptor);
		this.component = component;
	}

	/**
	 * Returns the same component as getCoreComponent, so nothing such as a label or scroll pane is
	 * wrapped around it.
	 */
	@Override
	public JComponent getFieldComponent() {
		return this.component;
	}

	@Override
	public JComponent getCoreComponent() {
		return this.component;
	}

}
