package net.sf.telvarix.gui.action.path.list;

import java.util.List;

import net.sf.telvarix.gui.action.path.item.ActionPath;

/**
 * A list of action paths, such as a menu bar.
 */
public interface ActionPathList {

	List<ActionPath> getPaths();

	void setPaths(List<ActionPath> paths);

}
