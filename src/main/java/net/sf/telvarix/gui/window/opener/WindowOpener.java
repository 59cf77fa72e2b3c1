/*
 * Opens or reuses a top-level window for a model. It first asks the configured window descriptor
 * for a window tied to the application and model, and creates one only when the lookup returns
 * null. It then displays the window and returns the window's action context.
 */
package net.sf.telvarix.gui.window.opener;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.GUIWindowDescriptor;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of a {@link ViewOpener} which opens a new window.
 * 
 * @param <C>
 *            Type of the bean
 */
public class WindowOpener<C> extends AbstractViewOpener<C> {

	private GUIWindowDescriptor<C> windowDescriptor;

	public GUIWindowDescriptor<C> getWindowDescriptor() {
		return this.windowDescriptor;
	}

	@Override
	protected ActionContext openViewInternal(final ActionContext actionContext, final C model) {
		GUIWindow<C> window = this.windowDescriptor.getWindow(actionContext.getApplication(), model);
		// A null lookup is the only case that creates a window; any window returned is displayed
		// again instead.
		if (window == null) {
			window = this.windowDescriptor.createWindow(actionContext.getApplication(), model);
		}
		window.display();
		return window.getActionContext();
	}

	@Required
	public void setWindowDescriptor(final GUIWindowDescriptor<C> windowDescriptor) {
		this.windowDescriptor = windowDescriptor;
	}
}
