/*
 * Holds the state every window shares and routes the window life cycle through its descriptor and
 * listeners. build(application, descriptor, data) must run first: it stores the three values,
 * copies the descriptor's listeners and creates the action context, and only then calls the
 * subclass build(), so subclasses can already use the getters there. onPostCreate and close notify
 * the listeners in the order they were added, and close also hands the window back to its
 * descriptor. Views are kept by ID, while showing and hiding them is left to the descriptor.
 */
package net.sf.telvarix.gui.window.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowListener;
import net.sf.telvarix.gui.window.descriptor.GUIWindowDescriptor;

/**
 * Base {@link GUIWindow}: keeps its application, descriptor, data, views,
 * properties and listeners; subclasses build the Swing part.
 * 
 * @param <B>
 *            Type of the window data
 */
public abstract class AbstractGUIWindow<B> implements GUIWindow<B> {

	private GUIApplication application;

	private GUIWindowDescriptor<B> windowDescriptor;

	private B windowData;

	private ActionContext actionContext;

	private boolean closed;

	/**
	 * Keeps insertion order, so getOpenViews lists views in the order they were added; adding a
	 * view whose ID is already present replaces the old one but keeps its place.
	 */
	private final Map<String, GUIView<?>> views = new LinkedHashMap<String, GUIView<?>>();

	private final Map<Object, Object> properties = new HashMap<Object, Object>();

	private final List<GUIWindowListener<B>> windowListeners = new ArrayList<GUIWindowListener<B>>();

	@Override
	public void build(GUIApplication application, GUIWindowDescriptor<B> windowDescriptor, B windowData) {
		this.application = application;
		this.windowDescriptor = windowDescriptor;
		this.windowData = windowData;
		// The descriptor's listeners go in before any added later through addGUIWindowListener, so
		// they are notified first.
		this.windowListeners.addAll(windowDescriptor.getWindowListeners());
		// Created before the subclass build() so the Swing part can already reach
		// getActionContext().
		this.actionContext = new WindowActionContext<B>(this);
		build();
	}

	/**
	 * Builds the Swing part of the window.
	 */
	protected abstract void build();

	@Override
	public void addGUIWindowListener(GUIWindowListener<B> windowListener) {
		this.windowListeners.add(windowListener);
	}

	@Override
	public void onPostCreate() {
		for (GUIWindowListener<B> listener : this.windowListeners) {
			listener.onWindowInit(this);
		}
	}

	@Override
	public boolean canClose() {
		// Any window may close here; subclasses override this to refuse.
		return true;
	}

	@Override
	public void close() {
		// Set before the listeners run, so isClosed() already reports true inside onWindowClosed
		// and validators that check the window see it as closed.
		this.closed = true;
		for (GUIWindowListener<B> listener : this.windowListeners) {
			listener.onWindowClosed(this);
		}
		this.windowDescriptor.onCloseWindow(this);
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
		return this.application;
	}

	@Override
	public String getId() {
		// Not stored: the descriptor derives it from the window data on each call.
		return this.windowDescriptor.getWindowId(this.windowData);
	}

	@Override
	public B getWindowData() {
		return this.windowData;
	}

	@Override
	public GUIWindowDescriptor<B> getWindowDescriptor() {
		return this.windowDescriptor;
	}

	@Override
	public void addView(GUIView<?> view) {
		this.views.put(view.getID(), view);
	}

	@Override
	public void removeView(GUIView<?> view) {
		this.views.remove(view.getID());
		this.windowDescriptor.hideView(this, view);
	}

	@Override
	public void showView(GUIView<?> view) {
		this.windowDescriptor.activateView(this, view);
	}

	@Override
	public Collection<? extends GUIView<?>> getOpenViews() {
		return this.views.values();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V> GUIView<V> getView(String viewId) {
		// Unchecked cast where the caller picks V; a wrong V fails only where the view's data is
		// used. Gives null when no view has that ID.
		return (GUIView<V>) this.views.get(viewId);
	}

	@Override
	public Object getProperty(Object key) {
		return this.properties.get(key);
	}

	@Override
	public void setProperty(Object key, Object value) {
		this.properties.put(key, value);
	}

}
