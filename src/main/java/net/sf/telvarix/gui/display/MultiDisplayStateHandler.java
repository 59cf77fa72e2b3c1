/*
 * Combines several display state handlers. Subclasses compute the state, while subscribing passes
 * one task to every handler, so a change seen by any of them runs it again.
 */
package net.sf.telvarix.gui.display;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Display state computed from several handlers; subscribing subscribes to
 * each of them.
 */
public abstract class MultiDisplayStateHandler extends AbstractDisplayStateHandler {

	private List<DisplayStateHandler> handlers = new ArrayList<DisplayStateHandler>();

	public MultiDisplayStateHandler() {
	}

	public MultiDisplayStateHandler(final List<DisplayStateHandler> handlers) {
		this.handlers = handlers;
	}

	/**
	 * Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
	 * getHandlers() then throws UnsupportedOperationException; the no-argument constructor keeps a
	 * growable ArrayList.
	 */
	public MultiDisplayStateHandler(final DisplayStateHandler... handlers) {
		this(Arrays.asList(handlers));
	}

	public List<DisplayStateHandler> getHandlers() {
		return this.handlers;
	}

	public void setHandlers(List<DisplayStateHandler> handlers) {
		this.handlers = handlers;
	}

	/**
	 * The task is subscribed once for each handler, so an empty list subscribes nothing, and
	 * handlers added after this call are never subscribed.
	 */
	@Override
	public void subscribe(ActionContext actionContext, Runnable task) {
		for (DisplayStateHandler handler : this.handlers) {
			handler.subscribe(actionContext, task);
		}
	}

}
