package net.sf.telvarix.gui.edit;

/**
 * Edit actions: redo/undo management.
 * <p>
 * Publishes a {@link GUIEditManagerUpdateMessage} when the internal state changes.
 */
public interface GUIEditManager {

	/**
	 * Adds a new undoable/redoable record.
	 * 
	 * @param record
	 *            The record to add.
	 */
	void addEdit(GUIEdit record);

	/**
	 * Can the last operation be undone?
	 * 
	 * @return Flag, <code>true</code> if the next operation can be undone
	 */
	boolean canUndo();

	/**
	 * Can the last operation be redone?
	 * 
	 * @return Flag, <code>true</code> if the next operation can be redone
	 */
	boolean canRedo();

	/**
	 * Undoes the last operation.
	 */
	void undo();

	/**
	 * Redoes the last operation.
	 */
	void redo();

	/**
	 * @return Display name of the item to redo
	 */
	String getRedoDisplayName();

	/**
	 * @return Display name of the item to undo
	 */
	String getUndoDisplayName();

	/**
	 * Clear all undo/redo.
	 */
	public void clear();

}
