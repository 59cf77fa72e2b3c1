/*
 * A list of action paths that can be read and replaced, starting as an empty ArrayList.
 */
package net.sf.telvarix.gui.action.path.list;

import java.util.ArrayList;
import java.util.List;

import net.sf.telvarix.gui.action.path.item.ActionPath;

/**
 * Plain {@link ActionPathList}.
 */
public class DefaultActionPathList implements ActionPathList {

	private List<ActionPath> paths = new ArrayList<ActionPath>();

	@Override
	public List<ActionPath> getPaths() {
		return this.paths;
	}

	/**
	 * Keeps the given list itself, so later changes by the caller show here; a null list is kept
	 * too.
	 */
	@Override
	public void setPaths(List<ActionPath> paths) {
		this.paths = paths;
	}

}
