package net.sf.telvarix.gui.edit;

import net.sf.telvarix.bus.Bus;
import net.sf.telvarix.bus.support.AbstractSubscriber;
import net.sf.telvarix.bus.support.Value;
import net.sf.telvarix.gui.action.AbstractGUIAction;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.display.AbstractDisplayStateHandler;
import net.sf.telvarix.gui.display.DisplayState;
import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.util.Utils;

import org.springframework.beans.factory.BeanNameAware;

/**
 * Base class for undo/redo actions.
 */
public abstract class GUIEditAction extends AbstractGUIAction implements BeanNameAware {

	/**
	 * Resolved against the action context data each time the manager is needed.
	 */
	private String editManagerPropertyPath;

	/**
	 * Set by Spring through setBeanName or directly through setId; also the prefix of the
	 * "<id>.icon" and "<id>.key" string keys.
	 */
	private String id;

	/**
	 * Creates a new instance
	 */
	public GUIEditAction() {
		// The display state is recomputed from the manager on demand and refreshed whenever that
		// manager publishes an update.
		setDisplayStateHandler(new AbstractDisplayStateHandler() {
			@Override
			public DisplayState getDisplayState(ActionContext actionContext) {
				GUIEditManager editManager = getEditManager(actionContext);
				return getActionState(editManager);
			}

			@Override
			public void subscribe(final ActionContext actionContext, final Runnable task) {
				// The manager is resolved once, when subscribing; if the data later points to
				// another manager, this subscriber still follows the first one.
				final GUIEditManager editManager = getEditManager(actionContext);
				Bus.get().subscribe(
						new AbstractSubscriber<GUIEditManagerUpdateMessage>(GUIEditManagerUpdateMessage.class,
								actionContext.getSubscriberValidator()) {
							@Override
							public boolean accept(GUIEditManagerUpdateMessage message) {
								// Identity check: only messages from this exact manager trigger
								// the task; updates from other managers on the bus are ignored.
								return message.getEditManager() == editManager;
							}

							@Override
							public String getExecutionDescription() {
								return String.format("Runs tasks for GUIEditAction %s", GUIEditAction.this.id);
							}

							public String getTriggerDescription() {
								return String.format("GUIEditManagerUpdateMessage for GUIEditManager %s", editManager);
							}

							@Override
							public void receive(GUIEditManagerUpdateMessage message) {
								task.run();
							}
						});
			}
		});
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		GUIEditManager editManager = getEditManager(context);
		execute(editManager);
	}

	/**
	 * Executes the action on the edit manager
	 * 
	 * @param editManager
	 *            Edit manager
	 */
	protected abstract void execute(GUIEditManager editManager);

	/**
	 * Returns the current display state of the action, based on the edit
	 * manager.
	 * 
	 * @param editManager
	 *            The edit manager
	 * @return The display state
	 */
	protected abstract DisplayState getActionState(GUIEditManager editManager);

	/**
	 * Returns the text to display for the action, based on the state of the
	 * edit manager.
	 * 
	 * @param editManager
	 *            Edit manager
	 * @return Action text
	 */
	protected abstract String getActionText(GUIEditManager editManager);

	/**
	 * Retrieves the edit manager from the action context. By default, looks for
	 * it in the data context using {@link #getEditManagerPropertyPath()}.
	 * 
	 * @param actionContext
	 *            Action context
	 * @return The edit manager
	 */
	protected GUIEditManager getEditManager(ActionContext actionContext) {
		// Whatever lies at the path is cast to GUIEditManager; a value of another type fails with
		// a ClassCastException.
		return (GUIEditManager) Utils.getProperty(actionContext.getData(), this.editManagerPropertyPath);
	}

	/**
	 * @return Returns the path for the undo manager in the data
	 */
	public String getEditManagerPropertyPath() {
		return this.editManagerPropertyPath;
	}

	@Override
	public GUIExpression getIconIDExpression(ActionContext actionContext) {
		// The icon is optional: with no "<id>.icon" string defined, null is returned.
		return getExpression(actionContext, getId() + ".icon");
	}

	/**
	 * @return Returns the action ID
	 */
	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public GUIExpression getShortcutExpression(ActionContext actionContext) {
		// The shortcut is optional in the same way, through the "<id>.key" string.
		return getExpression(actionContext, getId() + ".key");
	}

	@Override
	public GUIExpression getTextExpression(ActionContext actionContext) {
		final GUIEditManager editManager = getEditManager(actionContext);
		// The text is set right away so the expression has a value before any update message
		// arrives.
		final String text = getActionText(editManager);
		// One holder per call, so each context shows the text of its own manager.
		final Value<String> textValue = new Value<String>();
		textValue.setValue(text);
		// Each call registers a new subscriber; how long it lives depends on the context's
		// subscriber validator.
		Bus.get().subscribe(
				new AbstractSubscriber<GUIEditManagerUpdateMessage>(GUIEditManagerUpdateMessage.class,
						actionContext.getSubscriberValidator()) {
					@Override
					public boolean accept(GUIEditManagerUpdateMessage message) {
						return message.getEditManager() == editManager;
					}

					@Override
					public String getExecutionDescription() {
						return String.format("Sets the text of the GUIEditAction %s", GUIEditAction.this.id);
					}

					public String getTriggerDescription() {
						return String.format("GUIEditManagerUpdateMessage for GUIEditManager %s", editManager);
					}

					@Override
					public void receive(GUIEditManagerUpdateMessage message) {
						String text = getActionText(editManager);
						textValue.setValue(text);
					}
				});
		// The expression reads the holder's value, so later setValue calls change the displayed
		// text.
		return new GUIExpression(actionContext.getSubscriberValidator(), textValue, "@{value}");
	}

	@Override
	public GUIExpression getTipExpression(ActionContext actionContext) {
		// The tooltip shows the same text as the label and registers its own subscriber through
		// this call.
		return getTextExpression(actionContext);
	}

	@Override
	public void setBeanName(String name) {
		// The bean name becomes the id; whichever of setBeanName and setId runs last wins.
		this.id = name;
	}

	/**
	 * @param editManagerPropertyPath
	 *            Undo/redo manager path
	 */
	public void setEditManagerPropertyPath(String editManagerPropertyPath) {
		this.editManagerPropertyPath = editManagerPropertyPath;
	}

	/**
	 * @param id
	 *            Sets the action ID (not required when used in a Spring bean
	 *            configuration, as it uses the bean ID).
	 */
	public void setId(String id) {
		this.id = id;
	}

}
