/*
 * Tests dialog windows built through SimpleGUIWindowDescriptor with dialog window factories. OK is
 * the default button and is enabled only while the window's or a view's validation passes. The
 * button set depends on the actions factory, and the close button acts like cancel when a cancel
 * action exists. A displayed dialog keeps its size for the next one and closes on Escape. Every
 * Swing call goes through onEdt.
 */
package net.sf.telvarix.gui.window.dialog;

import net.sf.telvarix.gui.TestSupport.Person;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.AbstractTextAction;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.validation.GUIValidation;
import net.sf.telvarix.gui.validation.GUIValidator;
import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.gui.window.GUIWindowFactory;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;
import net.sf.telvarix.gui.window.support.DialogWindowFactory;

import org.junit.jupiter.api.Test;

class DialogGUIWindowTest {

	/**
	 * Adds an error when the name is empty, and reruns on each change of the name.
	 */
	static class NameValidator implements GUIValidator<Person> {
		public GUIValidation validate(Person p) {
			GUIValidation v = new GUIValidation();
			if (p.getName().isEmpty()) {
				v.addError("name");
			}
			return v;
		}

		public void subscribe(SubscriberValidator sv, Person p, Runnable task) {
			PropertyChangeSupport.subscribe(sv, p, "name", task);
		}
	}

	/**
	 * Counts exits; JUnit builds a new instance for each test, so every test starts from zero.
	 */
	private final TestApplication app;

	DialogGUIWindowTest() throws Exception {
		this.app = new TestApplication();
	}

	static SimpleGUIWindowDescriptor<Person> descriptor(GUIWindowFactory factory) {
		SimpleGUIWindowDescriptor<Person> wd = new SimpleGUIWindowDescriptor<>();
		wd.setWindowId("dlg");
		wd.setViewDescriptor(new FieldViewDescriptor<Person>());
		wd.setWindowFactory(factory);
		return wd;
	}

	static DialogWindowFactory factory(DialogActionsFactory actions) {
		DialogWindowFactory f = new DialogWindowFactory();
		f.setDialogActionsFactory(actions);
		return f;
	}

	DialogGUIWindow<Person> create(SimpleGUIWindowDescriptor<Person> wd, Person p) throws Exception {
		return onEdt(() -> (DialogGUIWindow<Person>) wd.createWindow(this.app, p));
	}

	static JDialog dialog(DialogGUIWindow<?> w) {
		return (JDialog) SwingUtilities.getWindowAncestor(w.getWindowPanel());
	}

	static void run(Runnable r) throws Exception {
		onEdt(() -> {
			r.run();
			return null;
		});
	}

	/**
	 * Sends WINDOW_CLOSING, as the title-bar close button would.
	 */
	static void closeButton(DialogGUIWindow<?> w) throws Exception {
		run(() -> dialog(w).dispatchEvent(new WindowEvent(dialog(w), WindowEvent.WINDOW_CLOSING)));
	}

	@Test
	void okCancelDialogFollowsValidation() throws Exception {
		SimpleGUIWindowDescriptor<Person> wd = descriptor(new DialogWindowFactory());
		Person p = new Person("Ann");
		DialogGUIWindow<Person> w = create(wd, p);
		JDialog d = dialog(w);
		// The default factory gives a modal dialog with OK as its default button.
		assertTrue(d.isModal());
		JButton ok = w.getButton(DialogAction.OK), cancel = w.getButton(DialogAction.CANCEL);
		assertSame(ok, d.getRootPane().getDefaultButton());
		assertTrue(ok.isEnabled());
		ValidationSupport<Object> vs = w.getActionContext().getValidationSupport();
		// Raw cast, since the support is typed for Object.
		run(() -> vs.setValidator((GUIValidator) new NameValidator()));
		run(() -> p.setName(""));
		assertFalse(ok.isEnabled());
		// Clicking OK while the name is invalid leaves the window open.
		run(ok::doClick);
		assertFalse(w.isClosed());
		run(() -> p.setName("Bob"));
		assertTrue(ok.isEnabled());
		run(ok::doClick);
		assertTrue(w.isClosed());
		// Once OK has closed the window, its support reports valid.
		assertTrue(vs.isValid());

		DialogGUIWindow<Person> w2 = create(wd, p);
		JButton ok2 = w2.getButton(DialogAction.OK);
		// A validator set on the view's own support also enables and disables the window's OK
		// button.
		ValidationSupport<Object> view = w2.getOpenViews().iterator().next().getActionContext().getValidationSupport();
		run(() -> view.setValidator((GUIValidator) new NameValidator()));
		run(() -> p.setName(""));
		assertFalse(ok2.isEnabled());
		run(() -> p.setName("Eve"));
		assertTrue(ok2.isEnabled());
		run(w2.getButton(DialogAction.CANCEL)::doClick);
		assertTrue(w2.isClosed());
		// After cancel, the window's support reports not valid.
		assertFalse(w2.getActionContext().getValidationSupport().isValid());
		assertEquals(0, this.app.exits);
	}

