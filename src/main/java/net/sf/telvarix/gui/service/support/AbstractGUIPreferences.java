/*
 * Preferences hand themselves to a memento, which does the actual reading or writing in both
 * directions.
 */
package net.sf.telvarix.gui.service.support;

import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.service.Memento;

/**
 * Preference storage for GUI application
 */
public abstract class AbstractGUIPreferences implements GUIPreferences {

	@Override
	public void restoreMemento(Memento memento) {
		memento.restoreMemento(this);
	}

	@Override
	public void saveMemento(Memento memento) {
		memento.saveMemento(this);
	}

}
