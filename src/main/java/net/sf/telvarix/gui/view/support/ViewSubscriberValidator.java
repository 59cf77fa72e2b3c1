package net.sf.telvarix.gui.view.support;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Valid while the view and its window are open.
 * 
 * @param <V>
 *            View data type
 */
public class ViewSubscriberValidator<V> implements SubscriberValidator {

	private final GUIView<V> view;

	public ViewSubscriberValidator(GUIView<V> view) {
		this.view = view;
	}

	@Override
	public boolean isValid() {
		GUIWindow<?> window = this.view.getParentWindow();
		return !this.view.isClosed() && (window == null || !window.isClosed());
	}

	@Override
	public String getValidatorDescription() {
		return "View " + this.view.getID();
	}

}
