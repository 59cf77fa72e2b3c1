/*
 * Matches a GUITreeNode whose user object is the given value, by reference when useIdentity is set
 * and otherwise by null-safe equals.
 */
package net.sf.telvarix.gui.field.tree.model;

import com.google.common.base.Predicate;

import org.apache.commons.lang.ObjectUtils;

/**
 * Predicate that tests if a node has a given user object.
 * 
 */
public class GUITreeNodeUserObjectPredicate implements Predicate<GUITreeNode> {

	private final Object value;

	private final boolean useIdentity;

	public GUITreeNodeUserObjectPredicate(final Object value, final boolean useIdentity) {
		this.value = value;
		this.useIdentity = useIdentity;
	}

	public boolean apply(final GUITreeNode node) {
		Object userObject = node.getUserObject();
		if (useIdentity) {
			return userObject == this.value;
		} else {
			// Two nulls count as equal here, so a null value matches nodes whose user object is
			// null.
			return ObjectUtils.equals(userObject, this.value);
		}
	}

	public Object getValue() {
		return this.value;
	}

	public boolean isUseIdentity() {
		return this.useIdentity;
	}

}
