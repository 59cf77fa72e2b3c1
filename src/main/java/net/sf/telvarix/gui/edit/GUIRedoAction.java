/*
 * Redo action: redoes only when the manager allows it, enables itself the same way, and labels
 * itself with the Swing redo text plus the pending edit's name.
 */
package net.sf.telvarix.gui.edit;

import javax.swing.UIManager;

import net.sf.telvarix.gui.display.DisplayState;

/**
 * Redo action for {@link GUIEditManager}. Works by retrieving the redo/undo
 * manager from the action context.
 */
public class GUIRedoAction extends GUIEditAction {

	@Override
	protected void execute(GUIEditManager editManager) {
		// Checking first avoids the IllegalStateException DefaultGUIEditManager throws when
		// nothing is left to redo.
		if (editManager.canRedo()) {
			editManager.redo();
		}
	}

	@Override
	protected DisplayState getActionState(GUIEditManager editManager) {
		return editManager.canRedo() ? DisplayState.ENABLED : DisplayState.DISABLED;
	}

	@Override
	protected String getActionText(GUIEditManager editManager) {
		if (editManager.canRedo()) {
			// With redo text Redo and display name Move this gives Redo Move.
			return String.format("%s %s", UIManager.getString("AbstractUndoableEdit.redoText"), editManager
					.getRedoDisplayName());
		} else {
			return UIManager.getString("AbstractUndoableEdit.redoText");
		}
	}

}
