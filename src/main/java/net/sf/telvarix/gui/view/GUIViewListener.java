package net.sf.telvarix.gui.view;

/**
 * Listens to events occurring to view. Used to attach tasks to these view
 * events.
 */

public interface GUIViewListener<B> {

	/**
	 * View has been closed
	 */
	void onViewClosed(GUIView<B> view);

	/**
	 * View has been created and initialized
	 */
	void onViewInit(GUIView<B> view);

	/**
	 * view is about to be shown (before the component is visible).
	 */
	void onViewShown(GUIView<B> view);

}
