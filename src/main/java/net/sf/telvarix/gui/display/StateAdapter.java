package net.sf.telvarix.gui.display;

import net.sf.telvarix.util.Adapter;

/**
 * {@link Adapter} from a subject to a {@link DisplayState}.
 * 
 * @param <S>
 *            Subject type
 */
public interface StateAdapter<S> extends Adapter<S, DisplayState> {

}
