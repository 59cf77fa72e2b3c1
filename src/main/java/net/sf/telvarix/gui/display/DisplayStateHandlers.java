package net.sf.telvarix.gui.display;

/**
 *
 * Interface holding common {@link DisplayStateHandler} constants
 */
public interface DisplayStateHandlers {

	/**
	 * Field is always enabled
	 */
	DisplayStateHandler ENABLED = AlwaysEnabledDisplayStateHandler.INSTANCE;

	/**
	 * Field is always disabled
	 */
	DisplayStateHandler DISABLED = AlwaysDisabledDisplayStateHandler.INSTANCE;

	/**
	 * Field is always hidden
	 */
	DisplayStateHandler HIDDEN = AlwaysHiddenDisplayStateHandler.INSTANCE;
}
