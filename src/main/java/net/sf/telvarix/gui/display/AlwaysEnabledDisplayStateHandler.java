/*
 * Fixed handler whose state is always ENABLED; its inherited subscribe just runs the task once,
 * and DisplayStateHandlers shares INSTANCE as its ENABLED constant.
 */
package net.sf.telvarix.gui.display;

/**
 *
 * {@link DisplayStateHandler} that always returns {@link DisplayState#ENABLED}
 */
public class AlwaysEnabledDisplayStateHandler extends AbstractFixedDisplayStateHandler {

	@SuppressWarnings("hiding")
	public static final AlwaysEnabledDisplayStateHandler INSTANCE = new AlwaysEnabledDisplayStateHandler();

	@Override
	protected DisplayState getState() {
		return DisplayState.ENABLED;
	}
}
