/*
 * A view that stacks the fields of its FieldViewDescriptor in one column inside a border-layout
 * panel, with an optional tool bar on top. The constructor creates each field from its descriptor
 * and adds its component in descriptor order. init registers the view with its window before
 * telling listeners, show tells listeners before the window shows it, and close marks the view
 * closed, tells listeners and removes it from the window. The inner action context exposes the
 * view data, panel, window and a validator tied to this view.
 */
package net.sf.telvarix.example;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.list.ActionPathList;
import net.sf.telvarix.gui.action.support.AbstractActionContext;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.field.Field;
import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.gui.validation.support.ValidationSupportImpl;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.GUIViewListener;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.view.support.ViewSubscriberValidator;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * A program's view: the fields of its descriptor, one under the other.
 * 
 * @param <V>
 *            View data type
 */
public class FieldView<V> implements GUIView<V> {

	private final GUIWindow<?> parentWindow;

	private final FieldViewDescriptor<V> viewDescriptor;

	private final V viewData;

	/**
	 * Outer panel: the fields sit in CENTER, and the tool bar, if installed, at PAGE_START.
	 */
	private final JPanel panel = new JPanel(new BorderLayout());

	private final ViewActionContext actionContext = new ViewActionContext();

	private final List<Field<V>> fields = new ArrayList<Field<V>>();

	private final List<GUIViewListener<V>> listeners = new ArrayList<GUIViewListener<V>>();

	/**
	 * Free key/value store for callers, backed by a HashMap, so null keys and values are allowed.
	 */
	private final Map<Object, Object> properties = new HashMap<Object, Object>();

	private boolean closed;

	public FieldView(GUIWindow<?> parentWindow, FieldViewDescriptor<V> viewDescriptor, V viewData) {
		this.parentWindow = parentWindow;
		this.viewDescriptor = viewDescriptor;
		this.viewData = viewData;
		// Zero rows with one column lets the grid grow by one row per field, each cell the same
		// height.
		JPanel fieldPanel = new JPanel(new GridLayout(0, 1));
		for (AbstractFieldDescriptor<V> fieldDescriptor : viewDescriptor.getFields()) {
			// Each field receives this view before any listener is added or init runs.
			Field<V> field = fieldDescriptor.createField(this);
			this.fields.add(field);
			fieldPanel.add(field.getFieldComponent());
		}
		this.panel.add(fieldPanel, BorderLayout.CENTER);
	}

	public List<Field<V>> getFields() {
		return this.fields;
	}

	@Override
	public void addViewListener(GUIViewListener<V> listener) {
		this.listeners.add(listener);
	}

	@Override
	public void removeViewListener(GUIViewListener<V> listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void init() {
		// The window learns of the view before listeners are told it is initialised.
		this.parentWindow.addView(this);
		for (GUIViewListener<V> listener : this.listeners) {
			listener.onViewInit(this);
		}
	}

	@Override
	public void show() {
		for (GUIViewListener<V> listener : this.listeners) {
			listener.onViewShown(this);
		}
		this.parentWindow.showView(this);
	}

	@Override
	public void close() {
		close(false);
	}

	@Override
	public boolean close(boolean ask) {
		// The ask flag is not consulted: closing always goes ahead and reports true.
		this.closed = true;
		for (GUIViewListener<V> listener : this.listeners) {
			listener.onViewClosed(this);
		}
		this.parentWindow.removeView(this);
		return true;
	}

	@Override
	public boolean isClosed() {
		return this.closed;
	}

	@Override
	public ActionContext getActionContext() {
		return this.actionContext;
	}

	@Override
	public GUIApplication getApplication() {
		return this.parentWindow.getApplication();
	}

	@Override
	public String getID() {
		// The id is the descriptor's view id expression evaluated on this view's data.
		return this.viewDescriptor.getID(this.viewData);
	}

	@Override
	public GUIWindow<?> getParentWindow() {
		return this.parentWindow;
	}

	@Override
	public JComponent getViewComponent() {
		return this.panel;
	}

	@Override
	public V getViewData() {
		return this.viewData;
	}

	@Override
	public GUIViewDescriptor<V> getViewDescriptor() {
		return this.viewDescriptor;
	}

	@Override
	public void installToolBar(ActionPathList actionPathList, ActionContext context) {
		ActionBarContext actionBarContext = new ActionBarContext(actionPathList, context);
		// The tool bar is built by the window descriptor's action factory from the given paths and
		// context.
		this.panel.add(this.parentWindow.getWindowDescriptor().getActionFactory().createToolBar(actionBarContext),
				BorderLayout.PAGE_START);
	}

	@Override
	public Object getProperty(Object key) {
		return this.properties.get(key);
	}

	@Override
	public void setProperty(Object key, Object value) {
		this.properties.put(key, value);
	}

	/**
	 * Action context of the view: its data, component and window.
	 */
	private class ViewActionContext extends AbstractActionContext {

		private static final long serialVersionUID = 1L;

		/**
		 * One validator shared by subscriptions made through this context and by its validation
		 * support.
		 */
		private final transient SubscriberValidator subscriberValidator = new ViewSubscriberValidator<V>(FieldView.this);

		@Override
		public Object getData() {
			return FieldView.this.viewData;
		}

		@Override
		public SubscriberValidator getSubscriberValidator() {
			return this.subscriberValidator;
		}

		@Override
		public JComponent getComponent() {
			return FieldView.this.panel;
		}

		@Override
		public GUIApplication getApplication() {
			return FieldView.this.getApplication();
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> GUIWindow<T> getWindow() {
			// Unchecked: the caller's type argument is not verified against the window's real data
			// type.
			return (GUIWindow<T>) FieldView.this.parentWindow;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> GUIView<T> getView() {
			return (GUIView<T>) FieldView.this;
		}

		@Override
		protected ValidationSupport<?> createValidationSupport() {
			// Validation works on the view data with this context's validator.
			return new ValidationSupportImpl<V>(FieldView.this.viewData, this.subscriberValidator);
		}
	}

}
