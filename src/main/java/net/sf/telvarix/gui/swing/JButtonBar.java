package net.sf.telvarix.gui.swing;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A bar of buttons, laid out from the right.
 */
public class JButtonBar extends JPanel {

	private static final long serialVersionUID = 1L;

	public JButtonBar() {
		super(new FlowLayout(FlowLayout.TRAILING));
	}

	/**
	 * @param action
	 *            Action of the button; its accelerator, if any, works anywhere
	 *            in the button's window
	 * @return The new button
	 */
	public JButton add(Action action) {
		JButton button = new JButton(action);
		Object accelerator = action.getValue(Action.ACCELERATOR_KEY);
		if (accelerator instanceof KeyStroke) {
			button.getInputMap(WHEN_IN_FOCUSED_WINDOW).put((KeyStroke) accelerator, Action.ACCELERATOR_KEY);
			button.getActionMap().put(Action.ACCELERATOR_KEY, action);
		}
		add(button);
		return button;
	}

	/**
	 * Removes all the buttons.
	 */
	public void clear() {
		removeAll();
	}

	/**
	 * @param actionId
	 *            Action command of the button's action (the id of its action)
	 * @return The button, or <code>null</code>
	 */
	public JButton getButton(String actionId) {
		for (Component component : getComponents()) {
			if (component instanceof JButton) {
				Action action = ((JButton) component).getAction();
				if (action != null && actionId.equals(action.getValue(Action.ACTION_COMMAND_KEY))) {
					return (JButton) component;
				}
			}
		}
		return null;
	}

}
