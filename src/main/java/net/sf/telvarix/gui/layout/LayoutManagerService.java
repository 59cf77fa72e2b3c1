package net.sf.telvarix.gui.layout;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * {@link LayoutService} on a Swing layout manager: a new BorderLayout for each
 * panel unless one is set.
 */
public class LayoutManagerService implements LayoutService {

	private LayoutManager layoutManager;

	public LayoutManager getLayoutManager() {
		return this.layoutManager;
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public void init(JPanel panel) {
		panel.setLayout(this.layoutManager != null ? this.layoutManager : new BorderLayout());
	}

	@Override
	public void add(JPanel panel, JComponent component, Object constraint) {
		panel.add(component, constraint);
		panel.revalidate();
		panel.repaint();
	}

}
