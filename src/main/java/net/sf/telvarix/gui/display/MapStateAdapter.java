package net.sf.telvarix.gui.display;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 *
 * {@link Adapter} between an input type and a {@link DisplayState} value
 *
 *
 * @param <S>
 *            Subject type
 */
public class MapStateAdapter<S> extends AbstractStateAdapter<S> {

	private static final Logger log = LoggerFactory.getLogger(MapStateAdapter.class);

	/**
	 * Used for subjects with no entry and for entries mapped to null.
	 */
	private DisplayState defaultState = DisplayState.DISABLED;

	private Map<S, DisplayState> map;

	/**
	 * Default constructor
	 */
	public MapStateAdapter() {
	}

	/**
	 * @return Default state
	 */
	public DisplayState getDefaultState() {
		return defaultState;
	}

	/**
	 * @param defaultState
	 *            Default state
	 */
	public void setDefaultState(DisplayState defaultState) {
		this.defaultState = defaultState;
	}

	/**
	 * @return Map from subject values to states
	 */
	public Map<S, DisplayState> getMap() {
		return map;
	}

	/**
	 * @param map
	 *            Map from subject values to states
	 */
	@Required
	public void setMap(Map<S, DisplayState> map) {
		// Used without a null check on every conversion, so it must be set first.
		this.map = map;
	}

	@Override
	public DisplayState convertSubjectToTarget(S subjectValue) {
		// Keys are matched by the map's own lookup. Whether a null subject can be looked up
		// depends on the Map implementation given.
		DisplayState state = map.get(subjectValue);
		if (state == null) {
			state = defaultState;
		}
		log.debug(String.format("Map %s to %s", subjectValue, state));
		return state;
	}

}
