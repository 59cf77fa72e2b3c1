package net.sf.telvarix.gui.window.support;

import java.util.Collection;

import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.gui.validation.support.ValidationSupportImpl;
import net.sf.telvarix.gui.view.GUIView;

/**
 * Validation support for a window. It cascades its checks to the data bean and
 * all views associated to the window.
 * 
 * @param <T>
 *            Type of the window data bean
 */
public final class WindowValidationSupportImpl<T> extends ValidationSupportImpl<T> {

	private static final long serialVersionUID = 1L;

	private WindowActionContext<T> windowActionContext;

	public WindowValidationSupportImpl(final WindowActionContext<T> windowActionContext) {
		super(windowActionContext.getData(), windowActionContext.getSubscriberValidator());
		this.windowActionContext = windowActionContext;
	}

	@Override
	public boolean isValid() {
		// Valid only if the bean is valid and every open view is. The first invalid view ends the
		// check; with no open views only the bean counts.
		if (super.isValid()) {
			final Collection<? extends GUIView<?>> views = this.windowActionContext.getWindow().getOpenViews();
			for (final GUIView<?> view : views) {
				ValidationSupport<Object> viewValidationSupport = view.getActionContext().getValidationSupport();
				if (!viewValidationSupport.isValid()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
}
