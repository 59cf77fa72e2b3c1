package net.sf.telvarix.gui.display;

/**
 * Possible states for components in relation to a field
 *
 */
public enum DisplayState {

	/**
	 * A component associated to a field may have to be disabled based on the
	 * state of an input model. Note the difference with the transaction status
	 * which indicates whether the field can be edited.
	 */
	ENABLED,

	/**
	 * A component associated to a field may have to be disabled based on the
	 * state of an input model. Note the difference with the transaction status
	 * which indicates whether the field can be edited.
	 */
	DISABLED,

	/**
	 * A component associated to a field may have to be hidden based on the
	 * state of an input model.
	 */
	HIDDEN
	;

}
