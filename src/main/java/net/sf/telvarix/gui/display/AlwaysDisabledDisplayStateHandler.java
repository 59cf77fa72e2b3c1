/*
 * Fixed handler whose state is always DISABLED; its inherited subscribe just runs the task once,
 * and DisplayStateHandlers shares INSTANCE as its DISABLED constant.
 */
package net.sf.telvarix.gui.display;

/**
 *
 * {@link DisplayStateHandler} that always returns {@link DisplayState#DISABLED}
 */
public class AlwaysDisabledDisplayStateHandler extends AbstractFixedDisplayStateHandler {

	@SuppressWarnings("hiding")
	public static final AlwaysDisabledDisplayStateHandler INSTANCE = new AlwaysDisabledDisplayStateHandler();

	@Override
	protected DisplayState getState() {
		return DisplayState.DISABLED;
	}
}
