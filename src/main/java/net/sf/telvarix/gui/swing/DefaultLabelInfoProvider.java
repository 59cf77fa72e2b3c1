package net.sf.telvarix.gui.swing;

/**
 * Shows the text of the object; nothing for <code>null</code>.
 */
public class DefaultLabelInfoProvider implements LabelInfoProvider {

	@Override
	public String getLabel(Object object) {
		return object != null ? object.toString() : "";
	}

}
