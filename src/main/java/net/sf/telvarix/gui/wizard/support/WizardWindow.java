/*
 * Dialog window for wizards that reads its window factory and modality from a WizardDescriptor. It
 * keeps the default button on the enabled next button, or else on the enabled finish button. The
 * default is worked out again when a view is added, after creation, and whenever either button's
 * enabled property changes. The change itself is applied later on the Swing event thread.
 */
package net.sf.telvarix.gui.wizard.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.dialog.AbstractDialogWindow;
import net.sf.telvarix.gui.window.dialog.DialogActionsFactory;
import net.sf.telvarix.gui.window.support.IWindowFactory;
import net.sf.telvarix.gui.wizard.descriptor.WizardDescriptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wizard window
 * 
 * @param <B>
 *            Bean type
 */
public class WizardWindow<B> extends AbstractDialogWindow<B> {

	private static final Logger log = LoggerFactory
			.getLogger(WizardWindow.class);

	/**
	 * Constructor
	 * 
	 * @param wizardActionsFactory Wizard actions factory
	 */
	public WizardWindow(DialogActionsFactory wizardActionsFactory) {
		super(wizardActionsFactory);
	}

	@Override
	public void addView(GUIView<?> view) {
		super.addView(view);
		setDefaultButtons();
	}

	@Override
	protected IWindowFactory getIwindowFactory() {
		// getWindowDescriptor must return a WizardDescriptor, or this cast fails.
		@SuppressWarnings("unchecked")
		WizardDescriptor<B> descriptor = (WizardDescriptor<B>) getWindowDescriptor();
		return descriptor.getIwindowFactory();
	}

	@Override
	protected boolean isModal() {
		@SuppressWarnings("unchecked")
		WizardDescriptor<B> descriptor = (WizardDescriptor<B>) getWindowDescriptor();
		return descriptor.isModal();
	}

	@Override
	public void onPostCreate() {
		super.onPostCreate();

		JButton finishButton = getButton(WizardAction.FINISH);
		JButton nextButton = getButton(WizardAction.NEXT);
		// Both buttons share this one listener, so any enable or disable on either button
		// recomputes the default.
		PropertyChangeListener listener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				setDefaultButtons();
			}
		};
		// Either button may be absent when the actions factory does not supply it, hence the null
		// checks.
		if (finishButton != null) {
			finishButton.addPropertyChangeListener("enabled", listener);
		}
		if (nextButton != null) {
			nextButton.addPropertyChangeListener("enabled", listener);
		}
		// The listeners only react to later changes, so the starting default is set here.
		setDefaultButtons();
	}

	/**
	 * Makes the enabled next button, or else the enabled finish button, the
	 * default button of the window.
	 */
	public void setDefaultButtons() {
		JButton finishButton = getButton(WizardAction.FINISH);
		// With no finish button, nothing is changed, even if a next button exists.
		if (finishButton != null) {
			JButton nextButton = getButton(WizardAction.NEXT);
			final JButton defaultButton;
			// Example: next disabled and finish enabled gives finish as the default. Both disabled
			// gives null, which clears any default.
			if (nextButton != null && nextButton.isEnabled()) {
				defaultButton = nextButton;
			} else if (finishButton.isEnabled()) {
				defaultButton = finishButton;
			} else {
				defaultButton = null;
			}
			// The choice is made now but applied later on the event thread. When several calls are
			// queued, the last one decides the default.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (log.isDebugEnabled()) {
						if (defaultButton != null) {
							log
									.debug("Setting default button to "
											+ defaultButton.getText());
						} else {
							log.debug("Removing any default button");
						}
					}
					setDefaultButton(defaultButton);
				}
			});
		}
	}

}
