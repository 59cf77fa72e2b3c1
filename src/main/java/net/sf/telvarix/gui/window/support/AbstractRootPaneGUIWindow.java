/*
 * Builds window content as a root panel with a dock layout whose centre holds the window panel. It
 * keeps the menu bar and tool bars in step with the action contexts that contribute them. Menu bar
 * parts are kept by id, and every change rebuilds the whole menu bar from all parts through the
 * window descriptor's action factory. Tool bars are kept by name with the context that built them.
 * build must run before any install call.
 */
package net.sf.telvarix.gui.window.support;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.ActionContextPathList;
import net.sf.telvarix.gui.action.path.DefaultActionContextPathList;
import net.sf.telvarix.gui.action.path.toolbar.ToolBar;
import net.sf.telvarix.gui.swing.DockLayout;
import net.sf.telvarix.gui.swing.SwingUtils;
import net.sf.telvarix.util.Pair;

/**
 * Abstract implementation of GUIWindow which uses a JPanel as the main window
 * display component. The actual top window frame is provided by the
 * implementation class.
 * 
 * @param <B>
 *            Type of the windows context bean
 */
public abstract class AbstractRootPaneGUIWindow<B> extends AbstractGUIWindow<B> {

	private JPanel rootPanel;

	private JPanel windowPanel;

	/**
	 * Maps a name to the context that last built the tool bar and the tool bar component actually
	 * added to the root panel.
	 */
	private Map<String, Pair<ActionContext, JToolBar>> toolBars = new HashMap<String, Pair<ActionContext, JToolBar>>();

	/**
	 * The LinkedHashMap keeps ids in the order they were first installed, and that order is what
	 * the path list for the rebuilt menu bar receives.
	 */
	protected final Map<String, ActionBarContext> menuBarContextMap = new LinkedHashMap<String, ActionBarContext>(2);

	@Override
	protected void build() {
		this.rootPanel = new JPanel(new DockLayout());
		this.windowPanel = new JPanel();
		this.rootPanel.add(this.windowPanel, BorderLayout.CENTER);
	}

	public JPanel getRootPanel() {
		return this.rootPanel;
	}

	@Override
	public JPanel getWindowPanel() {
		return this.windowPanel;
	}

	@Override
	public void installMenuBar(final String id, final ActionBarContext menuBar) {
		ActionBarContext existing = this.menuBarContextMap.get(id);
		// The same context instance under the same id means nothing changed, so the rebuild is
		// skipped. A different context replaces the entry but keeps the id's original position in
		// the map.
		if (existing != null && existing.getActionContext() == menuBar.getActionContext()) {
			return;
		}
		this.menuBarContextMap.put(id, menuBar);
		installMenuBar();
	}

	@Override
	public void uninstallMenuBar(final String id) {
		// Unknown ids are ignored without a rebuild.
		if (this.menuBarContextMap.containsKey(id)) {
			this.menuBarContextMap.remove(id);
			installMenuBar();
		}
	}

	@Override
	public void installToolBar(final ToolBar toolBar, final ActionContext actionContext) {
		final String name = toolBar.getName();
		final Pair<ActionContext, JToolBar> pair = this.toolBars.get(name);
		JToolBar existingJToolBar = null;
		if (pair != null) {
			// The same context instance means the tool bar already shows its actions.
			if (actionContext == pair.getFirstValue()) {
				return;
			}
			existingJToolBar = pair.getSecondValue();
		}

		/*
		 * Create toolbar
		 */

		final ActionBarContext actionBarContext = new ActionBarContext(toolBar.getActionPathList(), actionContext);
		// The floatable flag reaches the action factory as a context property.
		actionBarContext.setProperty("floatable", toolBar.isFloatable());
		final JToolBar jtoolBar = getWindowDescriptor().getActionFactory().createToolBar(actionBarContext);
		jtoolBar.setName(name);

		/*
		 * Existing toolbar: do not redraw the entire layout
		 */

		if (existingJToolBar != null) {
			// The existing component stays in the layout and is recorded with the new context, so
			// the layout is not redone. The freshly built jtoolBar serves only as the source of
			// the copy.
			SwingUtils.copyToolbar(existingJToolBar, jtoolBar);
			this.toolBars.put(name, new Pair<>(actionContext, existingJToolBar));
		} else {

			/*
			 * New toolbar
			 */

			final Object constraint = toolBar.getPosition().getBorderConstraint();
			this.rootPanel.add(jtoolBar, constraint);
			this.toolBars.put(name, new Pair<>(actionContext, jtoolBar));
		}
	}

	@Override
	public void uninstallToolBar(final String id) {
		final Pair<ActionContext, JToolBar> pair = this.toolBars.get(id);
		if (pair != null) {
			this.toolBars.remove(id);
			final JToolBar existingToolBar = pair.getSecondValue();
			// A floated tool bar sits in its own window, found by comparing its ancestor with the
			// root panel's; that window is hidden before the tool bar is removed.
			final Window thisWindow = SwingUtilities.getWindowAncestor(this.rootPanel);
			final Window window = SwingUtilities.getWindowAncestor(existingToolBar);
			if (window != thisWindow) {
				window.setVisible(false);
			}
			// Remove from container
			this.rootPanel.remove(existingToolBar);
			this.rootPanel.repaint();
		}
	}

	/**
	 * Requires the window panel to be inside a root pane already, since Swing's getRootPane
	 * returns null otherwise.
	 */
	protected void installMenuBar() {
		final ActionContextPathList menuBarContext = new DefaultActionContextPathList(this.menuBarContextMap);
		final JMenuBar jmenuBar = getWindowDescriptor().getActionFactory().createMenuBar(menuBarContext);
		this.windowPanel.getRootPane().setJMenuBar(jmenuBar);
	}
}
