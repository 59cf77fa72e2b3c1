/*
 * Fixed handler whose state is always HIDDEN; its inherited subscribe just runs the task once, and
 * DisplayStateHandlers shares INSTANCE as its HIDDEN constant.
 */
package net.sf.telvarix.gui.display;

/**
 *
 * {@link DisplayStateHandler} that always returns {@link DisplayState#HIDDEN}
 */
public class AlwaysHiddenDisplayStateHandler extends AbstractFixedDisplayStateHandler {

	@SuppressWarnings("hiding")
	public static final AlwaysHiddenDisplayStateHandler INSTANCE = new AlwaysHiddenDisplayStateHandler();

	@Override
	protected DisplayState getState() {
		return DisplayState.HIDDEN;
	}
}
