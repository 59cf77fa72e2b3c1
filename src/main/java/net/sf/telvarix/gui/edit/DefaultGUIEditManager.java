package net.sf.telvarix.gui.edit;

import java.util.Stack;

import net.sf.telvarix.bus.Bus;

/**
 * Simple implementation of {@link GUIEditManager}
 * <p>
 * Publishes a {@link GUIEditManagerUpdateMessage} when the internal state
 * changes.
 */
public class DefaultGUIEditManager implements GUIEditManager {

	private final Stack<GUIEdit> doneEdits = new Stack<GUIEdit>();

	private final Stack<GUIEdit> undoneEdits = new Stack<GUIEdit>();

	@Override
	public synchronized void addEdit(GUIEdit record) {
		// The edit is recorded as given; perform is not called here.
		this.doneEdits.add(record);
		// Any new edit drops the redo history.
		this.undoneEdits.clear();
		fireUpdated();
	}

	@Override
	public boolean canRedo() {
		return !this.undoneEdits.isEmpty();
	}

	@Override
	public boolean canUndo() {
		return !this.doneEdits.isEmpty();
	}

	@Override
	public String getUndoDisplayName() {
		if (this.doneEdits.isEmpty()) {
			return null;
		}
		return this.doneEdits.peek().getDisplayName();
	}

	@Override
	public String getRedoDisplayName() {
		if (this.undoneEdits.isEmpty()) {
			return null;
		}
		return this.undoneEdits.peek().getDisplayName();
	}

	@Override
	public void undo() {
		if (this.doneEdits.isEmpty()) {
			// Callers are expected to check canUndo first, as GUIUndoAction does.
			throw new IllegalStateException("Cannot undo");
		}
		GUIEdit edit = this.doneEdits.peek();
		try {
			// If undo throws, the exception still propagates after the finally block has moved the
			// edit and fired the update.
			edit.undo();
		} finally {
			// Moves the edit to the redo list even if undoing failed
			this.doneEdits.pop(); // Simply remove it
			this.undoneEdits.push(edit); // Add it back to the redo list
			fireUpdated();
		}
	}

	@Override
	public void redo() {
		if (this.undoneEdits.isEmpty()) {
			throw new IllegalStateException("Cannot redo");
		}
		GUIEdit edit = this.undoneEdits.peek();
		try {
			edit.redo();
		} finally {
			// Moves the edit to the undo list even if redoing failed
			this.undoneEdits.pop(); // Simply remove it
			this.doneEdits.push(edit); // Add it back to the undo list
			fireUpdated();
		}
	}

	@Override
	public void clear() {
		this.undoneEdits.clear();
		this.doneEdits.clear();
		fireUpdated();
	}

	/**
	 * Fires a message that the internal state was updated and the buttons must
	 * be adjusted accordingly.
	 */
	protected void fireUpdated() {
		// Sent on the shared Bus; subscribers pick out their manager by instance identity.
		Bus.get().publish(new GUIEditManagerUpdateMessage(this));
	}

}
