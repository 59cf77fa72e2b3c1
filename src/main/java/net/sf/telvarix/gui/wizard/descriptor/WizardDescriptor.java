/*
 * Turns a composite window into a wizard whose views are steps shown one at a time as cards.
 * arrangeWindow gives the window panel a CardLayout and stores an empty step list as a window
 * property. Each arrangeViewInWindow appends the view's ID to that list and adds the component as
 * a card of the same name. arrangeViews then wraps the finished list in a WizardState set as the
 * action context's context, so the list must exist before any view is arranged.
 */
package net.sf.telvarix.gui.wizard.descriptor;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import net.sf.telvarix.gui.action.support.AbstractActionContext;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.AbstractCompositeGUIWindowDescriptor;
import net.sf.telvarix.gui.window.support.DefaultIWindowFactory;
import net.sf.telvarix.gui.window.support.IWindowFactory;
import net.sf.telvarix.gui.wizard.state.WizardState;
import net.sf.telvarix.gui.wizard.support.WizardWindowFactory;

/**
 * Descriptor of a wizard: its views are its steps, shown one at a time, and
 * the window's action context holds the {@link WizardState}.
 * 
 * @param <B>
 *            Wizard data type
 */
public class WizardDescriptor<B> extends AbstractCompositeGUIWindowDescriptor<B, Object> {

	private IWindowFactory iwindowFactory = new DefaultIWindowFactory();

	private boolean modal = true;

	public WizardDescriptor() {
		// Wizard windows are built by WizardWindowFactory.
		setWindowFactory(new WizardWindowFactory());
	}

	public IWindowFactory getIwindowFactory() {
		return this.iwindowFactory;
	}

	public void setIwindowFactory(IWindowFactory iwindowFactory) {
		this.iwindowFactory = iwindowFactory;
	}

	public boolean isModal() {
		return this.modal;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	@Override
	protected void arrangeWindow(GUIWindow<B> window) {
		window.getWindowPanel().setLayout(new CardLayout());
		// The class object is the key, so it cannot clash with string property keys.
		window.setProperty(WizardDescriptor.class, new ArrayList<String>());
	}

	@Override
	protected <V> void arrangeViewInWindow(GUIWindow<B> window, GUIView<V> view, JComponent viewDecoratedComponent,
			Object constraint) {
		getSteps(window).add(view.getID());
		// The card name equals the step ID stored in the list, which is how WizardState shows a
		// step; CardLayout shows the first card added, matching step 0.
		window.getWindowPanel().add(viewDecoratedComponent, view.getID());
	}

	@Override
	protected void arrangeViews(GUIWindow<B> window) {
		// Runs first so that every step is listed before the state is built. The cast requires an
		// AbstractActionContext.
		super.arrangeViews(window);
		((AbstractActionContext) window.getActionContext()).setContext(new WizardState<B>(window, getSteps(window)));
	}

	@SuppressWarnings("unchecked")
	private List<String> getSteps(GUIWindow<B> window) {
		return (List<String>) window.getProperty(WizardDescriptor.class);
	}

}
