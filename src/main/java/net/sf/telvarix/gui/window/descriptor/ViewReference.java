package net.sf.telvarix.gui.window.descriptor;

import net.sf.telvarix.gui.view.decorator.DecorationStyle;
import net.sf.telvarix.gui.view.descriptor.GUIViewDescriptor;
import net.sf.telvarix.util.factory.DataFactory;
import net.sf.telvarix.util.factory.IdentityDataFactory;

import org.springframework.beans.factory.annotation.Required;

/**
 * View reference, that is, a view with a data model. The view descriptor
 * defines the rendering of the view, while the data model defines the content
 * of the view.
 * 
 * @param <C>
 *            View contraint type
 * @param <V> View descriptor content bean type
 */
public class ViewReference<V, C> {

	/**
	 * Visible by default. false only keeps the view out of the initial arrangement, and openView
	 * can still open it.
	 */
	private boolean visible = true;

	private GUIViewDescriptor<V> viewDescriptor;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private DataFactory<V> modelFactory = (DataFactory) new IdentityDataFactory();

	/**
	 * This is passed unchanged to arrangeViewInWindow. Its meaning depends on the window
	 * descriptor, and the tabbed descriptor ignores it.
	 */
	private C viewConstraint;

	private DecorationStyle decorationStyle;

	/**
	 * Get decorationStyle.
	 * 
	 * @return the decorationStyle
	 */
	public DecorationStyle getDecorationStyle() {
		return decorationStyle;
	}

	/**
	 * Get modelFactory.
	 * 
	 * @return the modelFactory
	 */
	public DataFactory<V> getModelFactory() {
		return modelFactory;
	}

	/**
	 * Reference constraint.
	 * 
	 * @return the viewConstraint
	 */
	public C getViewConstraint() {
		return viewConstraint;
	}

	/**
	 * Get viewDescriptor.
	 * 
	 * @return the viewDescriptor
	 */
	public GUIViewDescriptor<V> getViewDescriptor() {
		return viewDescriptor;
	}

	/**
	 * Is the view visible, that is should it be arranged in the window.
	 * 
	 * @return True if the view should be visible
	 */
	public boolean isVisible() {
		return visible;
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
	 * Set modelFactory.
	 * 
	 * @param modelFactory
	 *            the modelFactory to set
	 */
	public void setModelFactory(DataFactory<V> modelFactory) {
		this.modelFactory = modelFactory;
	}

	/**
	 * Set viewConstraint.
	 * 
	 * @param viewConstraint
	 *            the viewConstraint to set
	 */
	public void setViewConstraint(C viewConstraint) {
		this.viewConstraint = viewConstraint;
	}

	/**
	 * Set viewDescriptor.
	 * 
	 * @param viewDescriptor
	 *            the viewDescriptor to set
	 */
	@Required
	public void setViewDescriptor(GUIViewDescriptor<V> viewDescriptor) {
		this.viewDescriptor = viewDescriptor;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String toString() {
		// This needs viewDescriptor, which setViewDescriptor marks as @Required.
		return String.format("%s@%s", viewDescriptor.getViewId(), viewConstraint);
	}

}
