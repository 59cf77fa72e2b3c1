/*
 * Shows a window's views as tabs of a single tabbed pane. arrange calls arrangeWindow before
 * arrangeViews, so the pane is built, centred in the window panel and stored as a window property
 * first. Each later arrangeViewInWindow call reads that property back and adds the decorated view
 * as a tab, with the view's title and an optional small icon.
 */
package net.sf.telvarix.gui.window.descriptor;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.support.GUIViewUtils;
import net.sf.telvarix.gui.window.GUIWindow;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

/**
 * Views are added to a tabbed pane.
 * 
 * @param <B> Content bean type
 */
public class TabbedGUIWindowDescriptor<B> extends AbstractCompositeGUIWindowDescriptor<B, Object> {

	@Override
	protected <V> void arrangeViewInWindow(GUIWindow<B> window, GUIView<V> view, JComponent viewDecoratedComponent,
			Object constraint) {
		// The pane is reachable only through the property stored by arrangeWindow, so a window not
		// arranged here fails the check below.
		JTabbedPane tabbedPane = (JTabbedPane) window.getProperty(TabbedGUIWindowDescriptor.class);
		Validate.notNull(tabbedPane, "No tabbed pane is associated with the window");

		// Tab title
		String title = GUIViewUtils.getTitle(view);
		// Tab icon (optional)
		Icon icon = null;
		String iconId = view.getViewDescriptor().getIconId();
		// A null or blank icon ID leaves the tab without an icon.
		if (StringUtils.isNotBlank(iconId)) {
			icon = getIconService().getIcon(iconId, IconSize.SMALL);
		}

		// Add tab
		tabbedPane.addTab(title, icon, viewDecoratedComponent);
	}

	@Override
	protected void arrangeWindow(GUIWindow<B> window) {
		// Get the window panel
		JPanel windowPanel = window.getWindowPanel();

		// Rearrange the window for the tabbed pane
		windowPanel.setLayout(new BorderLayout());
		JTabbedPane tabbedPane = new JTabbedPane();
		windowPanel.add(tabbedPane, BorderLayout.CENTER);
		// This class literal is the key arrangeViewInWindow uses to read the pane back.
		window.setProperty(TabbedGUIWindowDescriptor.class, tabbedPane);
	}
}
