package net.sf.telvarix.gui.window.descriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;

import net.sf.telvarix.gui.action.ExitAction;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.list.ActionPathList;
import net.sf.telvarix.gui.action.path.toolbar.ToolBar;
import net.sf.telvarix.gui.action.swing.ActionFactory;
import net.sf.telvarix.gui.action.swing.DefaultActionFactory;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.service.IconService;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.service.icon.DefaultIconService;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.decorator.DecorationStyle;
import net.sf.telvarix.gui.view.decorator.GUIViewDecorator;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowFactory;
import net.sf.telvarix.gui.window.GUIWindowListener;
import net.sf.telvarix.gui.window.support.FrameWindowFactory;
import net.sf.telvarix.gui.window.support.WindowSize;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Basic properties for a window descriptor.
 * 
 * @param <B> Content bean type
 */
public abstract class AbstractGUIWindowDescriptor<B> implements GUIWindowDescriptor<B>, BeanNameAware {

	private static final Logger log = LoggerFactory.getLogger(AbstractGUIWindowDescriptor.class);

	private String windowId;

	private String titleExpression = "";

	private String iconId;

	private IconService iconService = new DefaultIconService();

	private ActionFactory actionFactory = DefaultActionFactory.INSTANCE;

	private WindowSize size = new WindowSize();

	private GUIAction closeAction = new ExitAction<>();

	private GUIWindowFactory windowFactory = new FrameWindowFactory();

	private List<ToolBar> toolBars = new ArrayList<>(0);

	private ActionPathList menuBar;

	/**
	 * Listeners are only held here and handed out through getWindowListeners.
	 */
	private List<GUIWindowListener<B>> windowListeners = new ArrayList<>();

	/**
	 * Opened windows. The map key is the window ID and the value the opened
	 * window.
	 */
	private Map<String, GUIWindow<B>> windows = new HashMap<>(1);

	@Override
	public void activateView(GUIWindow<B> window, GUIView<?> view) {
		log.debug(String.format("Activate view %s", view.getID()));
	}

	/**
	 * Main window arrangement function.
	 * 
	 * @param window
	 *            Window to arrange
	 */
	protected void arrange(final GUIWindow<B> window) {
		// Arrange window
		arrangeWindow(window);

		// Define the title expression
		final GUIExpression titleGUIExpression = new GUIExpression(window.getActionContext().getSubscriberValidator(),
				window.getWindowData(), titleExpression);
		// A title that depends on the window data is re-applied on each change notification. A
		// constant title is set only once, below.
		if (titleGUIExpression.isVariable()) {
			titleGUIExpression.subscribe(window.getActionContext().getSubscriberValidator(), new Runnable() {
				@Override
				public void run() {
					window.setWindowTitle(titleGUIExpression.getValue());
				}
			});
		}

		// Set the window title
		window.setWindowTitle(titleGUIExpression.getValue());

		// Set the icon if any
		if (StringUtils.isNotBlank(iconId)) {
			// The window icon uses the medium size. A blank iconId leaves the window's own icon
			// untouched.
			Icon icon = iconService.getIcon(iconId, IconSize.MEDIUM);
			window.setWindowIcon(icon);
		}

		// Arrange action bars
		arrangeActionBars(window);

		// Arrange the views
		arrangeViews(window);

		// Notify of the creation of the window
		window.onPostCreate();
	}

	/**
	 * Arrange the action bars (menu and tool bars).
	 * 
	 * @param window
	 *            Window to arrange
	 */
	protected void arrangeActionBars(GUIWindow<B> window) {
		// Menu Bar
		if (menuBar != null) {
			// The menu bar is installed with a null menu bar ID, so each window gets at most this
			// one described menu bar.
			window.installMenuBar(null, new ActionBarContext(menuBar, window.getActionContext()));
		}

		// Tool Bars
		if (toolBars != null && !toolBars.isEmpty()) {
			for (ToolBar toolBar : toolBars) {
				// All tool bars share the window's action context.
				window.installToolBar(toolBar, window.getActionContext());
			}
		}
	}

