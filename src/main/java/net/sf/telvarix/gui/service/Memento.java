package net.sf.telvarix.gui.service;

/**
 * State that saves itself into preferences and restores itself from them.
 */
public interface Memento {

	void restoreMemento(GUIPreferences preferences);

	void saveMemento(GUIPreferences preferences);

}
