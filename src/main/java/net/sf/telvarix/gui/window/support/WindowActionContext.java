/*
 * Action context bound to one window: it reads the application, component and data from that
 * window and reports no view. Its subscriber validator stays valid only until the window closes.
 * The validation support it creates also checks every open view of the window.
 */
package net.sf.telvarix.gui.window.support;

import javax.swing.JComponent;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.gui.action.support.AbstractActionContext;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Action context implementation for a window.
 * 
 * @param <B>
 *            Type of the data bean bound to the window
 */
public class WindowActionContext<B> extends AbstractActionContext {

	private static final long serialVersionUID = 1L;

	final GUIWindow<B> window;

	private final SubscriberValidator subscriberValidator;

	/**
	 * Create a new context.
	 * 
	 * @param window
	 *            Window
	 */
	public WindowActionContext(final GUIWindow<B> window) {
		super();
		this.window = window;
		// The validator reads the window's state on every call, so it turns invalid as soon as the
		// window reports closed; its description names the window id.
		this.subscriberValidator = new SubscriberValidator() {
			public String getValidatorDescription() {
				return "Window " + WindowActionContext.this.window.getId();
			}

			@Override
			public boolean isValid() {
				return !WindowActionContext.this.window.isClosed();
			}
		};
	}

	@Override
	protected ValidationSupport<B> createValidationSupport() {
		return new WindowValidationSupportImpl<B>(this);
	}

	@Override
	public GUIApplication getApplication() {
		return getWindow().getApplication();
	}

	@Override
	public JComponent getComponent() {
		return this.window.getWindowPanel();
	}

	@Override
	public B getData() {
		return this.window.getWindowData();
	}

	@Override
	public SubscriberValidator getSubscriberValidator() {
		return this.subscriberValidator;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> GUIView<T> getView() {
		// A window-level context has no view, so callers get null here.
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> GUIWindow<T> getWindow() {
		return (GUIWindow<T>) this.window;
	}
}
