package net.sf.telvarix.gui.action.path;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.telvarix.gui.action.path.item.ActionPath;

/**
 * All the paths of some bars, in the order of the map, each with the context
 * of its bar.
 */
public class DefaultActionContextPathList implements ActionContextPathList {

	private final List<ActionContextPath> actionContextPathList = new ArrayList<ActionContextPath>();

	public DefaultActionContextPathList(Map<String, ActionBarContext> actionBarContexts) {
		for (ActionBarContext actionBarContext : actionBarContexts.values()) {
			for (ActionPath actionPath : actionBarContext.getActionPaths().getPaths()) {
				this.actionContextPathList.add(new ActionContextPath(actionPath, actionBarContext.getActionContext()));
			}
		}
	}

	@Override
	public List<ActionContextPath> getActionContextPathList() {
		return this.actionContextPathList;
	}

}
