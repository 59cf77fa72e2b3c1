/*
 * Builds windows, menu bars, toolbars, button bars and popup menus from action path lists, and
 * checks their structure, mnemonics, and how visibility and enabled state follow a bean property.
 * It also checks that clicking an entry runs the action with the window's or bar's action context.
 * Data publishes changes of its on flag, and Act records every context it runs in. Act.when
 * attaches a condition on that flag, so flipping Data.on is how each test moves entries between
 * states. Every window is closed in a finally block on the Swing thread.
 */
package net.sf.telvarix.gui.action.swing;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.AbstractTextAction;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.ActionBarContext;
import net.sf.telvarix.gui.action.path.item.AbstractActionPath;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.action.path.item.GUIActionPath;
import net.sf.telvarix.gui.action.path.list.DefaultActionPathList;
import net.sf.telvarix.gui.display.ConditionalDisplayStateHandler;
import net.sf.telvarix.gui.display.ConditionalOperator;
import net.sf.telvarix.gui.display.DisplayState;
import net.sf.telvarix.gui.swing.JButtonBar;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class DefaultActionFactoryTest {

	/**
	 * setOn publishes the old and new value under "on", which is what display state handlers bound
	 * to that path react to.
	 */
	public static class Data extends Bean {
		private static final long serialVersionUID = 1L;
		private boolean on;

		public boolean isOn() {
			return this.on;
		}

		public void setOn(boolean on) {
			boolean old = this.on;
			this.on = on;
			notify("on", old, on);
		}
	}

	/**
	 * The id doubles as the label, so the entries read "open", "cut" and so on; runs keeps each
	 * context the action ran with, in order.
	 */
	static class Act extends AbstractTextAction {
		final List<ActionContext> runs = new ArrayList<>();

		Act(String id) {
			super(id, id, false);
		}

		/**
		 * The entry is visible and enabled while on is true, and takes the given state while it is
		 * false.
		 */
		Act when(DisplayState ifFalse) {
			ConditionalDisplayStateHandler handler = new ConditionalDisplayStateHandler();
			handler.setPropertyPath("on");
			handler.setOperator(ConditionalOperator.BOOLEAN_TRUE);
			handler.setIfFalseState(ifFalse);
			setDisplayStateHandler(handler);
			return this;
		}

		@Override
		protected void doExecute(ActionContext context) {
			this.runs.add(context);
		}

		@Override
		protected String getShortcut() {
			return null;
		}
	}

	/**
	 * The menu string nests with "/" and marks a mnemonic with "&"; for example "&File/Recent"
	 * puts the entry in a Recent submenu of File, whose mnemonic is F. A null menu puts the entry
	 * at the top level of a bar or popup.
	 */
	static ActionPath path(Act action, String menu) {
		GUIActionPath path = new GUIActionPath(action);
		path.setPath(menu);
		return path;
	}

	/**
	 * A path that only adds a separator to whatever builder installs it.
	 */
	static ActionPath separator() {
		return new AbstractActionPath() {
			@Override
			public void install(MenuBuilder menuBuilder, ActionFactory actionFactory, ActionContext actionContext) {
				menuBuilder.addSeparator();
			}
		};
	}

	static DefaultActionPathList paths(ActionPath... paths) {
		DefaultActionPathList list = new DefaultActionPathList();
		list.setPaths(Arrays.asList(paths));
		return list;
	}

	/**
	 * Each window gets its own TestApplication and is created on the Swing thread; a null menu bar
	 * list is passed straight to the descriptor.
	 */
	static GUIWindow<Data> window(Data data, DefaultActionPathList menuBar) throws Exception {
		FieldViewDescriptor<Data> view = new FieldViewDescriptor<>();
		view.setViewId("v");
		SimpleGUIWindowDescriptor<Data> descriptor = new SimpleGUIWindowDescriptor<>();
		descriptor.setWindowId("w");
		descriptor.setViewDescriptor(view);
		descriptor.setMenuBar(menuBar);
		return onEdt(() -> descriptor.createWindow(new TestApplication(), data));
	}

	@Test
	public void menuBarOfAWindowSharesMenusAndFollowsDisplayState() throws Exception {
		Data data = new Data();
		Act open = new Act("open"), recent = new Act("recent"), cut = new Act("cut").when(DisplayState.HIDDEN),
				copy = new Act("copy").when(DisplayState.DISABLED);
		// The paths interleave File and Edit, yet the test expects two top-level menus, which
		// shows that entries naming the same menu are merged in path order.
		GUIWindow<Data> window = window(data, paths(path(open, "&File"), path(cut, "&Edit"),
				path(recent, "&File/Recent"), path(copy, "&Edit")));
		try {
			JMenuBar bar = window.getWindowPanel().getRootPane().getJMenuBar();
			assertEquals(2, bar.getMenuCount());
			JMenu file = bar.getMenu(0), edit = bar.getMenu(1);
			assertEquals("File", file.getText());
			assertEquals(KeyEvent.VK_F, file.getMnemonic());
			assertEquals("Edit", edit.getText());
			assertEquals("open", file.getItem(0).getText());
			JMenu sub = (JMenu) file.getItem(1);
			assertEquals("Recent", sub.getText());
			assertEquals("recent", sub.getItem(0).getText());
			// Data.on starts false, so cut is hidden, while copy stays visible but disabled.
			assertFalse(edit.getItem(0).isVisible());
			assertTrue(edit.getItem(1).isVisible());
			assertFalse(edit.getItem(1).isEnabled());
			// The flag is flipped on the Swing thread, where the menu items pick up the new state.
			onEdt(() -> {
				data.setOn(true);
				return null;
			});
			assertTrue(edit.getItem(0).isVisible());
			assertTrue(edit.getItem(0).isEnabled());
			assertTrue(edit.getItem(1).isEnabled());
			onEdt(() -> {
				file.getItem(0).doClick();
				return null;
			});
			assertEquals(Arrays.asList(window.getActionContext()), open.runs);
		} finally {
			onEdt(() -> {
				window.close();
				return null;
			});
		}
	}

	@Test
	public void barsAndPopupRunTheirActionsInTheBarContext() throws Exception {
		Data data = new Data();
		GUIWindow<Data> window = window(data, null);
		ActionContext context = window.getActionContext();
		Act a = new Act("a"), b = new Act("b"), c = new Act("c").when(DisplayState.HIDDEN);
		try {
			onEdt(() -> {
				// Both bars below are created from this one context, so they share the same
				// actions and the same data.
				ActionBarContext bars = new ActionBarContext(paths(path(a, null), path(c, null)), context);
				JToolBar toolBar = DefaultActionFactory.INSTANCE.createToolBar(bars);
				assertTrue(toolBar.isFloatable());
				assertEquals(2, toolBar.getComponentCount());
				// A hidden action still takes a toolbar slot; only its visibility changes.
				assertFalse(toolBar.getComponent(1).isVisible());
				// The floatable property is read when a toolbar is created, so only the new
				// toolbar is affected.
				bars.setProperty("floatable", Boolean.FALSE);
				assertFalse(DefaultActionFactory.INSTANCE.createToolBar(bars).isFloatable());

				JButtonBar buttonBar = DefaultActionFactory.INSTANCE.createButtonBar(bars);
				// b is not in this list, so the button bar has no button for it.
				assertNull(buttonBar.getButton("b"));
				assertFalse(buttonBar.getButton("c").isVisible());
				buttonBar.getButton("a").doClick();
				assertEquals(Arrays.asList(context), a.runs);
				// Both bars created earlier show the hidden entry again once the flag becomes
				// true.
				data.setOn(true);
				assertTrue(buttonBar.getButton("c").isVisible());
				assertTrue(toolBar.getComponent(1).isVisible());

				// a sits at the top level, while b and c share the "Sub" submenu, giving two popup
				// components; the hidden c still counts as a submenu item.
				JPopupMenu popup = DefaultActionFactory.INSTANCE.createPopupMenu(
						new ActionBarContext(paths(path(a, null), path(b, "Sub"), path(c, "Sub")), context));
				assertEquals(2, popup.getComponentCount());
				JMenu sub = (JMenu) popup.getComponent(1);
				assertEquals(2, sub.getItemCount());
				sub.getItem(0).doClick();
				assertEquals(Arrays.asList(context), b.runs);
				return null;
			});
		} finally {
			onEdt(() -> {
				window.close();
				return null;
			});
		}
	}

	@Test
	public void separatorsShowBetweenEntriesOfEveryBar() throws Exception {
		GUIWindow<Data> window = window(new Data(), null);
		try {
			onEdt(() -> {
				// Five paths with a leading and a doubled separator yield three components (one,
				// separator, two), in both kinds of bar.
				ActionBarContext bars = new ActionBarContext(paths(separator(), path(new Act("one"), null), separator(),
						separator(), path(new Act("two"), null)), window.getActionContext());
				JToolBar toolBar = DefaultActionFactory.INSTANCE.createToolBar(bars);
				assertEquals(3, toolBar.getComponentCount());
				assertTrue(toolBar.getComponent(1) instanceof JToolBar.Separator);
				JButtonBar buttonBar = DefaultActionFactory.INSTANCE.createButtonBar(bars);
				assertEquals(3, buttonBar.getComponentCount());
				assertTrue(buttonBar.getComponent(1) instanceof JToolBar.Separator);
				return null;
			});
		} finally {
			onEdt(() -> {
				window.close();
				return null;
			});
		}
	}

}
