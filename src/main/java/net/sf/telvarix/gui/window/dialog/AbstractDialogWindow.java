package net.sf.telvarix.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.action.path.item.GUIActionPath;
import net.sf.telvarix.gui.action.path.list.DefaultActionPathList;
import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.swing.JButtonBar;
import net.sf.telvarix.gui.window.support.AbstractRootPaneGUIWindow;
import net.sf.telvarix.gui.window.support.IWindow;
import net.sf.telvarix.gui.window.support.IWindowFactory;
import net.sf.telvarix.gui.window.support.WindowSize;
import net.sf.telvarix.util.collection.ListUtils;

/**
 * Abstract implementation of a dialog.
 *
 * <p>
 * A dialog is a top window capable of displaying a command panel.
 * </p>
 *
 *
 * @param <B>
 *            Bean
 */
public abstract class AbstractDialogWindow<B> extends AbstractRootPaneGUIWindow<B> {

	private final DialogActionsFactory dialogActionsFactory;

	private IWindow dialog;

	private JPanel dialogPanel;

	private JPanel commandPanel;

	private JButtonBar buttonBar;

	/**
	 * Stays null until setSize() runs; close() then skips saving the size.
	 */
	private WindowSize size;

	/**
	 * Filled by getActionBarContext(); getCloseAction() needs it set, so it must not run before
	 * onPostCreate().
	 */
	private Map<String, GUIAction> dialogActionMap;

	/**
	 * Default constructor
	 *
	 * @param dialogActionsFactory
	 *            Factory for the dialog actions
	 */
	public AbstractDialogWindow(DialogActionsFactory dialogActionsFactory) {
		super();
		this.dialogActionsFactory = dialogActionsFactory;
	}

	/**
	 * Adds a {@link WindowListener}
	 *
	 * @param listener
	 *            A {@link WindowListener}
	 */
	protected void addWindowListener(WindowListener listener) {
		// The dialog exists only after build(); calling this earlier throws a
		// NullPointerException.
		dialog.addWindowListener(listener);
	}

	/**
	 * Builds the dialog
	 */
	@Override
	protected void build() {
		super.build();
		IWindowFactory iwindowFactory = getIwindowFactory();
		boolean modal = isModal();
		// Until this runs, display() throws IllegalStateException.
		this.dialog = iwindowFactory.createIWindow(getActionContext(), modal);
		// Building the dialog window and panel
		Container contentPane = dialog.getContentPane();
		contentPane.setLayout(new BorderLayout());
		dialogPanel = new JPanel(new BorderLayout());
		contentPane.add(dialogPanel, BorderLayout.CENTER);
		dialogPanel.add(getRootPanel(), BorderLayout.CENTER);
		commandPanel = new JPanel(new BorderLayout());
		commandPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		// The command panel stays empty here; onPostCreate() adds the button bar or hides the
		// panel.
		dialogPanel.add(commandPanel, BorderLayout.PAGE_END);

	}

	/**
	 * The size must be read before dispose(), while the window is still live. Keys are
	 * "<id>.size.width" and "<id>.size.height", e.g. "login.size.width" for id "login".
	 */
	@Override
	public void close() {

		// Size preservation
		if ((size != null) && size.isSaveInPrefs()) {

			// Getting the size
			int width = this.dialog.getWidth();
			int height = this.dialog.getHeight();

			// Storing the size
			String prefKey = getId() + ".size"; //$NON-NLS-1$
			GUIPreferences preferences = getApplication().getPreferences();
			preferences.setInt(prefKey + ".width", width); //$NON-NLS-1$
			preferences.setInt(prefKey + ".height", height); //$NON-NLS-1$
			preferences.save();

		}

		// Closes the dialog

		this.dialog.dispose();

		// Closing the window

		super.close();
	}

