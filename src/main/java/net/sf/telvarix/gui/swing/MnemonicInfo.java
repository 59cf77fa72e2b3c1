package net.sf.telvarix.gui.swing;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;

/**
 * A label whose mnemonic is the character after '&amp;', as in "&amp;File".
 */
public class MnemonicInfo {

	private final String text;

	private final int mnemonicIndex;

	public MnemonicInfo(String label) {
		int index = label != null ? label.indexOf('&') : -1;
		if (index >= 0 && index < label.length() - 1) {
			this.text = label.substring(0, index) + label.substring(index + 1);
			this.mnemonicIndex = index;
		} else {
			this.text = label;
			this.mnemonicIndex = -1;
		}
	}

	/**
	 * Sets the text and mnemonic of a button.
	 * 
	 * @param button
	 *            Button or menu
	 */
	public void configureButton(AbstractButton button) {
		button.setText(this.text);
		if (this.mnemonicIndex >= 0) {
			button.setMnemonic(KeyEvent.getExtendedKeyCodeForChar(this.text.charAt(this.mnemonicIndex)));
			button.setDisplayedMnemonicIndex(this.mnemonicIndex);
		}
	}

}
