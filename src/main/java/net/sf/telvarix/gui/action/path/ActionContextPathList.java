package net.sf.telvarix.gui.action.path;

import java.util.List;

/**
 * Action paths, each with its own context.
 */
public interface ActionContextPathList {

	List<ActionContextPath> getActionContextPathList();

}
