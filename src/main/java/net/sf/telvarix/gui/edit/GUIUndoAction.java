/*
 * Undo action: undoes only when the manager allows it, enables itself the same way, and labels
 * itself with the Swing undo text plus the pending edit's name.
 */
package net.sf.telvarix.gui.edit;

import javax.swing.UIManager;

import net.sf.telvarix.gui.display.DisplayState;

/**
 * Undo action for {@link GUIEditManager}. Works by retrieving the redo/undo
 * manager from the action context.
 */
public class GUIUndoAction extends GUIEditAction {

	@Override
	protected void execute(GUIEditManager editManager) {
		// Checking first avoids the IllegalStateException DefaultGUIEditManager throws when
		// nothing is left to undo.
		if (editManager.canUndo()) {
			editManager.undo();
		}
	}

	@Override
	protected DisplayState getActionState(GUIEditManager editManager) {
		return editManager.canUndo() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

	@Override
	protected String getActionText(GUIEditManager editManager) {
		if (editManager.canUndo()) {
			// With undo text Undo and display name Move this gives Undo Move.
			return String.format("%s %s", UIManager.getString("AbstractUndoableEdit.undoText"), editManager
					.getUndoDisplayName());
		} else {
			return UIManager.getString("AbstractUndoableEdit.undoText");
		}
	}

}
