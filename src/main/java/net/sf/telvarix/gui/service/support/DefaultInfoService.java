/*
 * Shows confirmation, information, warning and error dialogs with Swing option panes, taking
 * message and title text from the GUI string bundle by key. Warnings and errors also log the
 * exception. They show its text, chosen by the error message service, in a scrollable read-only
 * area under the main message.
 */
package net.sf.telvarix.gui.service.support;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.service.ConfirmResult;
import net.sf.telvarix.gui.service.InfoService;
import net.sf.telvarix.gui.service.info.DefaultErrorMessageService;
import net.sf.telvarix.gui.service.info.ErrorMessageService;
import net.sf.telvarix.gui.util.GUIStrings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Default implementation of {@link InfoService}
 */
public class DefaultInfoService implements InfoService {

	private static final Logger log = LoggerFactory.getLogger(DefaultInfoService.class);

	/**
	 * Used unless a bean is wired in through the optional setter.
	 */
	private ErrorMessageService errorMessageService = new DefaultErrorMessageService();

	@Override
	public boolean confirm(ActionContext actionContext, Object messageKey, Object... messageParameters) {
		String message = GUIStrings.get(messageKey, messageParameters);
		String title = GUIStrings.get("InfoService.confirm.title");
		int result = JOptionPane.showConfirmDialog(actionContext.getComponent(), message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Closing the dialog without choosing gives CLOSED_OPTION, which counts as no.
		return result == JOptionPane.YES_OPTION;
	}

	@Override
	public ConfirmResult confirm3(ActionContext actionContext, Object messageKey, Object... messageParameters) {
		String message = GUIStrings.get(messageKey, messageParameters);
		String title = GUIStrings.get("InfoService.confirm.title");
		int result = JOptionPane.showConfirmDialog(actionContext.getComponent(), message, title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		switch (result) {
		case JOptionPane.YES_OPTION:
			return ConfirmResult.YES;
		case JOptionPane.NO_OPTION:
			return ConfirmResult.NO;
		// Both an explicit cancel and closing the dialog land here.
		default:
			return ConfirmResult.CANCEL;
		}
	}

	/**
	 * Ten rows by fifty columns with word wrapping keeps long messages readable. The caret is
	 * reset to the start so the scroll pane shows the first line rather than the end.
	 */
	protected JComponent createMessageComponent(String message) {
		JTextArea area = new JTextArea(10, 50);
		area.setEditable(false);
		area.setText(message);
		area.setCaretPosition(0);
		area.setWrapStyleWord(true);
		area.setLineWrap(true);
		return new JScrollPane(area);
	}

	@Override
	public void error(ActionContext actionContext, Throwable e, Object messageKey, Object... messageParameters) {
		// The option pane lays out each array element as its own row, so the keyed message sits
		// above the detail area.
		List<Object> objectList = new ArrayList<>();
		String message = GUIStrings.get(messageKey, messageParameters);
		objectList.add(message);
		// With a null exception, only the keyed message is shown and nothing is logged.
		if (e != null) {
			String errorMessage = getErrorMessage(e);
			objectList.add(createMessageComponent(errorMessage));
			log.error("Error", e);
		}
		String title = GUIStrings.get("InfoService.error.title");
		JOptionPane.showMessageDialog(actionContext.getComponent(), objectList.toArray(), title, JOptionPane.ERROR_MESSAGE);
	}

	protected String getErrorMessage(Throwable e) {
		return getErrorMessageService().getErrorMessage(e);
	}

	public ErrorMessageService getErrorMessageService() {
		return errorMessageService;
	}

	@Override
	public void info(ActionContext actionContext, Object messageKey, Object... messageParameters) {
		String message = GUIStrings.get(messageKey, messageParameters);
		String title = GUIStrings.get("InfoService.info.title");
		JOptionPane.showMessageDialog(actionContext.getComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Optional injection: without a matching bean, the default service created in the field stays
	 * in place.
	 */
	@Autowired(required = false)
	public void setErrorMessageService(ErrorMessageService errorMessageService) {
		this.errorMessageService = errorMessageService;
	}

	@Override
	public void warning(ActionContext actionContext, Throwable e, Object messageKey, Object... messageParameters) {
		List<Object> objectList = new ArrayList<>();
		String message = GUIStrings.get(messageKey, messageParameters);
		objectList.add(message);
		if (e != null) {
			String errorMessage = getErrorMessage(e);
			objectList.add(createMessageComponent(errorMessage));
			// Same layout as error, but logged at warn level and shown with the warning icon.
			log.warn("Warning", e);
		}
		String title = GUIStrings.get("InfoService.warning.title");
		JOptionPane.showMessageDialog(actionContext.getComponent(), objectList.toArray(), title, JOptionPane.WARNING_MESSAGE);

	}
}
