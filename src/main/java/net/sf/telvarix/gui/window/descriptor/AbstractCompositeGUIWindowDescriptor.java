package net.sf.telvarix.gui.window.descriptor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.decorator.DecorationStyle;
import net.sf.telvarix.gui.view.decorator.GUIViewDecorator;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;

import org.springframework.beans.factory.BeanNameAware;

/**
 * Implement properties of a GUI Composite Window.
 * 
 * @param <C>
 *            View constraint type
 * @param <B> Content bean type
 */
public abstract class AbstractCompositeGUIWindowDescriptor<B, C> extends AbstractGUIWindowDescriptor<B> implements
		BeanNameAware {

	/**
	 * Views are arranged in list order, so this order decides where each view lands in the layout
	 * and in the tab order.
	 */
	private List<ViewReference<?, C>> viewReferences = new ArrayList<>(0);

	private GUIViewDecorator viewDecorator;

	/**
	 * Function in charge of positionning the view within the window
	 * 
	 * @param <V>
	 *            View content data type
	 * @param window
	 *            Window this view belongs to
	 * @param view
	 *            View to arrange
	 * @param constraint
	 *            Layout managed constraint (if needed)
	 * @param decorationStyle
	 *            Decoration style for the view
	 */
	protected <V> void arrangeView(GUIWindow<B> window, GUIView<V> view, C constraint, DecorationStyle decorationStyle) {

		// The window-level decorator is applied after the view descriptor's own decorator, so it
		// wraps the outermost layer of the component.
		JComponent viewComponent = initViewComponent(window, view, viewDecorator, decorationStyle);
		arrangeViewInWindow(window, view, viewComponent, constraint);
	}

	/**
	 * Places the decorated view component in the window.
	 * 
	 * @param <V>
	 *            View data type
	 * @param window
	 *            Window
	 * @param view
	 *            View
	 * @param viewDecoratedComponent
	 *            Decorated view component
	 * @param constraint
	 *            Layout constraint
	 */
	protected abstract <V> void arrangeViewInWindow(GUIWindow<B> window, GUIView<V> view,
			JComponent viewDecoratedComponent, C constraint);

	/**
	 * Arrange a single view.
	 * 
	 * @param viewReference
	 *            View reference
	 * @param window
	 *            Window to arrange
	 * @param <V>
	 *            View data type
	 */
	protected <V> void arrangeViewReference(ViewReference<V, C> viewReference, GUIWindow<B> window) {
		B windowData = window.getWindowData();
		// The model factory derives the view data from the window data. By default it is an
		// IdentityDataFactory, set in ViewReference.
		V viewData = viewReference.getModelFactory().create(windowData);
		arrangeViewWithReference(window, viewReference, viewData);
	}

	@Override
	protected void arrangeViews(GUIWindow<B> window) {
		if (viewReferences != null) {
			for (ViewReference<?, C> viewReference : viewReferences) {
				// References marked invisible are skipped only here. findViewReference ignores
				// visibility, so openView can still open them later.
				if (viewReference.isVisible()) {
					arrangeViewReference(viewReference, window);
				}
			}
		}
	}

	/**
	 * Arrange one view based on a view reference.
	 * 
	 * @param window
	 *            Window owner
	 * @param viewReference
	 *            View model
	 * @param viewData
	 *            View data
	 * @param <V>
	 *            View content data
	 * @return Created view
	 */
	protected <V> GUIView<V> arrangeViewWithReference(GUIWindow<B> window, ViewReference<V, C> viewReference,
			V viewData) {
		// Create view
		GUIView<V> view = viewReference.getViewDescriptor().createView(window, viewData);

		// Arrange view in window
		arrangeView(window, view, viewReference.getViewConstraint(), viewReference.getDecorationStyle());

		// Initialize view
		view.init();

		// The view is created, decorated and placed before init() runs. Registering it with the
		// window is left to the caller; openView does this through addView.
		return view;
	}

	@Override
	protected abstract void arrangeWindow(GUIWindow<B> window);

	/**
	 * Find view reference for given view descriptor and data.
	 * 
	 * @param parentWindow
	 *            Parent window
	 * @param viewDescriptor
	 *            View descriptor
	 * @param viewData
	 *            View data
	 * @param <V>
	 *            View data type
	 * @return View reference or <code>null</code> if not found
	 */
	protected <V> ViewReference<V, C> findViewReference(GUIWindow<B> parentWindow, GUIViewDescriptor<V> viewDescriptor,
			V viewData) {
		for (ViewReference<?, C> vr : viewReferences) {
			// Matching is by descriptor identity (==), not equals. The first match wins, and the
			// window and data arguments are not consulted.
			if (vr.getViewDescriptor() == viewDescriptor) {
				// Cannot avoid this cast
				@SuppressWarnings("unchecked")
				ViewReference<V, C> vrOK = (ViewReference<V, C>) vr;
				return vrOK;
			}
		}
		return null;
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
	 * Get viewReferences.
	 * 
	 * @return the viewReferences
	 */
	public List<ViewReference<?, C>> getViewReferences() {
		return viewReferences;
	}

	@Override
	public <V> GUIView<V> openView(GUIWindow<B> parentWindow, GUIViewDescriptor<V> viewDescriptor, V viewData) {
		// Retrieve view ID
		String viewId = viewDescriptor.getID(viewData);

		// Check if the view already exists
		GUIView<V> view = parentWindow.getView(viewId);
		// A view already open under the same ID is only shown again, and no second instance is
		// created.
		if (view != null) {
			view.show();
			return view;
		}

		// Find in the view references to create the view
		ViewReference<V, C> viewReference = findViewReference(parentWindow, viewDescriptor, viewData);
		// Only descriptors listed in the view references can be opened in this window.
		if (viewReference == null) {
			throw new RuntimeException("Cannot find a view reference");
		}
		view = arrangeViewWithReference(parentWindow, viewReference, viewData);
		parentWindow.addView(view);
		return view;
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
	 * Set viewReferences.
	 * 
	 * @param viewReferences
	 *            the viewReferences to set
	 */
	public void setViewReferences(List<ViewReference<?, C>> viewReferences) {
		this.viewReferences = viewReferences;
	}

}