	@Override
	public void display() {
		if (this.dialog == null)
			throw new IllegalStateException("The dialog has not been created."); //$NON-NLS-1$
		WindowListener openedAdapter = new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				// Check additional processing
				getWindowDescriptor().onOpenedWindow(AbstractDialogWindow.this);
			}
		};
		this.dialog.addWindowListener(openedAdapter);

		// Size setup
		setSize(getWindowDescriptor().getSize());

		// Display the dialog
		this.dialog.show();
	}

	/**
	 * Returns the context to use for building the list of buttons in the dialog
	 *
	 * @return Context for the button list
	 */
	protected ActionBarContext getActionBarContext() {

		List<GUIAction> dialogActionList = dialogActionsFactory.getDialogActions();

		// Indexed by the "id" property, so getCloseAction() can find the Cancel action by
		// DialogAction.CANCEL.
		this.dialogActionMap = ListUtils.indexMap(dialogActionList, "id");

		DefaultActionPathList actionPaths = new DefaultActionPathList();
		List<ActionPath> paths = new ArrayList<ActionPath>();
		for (GUIAction dialogAction : dialogActionList) {
			// List order becomes the button order in the bar.
			paths.add(new GUIActionPath(dialogAction));
		}
		actionPaths.setPaths(paths);
		return new ActionBarContext(actionPaths, getActionContext());
	}

	/**
	 * Returns a dialog button
	 *
	 * @param name
	 *            Name of the button
	 * @return A {@link JButton}
	 */
	protected JButton getButton(String name) {
		// Null before onPostCreate(), and also when the dialog has no actions, since no bar is
		// created then.
		if (this.buttonBar != null) {
			return this.buttonBar.getButton(name);
		} else {
			return null;
		}
	}

	/**
	 * Returns how to close the dialog.
	 *
	 * @return An {@link GUIAction}.
	 */
	protected GUIAction getCloseAction() {
		// A Cancel action takes over window closing, so the title-bar close button behaves like
		// pressing Cancel.
		GUIAction cancelAction = this.dialogActionMap.get(DialogAction.CANCEL);
		if (cancelAction != null)
			return cancelAction;
		// May return null; closing the window then runs no action.
		return getWindowDescriptor().getCloseAction();
	}

	/**
	 * Returns the specific window factory to use
	 *
	 * @return A {@link IWindowFactory}
	 */
	protected abstract IWindowFactory getIwindowFactory();

	/**
	 * Returns the modal state of the dialog.
	 *
	 * @return <code>true</code> if the dialog window is modal, <code>false</code> otherwise
	 */
	protected abstract boolean isModal();

	@Override
	public void onPostCreate() {
		super.onPostCreate();
		ActionBarContext actionBarContext = getActionBarContext();
		// With no actions the panel is hidden and no windowClosing handler is installed.
		if (actionBarContext.isEmpty()) {
			this.commandPanel.setVisible(false);
		} else {
			this.buttonBar = getWindowDescriptor().getActionFactory().createButtonBar(actionBarContext);
			this.commandPanel.add(this.buttonBar, BorderLayout.CENTER);
			// Adds a window listener (to catch window closing)
			this.dialog.addWindowListener(new WindowAdapter() {

				/*
				 * (non-Javadoc)
				 *
				 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
				 */
				@Override
				public void windowClosing(WindowEvent e) {

					// Executes the close action

					GUIAction action = getCloseAction();
					// A null close action means the windowClosing event triggers nothing from this
					// handler.
					if (action != null) {
						action.execute(getActionContext());
					}

				}
			});
		}
	}

	/**
	 * Sets the button that should be used for triggering with the <Enter> key
	 *
	 * @param button
	 *            Default button
	 */
	protected void setDefaultButton(JButton button) {
		this.dialog.setDefaultButton(button);
	}

	/**
	 * Sets the dialog size
	 *
	 * @param size
	 *            Size
	 */
	protected void setSize(WindowSize size) {

		this.dialog.getContentPane().doLayout();
		this.size = size;
		int width = size.getWidth();
		int height = size.getHeight();
		boolean pack = size.isPack();
		// The configured size and location are applied first, so the dialog has a size even if no
		// value is stored.
		this.dialog.setSize(width, height);
		this.dialog.setLocation();
		if (size.isSaveInPrefs()) {
			String prefKey = getId() + ".size"; //$NON-NLS-1$
			GUIPreferences preferences = getApplication().getPreferences();
			// Values saved by close() override the configured size; the configured values remain
			// the defaults when nothing is stored.
			width = preferences.getInt(prefKey + ".width", width); //$NON-NLS-1$
			height = preferences.getInt(prefKey + ".height", height); //$NON-NLS-1$
		}
		// Pack takes precedence over sizes
		if (pack) {
			this.dialog.pack();
		} else {
			// Only reached without pack; any stored size is applied here.
			this.dialog.setSize(width, height);
		}
		// Positioned again because the final size may differ from the one applied above.
		this.dialog.setLocation();

	}

	@Override
	public void setWindowIcon(Icon icon) {
		this.dialog.setIcon(icon);
	}

	@Override
	public void setWindowTitle(String value) {
		this.dialog.setTitle(value);
	}

}
