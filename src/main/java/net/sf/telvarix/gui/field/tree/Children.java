/*
 * Yields the child beans of a user object, under an id.
 */
package net.sf.telvarix.gui.field.tree;

import java.util.Collection;

public interface Children {

	Collection<?> getChildBeans(Object userObject);

	String getId();

}
