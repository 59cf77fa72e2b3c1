/*
 * Drives a three-step wizard window built by WizardDescriptor through its Previous, Next, Finish
 * and Cancel buttons on the Swing event thread. After each move it checks which step panel is
 * visible and which buttons are enabled. Helpers build the step view references, find the button
 * bar in the window's component tree, and report the index of the first visible step. A validator
 * installed partway through ties Next and Finish to a non-empty person name. A second window then
 * checks that Cancel closes it while the application's exits count stays zero.
 */
package net.sf.telvarix.gui.wizard.descriptor;

import net.sf.telvarix.gui.TestSupport.Person;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.swing.JButtonBar;
import net.sf.telvarix.gui.validation.GUIValidation;
import net.sf.telvarix.gui.validation.GUIValidator;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.ViewReference;

import org.junit.jupiter.api.Test;

class WizardDescriptorTest {

	/**
	 * Wraps a FieldViewDescriptor with the given view id in a ViewReference, giving one wizard
	 * step.
	 */
	static ViewReference<?, Object> step(String id) {
		FieldViewDescriptor<Person> d = new FieldViewDescriptor<>();
		d.setViewId(id);
		ViewReference<Person, Object> r = new ViewReference<>();
		r.setViewDescriptor(d);
		return r;
	}

	static JButtonBar bar(Container c) {
		for (Component x : c.getComponents()) {
			// Searches depth-first, so a nested container is searched before later siblings and
			// the first JButtonBar in component order wins; it returns null when none exists.
			JButtonBar b = x instanceof JButtonBar ? (JButtonBar) x : x instanceof Container ? bar((Container) x) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/**
	 * The test treats this index as the current step; it is -1 when no child is visible.
	 */
	static int shown(GUIWindow<?> w) {
		Component[] steps = w.getWindowPanel().getComponents();
		for (int i = 0; i < steps.length; i++) {
			if (steps[i].isVisible()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Adapts a Runnable to a value-returning task so that onEdt can run clicks and setters on the
	 * event thread.
	 */
	static void run(Runnable r) throws Exception {
		onEdt(() -> {
			r.run();
			return null;
		});
	}

	@Test
	void wizardMovesThroughItsSteps() throws Exception {
		TestApplication app = new TestApplication();
		WizardDescriptor<Person> wd = new WizardDescriptor<>();
		wd.setWindowId("wizard");
		wd.setViewReferences(Arrays.asList(step("one"), step("two"), step("three")));
		Person p = new Person("Ann");
		GUIWindow<Person> w = onEdt(() -> wd.createWindow(app, p));
		JButtonBar bar = bar(SwingUtilities.getWindowAncestor(w.getWindowPanel()));
		JButton prev = bar.getButton("Previous"), next = bar.getButton("Next"), finish = bar.getButton("Finish");
		assertEquals(0, shown(w));
		assertFalse(prev.isEnabled());
		assertTrue(next.isEnabled());
		assertFalse(finish.isEnabled());
		run(next::doClick);
		assertEquals(1, shown(w));
		assertTrue(prev.isEnabled());
		run(next::doClick);
		assertEquals(2, shown(w));
		assertFalse(next.isEnabled());
		assertTrue(finish.isEnabled());
		run(prev::doClick);
		assertEquals(1, shown(w));
		assertTrue(next.isEnabled());
		assertFalse(finish.isEnabled());

		// From here on, Next and Finish are enabled only while validate finds a non-empty name,
		// and subscribe reruns the check on each name change.
		run(() -> w.getActionContext().getValidationSupport().setValidator(new GUIValidator<Object>() {
			public GUIValidation validate(Object bean) {
				GUIValidation v = new GUIValidation();
				if (p.getName().isEmpty()) {
					v.addError("name");
				}
				return v;
			}

			public void subscribe(SubscriberValidator sv, Object bean, Runnable task) {
				PropertyChangeSupport.subscribe(sv, bean, "name", task);
			}
		}));
		run(() -> p.setName(""));
		assertFalse(next.isEnabled());
		assertTrue(prev.isEnabled());
		// Next is disabled here, so the click does nothing and the wizard stays on step 1.
		run(next::doClick);
		assertEquals(1, shown(w));
		run(() -> p.setName("Bob"));
		run(next::doClick);
		assertTrue(finish.isEnabled());
		// Validation also governs Finish on the last step.
		run(() -> p.setName(""));
		assertFalse(finish.isEnabled());
		run(() -> p.setName("Ann"));
		run(finish::doClick);
		assertTrue(w.isClosed());
		// After Finish the validation support reports valid, while after Cancel below it reports
		// not valid.
		assertTrue(w.getActionContext().getValidationSupport().isValid());

		// A fresh window from the same descriptor and person, whose name is "Ann" again, so that
		// only Cancel is exercised.
		GUIWindow<Person> w2 = onEdt(() -> wd.createWindow(app, p));
		run(bar(SwingUtilities.getWindowAncestor(w2.getWindowPanel())).getButton("Cancel")::doClick);
		assertTrue(w2.isClosed());
		assertFalse(w2.getActionContext().getValidationSupport().isValid());
		assertEquals(0, app.exits);
	}
}
