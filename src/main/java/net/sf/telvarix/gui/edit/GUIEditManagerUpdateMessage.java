package net.sf.telvarix.gui.edit;

/**
 * Update message for {@link GUIEditManager}
 */
public class GUIEditManagerUpdateMessage {

	private final GUIEditManager editManager;

	/**
	 * Creates a new instance
	 * 
	 * @param editManager
	 *            Edit manager to update
	 */
	public GUIEditManagerUpdateMessage(GUIEditManager editManager) {
		// Subscribers compare this reference with ==, so it must be the very manager instance they
		// resolved.
		this.editManager = editManager;
	}

	/**
	 * @return Returns the edit manager to update
	 */
	public GUIEditManager getEditManager() {
		return this.editManager;
	}

}
