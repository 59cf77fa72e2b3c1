/*
 * Base field that holds its view and descriptor and takes its action context from the view when it
 * is built; subclasses supply the components.
 */
package net.sf.telvarix.gui.field.support;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.field.Field;
import net.sf.telvarix.gui.view.GUIView;

/**
 * Base {@link Field}: its action context is the view's until another is set.
 * 
 * @param <V>
 *            View data type
 */
public abstract class AbstractField<V> implements Field<V> {

	private final GUIView<V> view;

	private final AbstractFieldDescriptor<V> fieldDescriptor;

	/**
	 * Starts as the view's context but can be replaced for this field alone.
	 */
	private ActionContext actionContext;

	public AbstractField(GUIView<V> view, AbstractFieldDescriptor<V> fieldDescriptor) {
		this.view = view;
		this.fieldDescriptor = fieldDescriptor;
		// Read only once, here: the view must not be null, and a later change of the view's
		// context is not seen by this field.
		this.actionContext = view.getActionContext();
	}

	@Override
	public ActionContext getActionContext() {
		return this.actionContext;
	}

	/**
	 * Changes only this field; the view keeps its own context.
	 */
	@Override
	public void setActionContext(ActionContext actionContext) {
		this.actionContext = actionContext;
	}

	@Override
	public GUIView<V> getView() {
		return this.view;
	}

	@Override
	public AbstractFieldDescriptor<V> getFieldDescriptor() {
		return this.fieldDescriptor;
	}

}
