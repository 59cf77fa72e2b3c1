package net.sf.telvarix.gui.display;

/**
 *
 * Base class for {@link StateAdapter}
 *
 * @param <S>
 *            Subject type
 */
public abstract class AbstractStateAdapter<S> implements StateAdapter<S> {

	/**
	 * Conversion is one-way: the state-to-subject direction always yields null.
	 */
	@Override
	public S convertTargetToSubject(DisplayState targetValue) {
		return null;
	}
}
