/*
 * Drives DefaultInfoService's modal dialogs from the test thread. Each service call is posted to
 * the event thread, and the test polls for the dialog by its title. It checks the dialog's owner,
 * message type and message, then clicks a button or closes the pane, and reads the result from a
 * future. A window opened before each test and closed after it supplies the action context whose
 * component owns the dialogs.
 */
package net.sf.telvarix.gui.service.support;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.service.ConfirmResult;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class DefaultInfoServiceTest {

	private final DefaultInfoService service = new DefaultInfoService();

	private GUIWindow<Object> window;

	private ActionContext context;

	@BeforeEach
	public void openWindow() throws Exception {
		FieldViewDescriptor<Object> view = new FieldViewDescriptor<>();
		view.setViewId("v");
		SimpleGUIWindowDescriptor<Object> descriptor = new SimpleGUIWindowDescriptor<>();
		descriptor.setWindowId("w");
		descriptor.setViewDescriptor(view);
		this.window = onEdt(() -> descriptor.createWindow(new TestApplication(), new Object()));
		this.context = this.window.getActionContext();
	}

	@AfterEach
	public void closeWindow() throws Exception {
		onEdt(() -> {
			this.window.close();
			return null;
		});
	}

	/**
	 * Collects buttons depth first in component order. It does not descend into scroll panes, so
	 * the indices match the option buttons only.
	 */
	private static List<JButton> buttons(Container container, List<JButton> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JButton) {
				found.add((JButton) component);
			} else if (component instanceof Container && !(component instanceof JScrollPane)) {
				buttons((Container) component, found);
			}
		}
		return found;
	}

	/**
	 * The modal call runs later on the event thread because it blocks until answered, and the
	 * future carries its result or exception back. message is either the expected text or the
	 * expected number of message parts. button -1 closes the pane with CLOSED_OPTION, and any
	 * other value is an index into the buttons.
	 */
	private <T> T answer(Callable<T> call, String title, int messageType, Object message, int button)
			throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> {
			try {
				result.complete(call.call());
			} catch (Exception ex) {
				result.completeExceptionally(ex);
			}
		});
		JDialog dialog = null;
		// 250 polls of 20 ms each wait about 5 seconds for the dialog.
		for (int i = 0; dialog == null && i < 250; i++) {
			Thread.sleep(20);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
					dialog = (JDialog) w;
				}
			}
		}
		assertNotNull(dialog, title);
		// The dialog's owner is the window that holds the context component.
		assertSame(SwingUtilities.getWindowAncestor(this.context.getComponent()), dialog.getOwner());
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals(messageType, pane.getMessageType());
		if (message instanceof String) {
			assertEquals(message, pane.getMessage());
		} else {
			Object[] parts = (Object[]) pane.getMessage();
			assertEquals(message, parts.length);
			if (parts.length > 1) {
				// With two parts, the second is a scroll pane whose text area shows the innermost
				// message "boom".
				JTextArea area = (JTextArea) ((JScrollPane) parts[1]).getViewport().getView();
				assertEquals("boom", area.getText());
			}
		}
		onEdt(() -> {
			if (button < 0) {
				pane.setValue(JOptionPane.CLOSED_OPTION);
			} else {
				buttons(pane, new ArrayList<>()).get(button).doClick();
			}
			return null;
		});
		return result.get(5, TimeUnit.SECONDS);
	}

	/**
	 * "Delete {0}?" with "x" formats to "Delete x?".
	 */
	private Boolean confirm(int button) throws Exception {
		return answer(() -> this.service.confirm(this.context, "Delete {0}?", "x"), "Confirm",
				JOptionPane.QUESTION_MESSAGE, "Delete x?", button);
	}

	private ConfirmResult confirm3(int button) throws Exception {
		return answer(() -> this.service.confirm3(this.context, "Save?"), "Confirm", JOptionPane.QUESTION_MESSAGE,
				"Save?", button);
	}

	@Test
	public void confirmsReturnTheAnswer() throws Exception {
		// Button 0 means yes, button 1 means no, and closing means no. For confirm3 the third
		// button and closing both give CANCEL.
		assertTrue(confirm(0));
		assertFalse(confirm(1));
		assertFalse(confirm(-1));
		assertEquals(ConfirmResult.YES, confirm3(0));
		assertEquals(ConfirmResult.NO, confirm3(1));
		assertEquals(ConfirmResult.CANCEL, confirm3(2));
		assertEquals(ConfirmResult.CANCEL, confirm3(-1));
	}

	@Test
	public void messagesShowTheirTitleTypeAndError() throws Exception {
		answer(() -> {
			// The key resolves to localized text with "Name" filled in.
			this.service.info(this.context, "GUIValidator.message.mandatory", "Name");
			return null;
		}, "Information", JOptionPane.INFORMATION_MESSAGE, "Name is mandatory.", 0);
		answer(() -> {
			this.service.warning(this.context, new IllegalStateException("boom"), "w");
			return null;
		}, "Warning", JOptionPane.WARNING_MESSAGE, 2, 0);
		answer(() -> {
			this.service.error(this.context, new RuntimeException(new IllegalStateException("boom")), "e");
			return null;
		}, "Error", JOptionPane.ERROR_MESSAGE, 2, 0);
		// With no exception the message has only one part, with no detail area.
		answer(() -> {
			this.service.error(this.context, null, "e");
			return null;
		}, "Error", JOptionPane.ERROR_MESSAGE, 1, 0);
	}

}