	/**
	 * Arrange views.
	 */
	protected abstract void arrangeViews(GUIWindow<B> window);

	/**
	 * Function in charge of arranging content within the window.
	 * 
	 * @param window
	 *            Window
	 */
	protected abstract void arrangeWindow(GUIWindow<B> window);

	@Override
	public GUIWindow<B> createWindow(GUIApplication application, B windowData) {
		// The window is built before it is arranged, so its panel, data and action context exist
		// when arrange uses them.
		GUIWindow<B> window = windowFactory.createWindow();
		window.build(application, this, windowData);
		// arrange runs in a fixed order: arrangeWindow prepares the panel, then the title, icon,
		// action bars and views follow, and onPostCreate comes last. Subclasses rely on
		// arrangeWindow running before arrangeViews adds anything.
		arrange(window);

		// Register the window
		String windowId = getWindowId(windowData);
		log.info("Registering window " + windowId);
		// The window is registered only after arrange returns normally. If arrange throws, nothing
		// is stored.
		windows.put(windowId, window);

		return window;
	}

	/**
	 * Get actionFactory.
	 * 
	 * @return the actionFactory
	 */
	@Override
	public ActionFactory getActionFactory() {
		return actionFactory;
	}

	/**
	 * Get closeAction.
	 * 
	 * @return the closeAction
	 */
	@Override
	public GUIAction getCloseAction() {
		return closeAction;
	}

	/**
	 * Get iconId.
	 * 
	 * @return the iconId
	 */
	public String getIconId() {
		return iconId;
	}

	/**
	 * Get iconService.
	 * 
	 * @return the iconService
	 */
	public IconService getIconService() {
		return iconService;
	}

	/**
	 * Get menuBar.
	 * 
	 * @return the menuBar
	 */
	public ActionPathList getMenuBar() {
		return menuBar;
	}

	/**
	 * Get size.
	 * 
	 * @return the size
	 */
	@Override
	public WindowSize getSize() {
		return size;
	}

	/**
	 * Get titleExpression.
	 * 
	 * @return the titleExpression
	 */
	public String getTitleExpression() {
		return titleExpression;
	}

	/**
	 * Get toolBars.
	 * 
	 * @return the toolBars
	 */
	public List<ToolBar> getToolBars() {
		return toolBars;
	}

	@Override
	public GUIWindow<B> getWindow(GUIApplication application, B windowData) {
		String windowId = getWindowId(windowData);
		// This uses the same evaluated ID as registration and returns null when no open window
		// matches. The application argument is not used.
		return windows.get(windowId);
	}

	/**
	 * Get windowId.
	 * 
	 * @return the windowId
	 */
	public String getWindowId() {
		return windowId;
	}

	@Override
	public String getWindowId(B windowData) {
		// The window ID is evaluated as an expression against the window data
		return new GUIExpression(null, windowData, windowId).getValue();
	}

	/**
	 * Get windowListeners.
	 * 
	 * @return the windowListeners
	 */
	@Override
	public List<GUIWindowListener<B>> getWindowListeners() {
		return windowListeners;
	}

	@Override
	public void hideView(GUIWindow<B> window, GUIView<?> view) {
		log.debug(String.format("Hidding view %s", view.getID()));
	}

