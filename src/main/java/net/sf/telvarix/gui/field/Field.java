package net.sf.telvarix.gui.field;

import javax.swing.JComponent;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.view.GUIView;

/**
 * A field of a view, made by its {@link AbstractFieldDescriptor}.
 * 
 * @param <V>
 *            View data type
 */
public interface Field<V> {

	ActionContext getActionContext();

	void setActionContext(ActionContext actionContext);

	GUIView<V> getView();

	AbstractFieldDescriptor<V> getFieldDescriptor();

	/**
	 * @return The component that holds the field
	 */
	JComponent getFieldComponent();

	/**
	 * @return The component that shows the value, inside the field component
	 */
	JComponent getCoreComponent();

}
