package net.sf.telvarix.gui.swing;

/**
 * Gives the label shown for an object, such as a tree node's user object.
 */
public interface LabelInfoProvider {

	String getLabel(Object object);

}