	/**
	 * Initialize the view component.
	 * 
	 * @param window
	 *            Window to initialize
	 * @param view
	 *            View
	 * @param additionalViewDecorator
	 *            Additional view decorator (for window specitin decoration, etc.)
	 * @param decorationStyle
	 *            Decoration style for the view
	 * @param <V>
	 *            View content data type
	 * @return View component fully decorated
	 */
	protected <V> JComponent initViewComponent(GUIWindow<B> window, GUIView<V> view,
			GUIViewDecorator additionalViewDecorator, DecorationStyle decorationStyle) {
		JComponent viewComponent = view.getViewComponent();

		// Decorate the view if needed
		// 1) The specific decorator
		GUIViewDecorator specificDecorator = view.getViewDescriptor().getViewDecorator();
		// The descriptor-specific decorator wraps the raw component first, and the additional
		// decorator then wraps that result. Swapping them changes which decoration is outermost.
		if (specificDecorator != null) {
			viewComponent = specificDecorator.decorate(view, viewComponent, decorationStyle);
		}

		// 2) Any additional decorator
		if (additionalViewDecorator != null) {
			viewComponent = additionalViewDecorator.decorate(view, viewComponent, decorationStyle);
		}

		// Init the view state
		view.getViewDescriptor().initState(view);

		// initState has already run at this point, after decoration and before the caller places
		// the component.
		return viewComponent;
	}

	@Override
	public void onCloseWindow(GUIWindow<B> window) {
		String windowId = window.getId();
		log.info("Unregistering window " + windowId);
		// Removal uses the window's own ID. It only clears the entry if that ID equals the one
		// computed from the data at registration.
		windows.remove(windowId);
	}

	@Override
	public void onClosingWindow(GUIWindow<B> window) {
	}

	@Override
	public void onOpenedWindow(GUIWindow<B> window) {
	}

	/**
	 * Set actionFactory.
	 * 
	 * @param actionFactory
	 *            the actionFactory to set
	 */
	@Autowired(required = false)
	public void setActionFactory(ActionFactory actionFactory) {
		// Spring calls this only when an ActionFactory bean exists, so otherwise the
		// DefaultActionFactory default is kept. The same applies to setIconService.
		this.actionFactory = actionFactory;
	}

	// ===========================================
	// ID management
	// ===========================================

	@Override
	public void setBeanName(String name) {
		// An explicitly set windowId takes precedence, and the bean name is only a fallback.
		// Spring calls setBeanName after it has populated the properties.
		if (windowId == null) {
			windowId = name;
		}
	}

	// ===========================================
	// Close action
	// ===========================================

	/**
	 * Set closeAction.
	 * 
	 * @param closeAction
	 *            the closeAction to set
	 */
	public void setCloseAction(GUIAction closeAction) {
		this.closeAction = closeAction;
	}

	/**
	 * Set iconId.
	 * 
	 * @param iconId
	 *            the iconId to set
	 */
	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	/**
	 * Set iconService.
	 * 
	 * @param iconService
	 *            the iconService to set
	 */
	@Autowired(required = false)
	public void setIconService(IconService iconService) {
		this.iconService = iconService;
	}

	/**
	 * Set menuBar.
	 * 
	 * @param menuBar
	 *            the menuBar to set
	 */
	public void setMenuBar(ActionPathList menuBar) {
		this.menuBar = menuBar;
	}

	/**
	 * Set size.
	 * 
	 * @param size
	 *            the size to set
	 */
	public void setSize(WindowSize size) {
		this.size = size;
	}

	/**
	 * Set titleExpression.
	 * 
	 * @param titleExpression
	 *            the titleExpression to set
	 */
	public void setTitleExpression(String titleExpression) {
		this.titleExpression = titleExpression;
	}

	/**
	 * Set toolBars.
	 * 
	 * @param toolBars
	 *            the toolBars to set
	 */
	public void setToolBars(List<ToolBar> toolBars) {
		this.toolBars = toolBars;
	}

	/**
	 * Set windowFactory.
	 * 
	 * @param windowFactory
	 *            the windowFactory to set
	 */
	public void setWindowFactory(GUIWindowFactory windowFactory) {
		this.windowFactory = windowFactory;
	}

	/**
	 * Set windowId.
	 * 
	 * @param id
	 *            the windowId to set
	 */
	public void setWindowId(String id) {
		windowId = id;
	}

	/**
	 * Set windowListeners.
	 * 
	 * @param windowListeners
	 *            the windowListeners to set
	 */
	public void setWindowListeners(List<GUIWindowListener<B>> windowListeners) {
		this.windowListeners = windowListeners;
	}

}
