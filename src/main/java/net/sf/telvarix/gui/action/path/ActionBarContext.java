package net.sf.telvarix.gui.action.path;

import java.util.HashMap;
import java.util.Map;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.list.ActionPathList;

/**
 * The paths of a bar, with the one action context they all run in, and
 * properties of the bar (such as "floatable").
 */
public class ActionBarContext {

	private final ActionPathList actionPaths;

	private final ActionContext actionContext;

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public ActionBarContext(ActionPathList actionPaths, ActionContext actionContext) {
		this.actionPaths = actionPaths;
		this.actionContext = actionContext;
	}

	public ActionPathList getActionPaths() {
		return this.actionPaths;
	}

	public ActionContext getActionContext() {
		return this.actionContext;
	}

	public Object getProperty(String name) {
		return this.properties.get(name);
	}

	public void setProperty(String name, Object value) {
		this.properties.put(name, value);
	}

	/**
	 * @return <code>true</code> if the bar has no path
	 */
	public boolean isEmpty() {
		return this.actionPaths.getPaths() == null || this.actionPaths.getPaths().isEmpty();
	}

}
