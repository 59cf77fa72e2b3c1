/*
 * Opens a view inside the window that already holds the caller's action context, rather than
 * creating a new window. The base class's openView runs any delegate and then calls
 * openViewInternal. That method takes the window from the incoming context and passes the
 * configured view descriptor and the model to that window's descriptor. It returns the new view's
 * own action context.
 */
package net.sf.telvarix.gui.window.opener;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.GUIWindowDescriptor;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of a {@link ViewOpener} which simply opens a view on the
 * same context window.
 *
 * @param <V>
 *            Model type for this opener
 */
public class InnerViewOpener<V> extends AbstractViewOpener<V> {

	/**
	 * Marked required for Spring wiring; openViewInternal passes it on without a null check.
	 */
	private GUIViewDescriptor<V> viewDescriptor;

	public GUIViewDescriptor<V> getViewDescriptor() {
		return this.viewDescriptor;
	}

	/**
	 * The type parameter W captures the window's bean type, so the wildcard window from
	 * openViewInternal and its descriptor can be passed together with matching types.
	 */
	protected <W> GUIView<V> openView(final GUIWindow<W> window, final GUIViewDescriptor<V> viewDescriptor,
		final V contextModel) {
		final GUIWindowDescriptor<W> windowDescriptor = window.getWindowDescriptor();
		return windowDescriptor.openView(window, viewDescriptor, contextModel);
	}

	@Override
	protected ActionContext openViewInternal(final ActionContext actionContext, final V model) {
		final GUIWindow<?> parentWindow = actionContext.getWindow();
		final GUIView<V> view = openView(parentWindow, this.viewDescriptor, model);
		return view.getActionContext();
	}

	@Required
	public void setViewDescriptor(final GUIViewDescriptor<V> viewDescriptor) {
		this.viewDescriptor = viewDescriptor;
	}
}
