package net.sf.telvarix.gui.view.support;

import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.view.GUIView;

/**
 * View helpers.
 */
public final class GUIViewUtils {

	private GUIViewUtils() {
	}

	/**
	 * @return The title expression of the view's descriptor on the view data,
	 *         living as long as the view
	 */
	public static <V> GUIExpression getTitleExpression(GUIView<V> view) {
		return new GUIExpression(new ViewSubscriberValidator<V>(view), view.getViewData(), view.getViewDescriptor()
				.getTitleExpression());
	}

	/**
	 * @return The title of the view
	 */
	public static <V> String getTitle(GUIView<V> view) {
		return getTitleExpression(view).getValue();
	}

}
