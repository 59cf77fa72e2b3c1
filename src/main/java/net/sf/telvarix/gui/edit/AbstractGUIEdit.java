package net.sf.telvarix.gui.edit;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.gui.util.GUIStrings;

/**
 * Base class for {@link GUIEdit}
 */
public abstract class AbstractGUIEdit extends Bean implements GUIEdit {

	private static final long serialVersionUID = 1L;

	private final String msgKey;

	private final Object[] msgParameters;

	private boolean done;

	/**
	 * Creates a new edit
	 * 
	 * @param msgKey
	 *            Display name message key
	 */
	public AbstractGUIEdit(String msgKey, Object... msgParameters) {
		this.msgKey = msgKey;
		this.msgParameters = msgParameters;
	}

	@Override
	public boolean canRedo() {
		// Redo is allowed exactly when the edit is not done, so an edit that was never performed
		// already reports it can be redone.
		return !isDone();
	}

	@Override
	public boolean canUndo() {
		return isDone();
	}

	/**
	 * Does the task represented by this edit, after everything was checked.
	 */
	protected abstract void doTask();

	@Override
	public String getDisplayName() {
		return GUIStrings.get(this.msgKey, this.msgParameters);
	}

	/**
	 * @return Returns the done flag
	 */
	public boolean isDone() {
		return this.done;
	}

	@Override
	public void perform() {
		doTask();
		// done is set only after doTask returns; if the task throws, the flag keeps its old value.
		setDone(true);
	}

	@Override
	public void redo() {
		// Redo is simply perform again: doTask runs and done becomes true.
		perform();
	}

	/**
	 * @param done
	 *            Sets the done flag
	 */
	protected void setDone(boolean done) {
		boolean old = this.done;
		this.done = done;
		notify("done", old, done);
	}

	@Override
	public void undo() {
		undoTask();
		// Same rule as perform: done turns false only if undoTask completes.
		setDone(false);
	}

	/**
	 * Undoes the task represented by this edit, after everything was checked.
	 */
	protected abstract void undoTask();

}
