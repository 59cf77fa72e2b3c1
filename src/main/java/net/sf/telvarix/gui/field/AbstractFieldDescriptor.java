package net.sf.telvarix.gui.field;

import javax.swing.JComponent;

import net.sf.telvarix.gui.display.DisplayState;
import net.sf.telvarix.gui.view.GUIView;

/**
 * Describes a field and creates it in a view.
 * 
 * @param <V>
 *            View data type
 */
public abstract class AbstractFieldDescriptor<V> {

	/**
	 * @param view
	 *            View the field belongs to
	 * @return New field
	 */
	public abstract Field<V> createField(GUIView<V> view);

	/**
	 * Applies a display state to a component of a field: enabled or disabled,
	 * and hidden.
	 */
	public void setDisplayState(Field<V> field, JComponent component, DisplayState state) {
		component.setVisible(state != DisplayState.HIDDEN);
		component.setEnabled(state == DisplayState.ENABLED);
	}

}
