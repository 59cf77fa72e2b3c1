package net.sf.telvarix.gui.action;

import javax.swing.JComponent;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * What an action runs against: the data, the current context object (such as
 * a selection), the component, window, view and application.
 */
public interface ActionContext {

	/**
	 * @return Current context object, such as a selection; may be <code>null</code>
	 */
	Object getContext();

	/**
	 * @return Data bean
	 */
	Object getData();

	/**
	 * @return How long subscriptions made for this context live
	 */
	SubscriberValidator getSubscriberValidator();

	/**
	 * @return Component that messages and dialogs are shown over
	 */
	JComponent getComponent();

	GUIApplication getApplication();

	<T> GUIWindow<T> getWindow();

	<T> GUIView<T> getView();

	/**
	 * @return Validation of the data of this context
	 */
	<T> ValidationSupport<T> getValidationSupport();

}