	@Test
	void buttonListsAndCloseButton() throws Exception {
		DialogGUIWindow<Person> ok = create(descriptor(factory(new OKOnlyDialogActionsFactory<Person>())), new Person("Ann"));
		assertNotNull(ok.getButton(DialogAction.OK));
		assertNull(ok.getButton(DialogAction.CANCEL));
		closeButton(ok);
		assertTrue(ok.isClosed());
		// Closing the OK-only dialog with the close button closes it and counts one exit.
		assertEquals(1, this.app.exits);

		DialogGUIWindow<Person> none = create(descriptor(factory(new NoButtonDialogActionsFactory<Person>())),
				new Person("Ann"));
		assertNull(none.getButton(DialogAction.OK));
		assertNull(dialog(none).getRootPane().getDefaultButton());
		closeButton(none);
		// With no buttons the close button does nothing, so the window is closed directly.
		assertFalse(none.isClosed());
		run(none::close);

		GUIAction apply = new AbstractTextAction("Apply", "Apply", false) {
			protected void doExecute(ActionContext c) {
			}

			protected String getShortcut() {
				return null;
			}
		};
		CustomDialogWindowFactory cf = new CustomDialogWindowFactory();
		cf.setDialogActions(Arrays.asList(new DialogCancelAction<Person>(), apply));
		DialogGUIWindow<Person> custom = create(descriptor(cf), new Person("Ann"));
		JButton applyButton = custom.getButton("Apply");
		// Buttons follow the action list order, so Apply is second, after Cancel.
		assertSame(applyButton, applyButton.getParent().getComponent(1));
		assertNull(custom.getButton(DialogAction.OK));
		closeButton(custom);
		assertTrue(custom.isClosed());
		// The close button goes through the cancel action here, and the exit count stays at 1.
		assertEquals(1, this.app.exits);
	}

	/**
	 * display runs through invokeLater because a modal dialog blocks the caller. The loop polls up
	 * to 200 times at 20 ms, about 4 seconds, until the dialog shows.
	 */
	DialogGUIWindow<Person> show(SimpleGUIWindowDescriptor<Person> wd) throws Exception {
		DialogGUIWindow<Person> w = create(wd, new Person("Ann"));
		SwingUtilities.invokeLater(w::display);
		for (int i = 0; i < 200 && !onEdt(dialog(w)::isShowing); i++) {
			Thread.sleep(20);
		}
		assertTrue(dialog(w).isShowing());
		return w;
	}

	@Test
	void displayedDialogKeepsItsSizeAndEscapeCancels() throws Exception {
		SimpleGUIWindowDescriptor<Person> wd = descriptor(new DialogWindowFactory());
		wd.getSize().setWidth(300);
		wd.getSize().setHeight(200);
		wd.getSize().setSaveInPrefs(true);
		DialogGUIWindow<Person> w = show(wd);
		JDialog d = dialog(w);
		assertEquals(new Dimension(300, 200), d.getSize());
		run(() -> {
			d.setSize(330, 230);
			JButton ok = w.getButton(DialogAction.OK);
			// Escape pressed on the OK button cancels, closing the window and disposing the
			// dialog.
			ok.dispatchEvent(new KeyEvent(ok, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
		});
		assertTrue(w.isClosed());
		assertFalse(d.isDisplayable());

		DialogGUIWindow<Person> w2 = show(wd);
		// The 330x230 set before Escape closed the first dialog is restored for the second.
		assertEquals(new Dimension(330, 230), dialog(w2).getSize());
		closeButton(w2);
		assertTrue(w2.isClosed());
		assertEquals(0, this.app.exits);
	}
}
