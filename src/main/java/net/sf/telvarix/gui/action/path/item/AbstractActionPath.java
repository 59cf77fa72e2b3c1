package net.sf.telvarix.gui.action.path.item;

import java.util.Stack;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Base {@link ActionPath}: the path is the menu names joined by "/", such as
 * "File/Recent"; none by default.
 */
public abstract class AbstractActionPath implements ActionPath {

	private String path;

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public Stack<String> getPathStack() {
		String[] names = StringUtils.split(this.path, '/');
		Stack<String> stack = new Stack<String>();
		if (names != null) {
			ArrayUtils.reverse(names);
			for (String name : names) {
				stack.push(name);
			}
		}
		return stack;
	}

}
