package net.sf.telvarix.gui.action.swing;

import javax.swing.JComponent;

/**
 * A generic implementation of a MenuBuilder. Manages the separators avoiding
 * two consecutive separators.
 */
public abstract class AbstractMenuBuilder implements MenuBuilder {

  /**
   * Starts true, so a separator asked for before any entry is dropped, as is a second one in a
   * row.
   */
  private boolean lastEntryIsSeparator = true;

  @Override
  public void addSeparator() {
    if (!lastEntryIsSeparator) {
      createSeparator();
      lastEntryIsSeparator = true;
    }
  }

  @Override
  public void add(JComponent component) {
    // Only builders that override this, such as JToolBarBuilder, take raw components.
    throw new IllegalStateException("Cannot insert a component here");
  }

  /**
   * Must be called by subclasses to signal that a non-separator component has
   * been added to the builder.
   */
  protected void noSeparator() {
    lastEntryIsSeparator = false;
  }

  /**
   * Adds a separator.
   */
  protected abstract void createSeparator();

}
