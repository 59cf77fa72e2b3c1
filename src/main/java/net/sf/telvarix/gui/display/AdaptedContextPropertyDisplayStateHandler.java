package net.sf.telvarix.gui.display;

import net.sf.telvarix.util.Adapter;

import org.springframework.beans.factory.annotation.Required;

/**
 * Display state handler has a dependency on a context property
 *
 * @param <S>
 *            Property type
 */
public class AdaptedContextPropertyDisplayStateHandler<S> extends AbstractContextPropertyDisplayStateHandler<S> {

	/**
	 * Used without a null check, so it must be set before the first state computation.
	 */
	private Adapter<S, DisplayState> adapter;

	/**
	 * Default constructor
	 */
	public AdaptedContextPropertyDisplayStateHandler() {
	}

	/**
	 * Constructor with property path
	 * 
	 * @param propertyPath
	 *            Property path
	 */
	public AdaptedContextPropertyDisplayStateHandler(final String propertyPath, Adapter<S, DisplayState> adapter) {
		super(propertyPath);
		this.adapter = adapter;
	}

	public Adapter<S, DisplayState> getAdapter() {
		return this.adapter;
	}

	@Required
	public void setAdapter(Adapter<S, DisplayState> adapter) {
		this.adapter = adapter;
	}

	@Override
	protected DisplayState getDisplayState(S property) {
		// property is null whenever the action context has no context, so the adapter must accept
		// null.
		return this.adapter.convertSubjectToTarget(property);
	}

}
