package net.sf.telvarix.gui.wizard.state;

import java.awt.CardLayout;
import java.util.List;

import javax.swing.JPanel;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Which step of a wizard is shown; changes of its "step" property are
 * published.
 * 
 * @param <B>
 *            Wizard data type
 */
public class WizardState<B> extends Bean {

	private static final long serialVersionUID = 1L;

	private final transient GUIWindow<B> window;

	private final List<String> steps;

	private int step;

	/**
	 * @param window
	 *            Wizard window, whose panel shows the steps as cards
	 * @param steps
	 *            Card names of the steps, in order
	 */
	public WizardState(GUIWindow<B> window, List<String> steps) {
		this.window = window;
		this.steps = steps;
	}

	public int getStep() {
		return this.step;
	}

	public boolean hasPrevious() {
		return this.step > 0;
	}

	public boolean hasNext() {
		return this.step < this.steps.size() - 1;
	}

	public boolean isLast() {
		return this.step == this.steps.size() - 1;
	}

	/**
	 * Shows the next step.
	 */
	public void doNext(ActionContext actionContext) {
		if (hasNext()) {
			setStep(this.step + 1);
		}
	}

	/**
	 * Shows the previous step.
	 */
	public void doPrevious(ActionContext actionContext) {
		if (hasPrevious()) {
			setStep(this.step - 1);
		}
	}

	private void setStep(int step) {
		int old = this.step;
		this.step = step;
		JPanel panel = this.window.getWindowPanel();
		((CardLayout) panel.getLayout()).show(panel, this.steps.get(step));
		notify("step", old, step);
	}

}
