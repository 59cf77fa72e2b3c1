package net.sf.telvarix.gui.window.descriptor;

import javax.annotation.PostConstruct;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.telvarix.gui.layout.LayoutManagerService;
import net.sf.telvarix.gui.layout.LayoutService;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.decorator.DefaultGUIViewDecorator;
import net.sf.telvarix.gui.window.GUIWindow;

/**
 * Use a {@link LayoutService} to arrange views within the windows.
 * 
 * @param <B> Content bean type
 */
public class LayoutGUIWindowDescriptor<B> extends AbstractCompositeGUIWindowDescriptor<B, Object> {

	private LayoutService layoutService = new LayoutManagerService();

	/**
	 * This runs after property injection, so a configured decorator is kept and only a missing one
	 * gets the default.
	 */
	@PostConstruct
	public void init() {
		// Default decorator
		if (getViewDecorator() == null) {
			setViewDecorator(new DefaultGUIViewDecorator());
		}
	}

	@Override
	protected void arrangeWindow(GUIWindow<B> window) {
		JPanel windowPanel = window.getWindowPanel();
		// The layout service prepares the panel before any view is added to it through add().
		layoutService.init(windowPanel);
	}

	@Override
	protected <V> void arrangeViewInWindow(GUIWindow<B> window, GUIView<V> view, JComponent viewDecoratedComponent,
			Object constraint) {
		JPanel windowPanel = window.getWindowPanel();
		// The reference's constraint is passed to the layout service unchanged.
		layoutService.add(windowPanel, viewDecoratedComponent, constraint);
	}

	/**
	 * Get layoutService.
	 * 
	 * @return the layoutService
	 */
	public LayoutService getLayoutService() {
		return layoutService;
	}

	/**
	 * Set layoutService.
	 * 
	 * @param layoutService
	 *            the layoutService to set
	 */
	public void setLayoutService(LayoutService layoutService) {
		this.layoutService = layoutService;
	}

}
