package net.sf.telvarix.gui.action;

/**
 * Closes the window and ends the application.
 * 
 * @param <B>
 *            Window data type
 */
public class ExitAction<B> extends AbstractTextAction {

	public ExitAction() {
		super("Exit", "ExitAction.text", true);
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		context.<B> getWindow().close();
		context.getApplication().exit();
	}

	@Override
	protected String getShortcut() {
		return null;
	}

}
