/*
 * Describes a FieldView: createView builds a view over the given data, while the field
 * descriptors, view id, icon id, title expression and decorator are plain settable properties read
 * by the view and its window. The view's id is the viewId string evaluated as an expression on the
 * view data.
 */
package net.sf.telvarix.example;

import java.util.ArrayList;
import java.util.List;

import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.decorator.GUIViewDecorator;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * A program's view descriptor: a {@link FieldView} of some fields. The view id
 * is an expression on the view data.
 * 
 * @param <V>
 *            View data type
 */
public class FieldViewDescriptor<V> implements GUIViewDescriptor<V> {

	private String viewId;

	private String iconId;

	/**
	 * Defaults to empty rather than null.
	 */
	private String titleExpression = "";

	private GUIViewDecorator viewDecorator;

	/**
	 * Read once by the FieldView constructor, so fields added afterwards do not reach views
	 * already built; setFields keeps the given list itself, not a copy.
	 */
	private List<AbstractFieldDescriptor<V>> fields = new ArrayList<AbstractFieldDescriptor<V>>();

	@Override
	public GUIView<V> createView(GUIWindow<?> window, V viewData) {
		return new FieldView<V>(window, this, viewData);
	}

	@Override
	public String getID(V viewData) {
		// Evaluated with a null validator on the given data.
		return new GUIExpression(null, viewData, this.viewId).getValue();
	}

	@Override
	public void initState(GUIView<V> view) {
		// Nothing to set up
	}

	@Override
	public String getViewId() {
		return this.viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	@Override
	public String getIconId() {
		return this.iconId;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	@Override
	public String getTitleExpression() {
		return this.titleExpression;
	}

	public void setTitleExpression(String titleExpression) {
		this.titleExpression = titleExpression;
	}

	@Override
	public GUIViewDecorator getViewDecorator() {
		return this.viewDecorator;
	}

	public void setViewDecorator(GUIViewDecorator viewDecorator) {
		this.viewDecorator = viewDecorator;
	}

	public List<AbstractFieldDescriptor<V>> getFields() {
		return this.fields;
	}

	public void setFields(List<AbstractFieldDescriptor<V>> fields) {
		this.fields = fields;
	}

}
