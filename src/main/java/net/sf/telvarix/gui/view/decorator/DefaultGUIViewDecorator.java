/*
 * Decorator chain whose only member is a TitledGUIViewDecorator.
 */
package net.sf.telvarix.gui.view.decorator;

public class DefaultGUIViewDecorator extends ChainedGUIViewDecorator {

	/**
	 * Constructor
	 */
	public DefaultGUIViewDecorator() {
		super(new TitledGUIViewDecorator());
	}

}
