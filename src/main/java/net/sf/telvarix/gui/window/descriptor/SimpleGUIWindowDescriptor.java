package net.sf.telvarix.gui.window.descriptor;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.decorator.DecorationStyle;
import net.sf.telvarix.gui.view.decorator.GUIViewDecorator;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Always one view per window. Used for dialog based purpose.
 * 
 * @param <B> Content bean type
 */
public class SimpleGUIWindowDescriptor<B> extends AbstractGUIWindowDescriptor<B> {

	/**
	 * This is typed on the window bean type because the single view receives the window data
	 * itself as its data.
	 */
	private GUIViewDescriptor<B> viewDescriptor;

	private GUIViewDecorator viewDecorator;

	private DecorationStyle decorationStyle;

	@Override
	protected void arrangeViews(GUIWindow<B> window) {
		// viewDescriptor must be set before the window is created. The view data is the window
		// data unchanged, and there are no view references or model factory.
		GUIView<B> view = viewDescriptor.createView(window, window.getWindowData());

		JComponent viewComponent = initViewComponent(window, view, viewDecorator, decorationStyle);

		JPanel windowPanel = window.getWindowPanel();
		// CENTER lets the single view fill the panel. arrangeWindow installs the BorderLayout
		// before this runs.
		windowPanel.add(viewComponent, BorderLayout.CENTER);

		// init runs only after the component is decorated and placed, in the same order as the
		// composite descriptors.
		view.init();
	}

	@Override
	protected void arrangeWindow(GUIWindow<B> window) {
		JPanel windowPanel = window.getWindowPanel();
		windowPanel.setLayout(new BorderLayout());
	}

	/**
	 * Get decorationStyle.
	 * 
	 * @return the decorationStyle
	 */
	public DecorationStyle getDecorationStyle() {
		return decorationStyle;
	}

	/**
	 * Get viewDecorator.
	 * 
	 * @return the viewDecorator
	 */
	public GUIViewDecorator getViewDecorator() {
		return viewDecorator;
	}

	/**
	 * Get viewDescriptor.
	 * 
	 * @return the viewDescriptor
	 */
	public GUIViewDescriptor<B> getViewDescriptor() {
		return viewDescriptor;
	}

	@Override
	public <V> GUIView<V> openView(GUIWindow<B> parentWindow, GUIViewDescriptor<V> viewDescriptor, V viewData) {
		// Not implemented
		return null;
	}

	/**
	 * Set decorationStyle.
	 * 
	 * @param decorationStyle
	 *            the decorationStyle to set
	 */
	public void setDecorationStyle(DecorationStyle decorationStyle) {
		this.decorationStyle = decorationStyle;
	}

	/**
	 * Set viewDecorator.
	 * 
	 * @param viewDecorator
	 *            the viewDecorator to set
	 */
	public void setViewDecorator(GUIViewDecorator viewDecorator) {
		this.viewDecorator = viewDecorator;
	}

	/**
	 * Set viewDescriptor.
	 * 
	 * @param viewDescriptor
	 *            the viewDescriptor to set
	 */
	public void setViewDescriptor(GUIViewDescriptor<B> viewDescriptor) {
		this.viewDescriptor = viewDescriptor;
	}

}
