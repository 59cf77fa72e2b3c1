package net.sf.telvarix.gui.edit;

/**
 * Represents a part of an edit action, which may be undone/redone.
 * <p>
 * An edit operation must be short-lived and complete and atomic edit operation.
 * It maps to a simple task, not a multi-step and long task.
 */
public interface GUIEdit {

	/**
	 * Undoes this edit operation.
	 * <p>
	 * Throws an {@link IllegalStateException} in case the operation cannot be
	 * undone at this time.
	 */
	public void undo();

	/**
	 * Redoes this edit operation.
	 * <p>
	 * Throws an {@link IllegalStateException} in case the operation cannot be
	 * undone at this time.
	 */
	public void redo();

	/**
	 * Performs the edit operation.
	 * <p>
	 * Throws an {@link IllegalStateException} in case the operation cannot be
	 * done at this time.
	 */
	public void perform();

	/**
	 * Is it possible to undo this edit operation?
	 * 
	 * @return Can be undone
	 */
	public boolean canUndo();

	/**
	 * Is it possible to redo this edit operation?
	 * 
	 * @return Can be redone (i.e. already undone and ready to be processed
	 *         again)
	 */
	public boolean canRedo();

	/**
	 * Display name, for use by the GUI.
	 * 
	 * @return Display name
	 */
	public String getDisplayName();

}
