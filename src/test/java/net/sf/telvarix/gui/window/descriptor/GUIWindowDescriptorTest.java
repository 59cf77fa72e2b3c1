/*
 * Tests window descriptors end to end. A simple descriptor gives a frame with title, icon, menu,
 * tool bars, listeners, a size saved in preferences and exit on close. A tabbed descriptor shows
 * only visible view references. A layout descriptor wraps views at BorderLayout constraints and
 * opens a hidden one later. The events list records view and window lifecycle calls in order, and
 * the views map links each view id to its view; the descriptors and listeners made here fill both.
 */
package net.sf.telvarix.gui.window.descriptor;

import net.sf.telvarix.gui.TestSupport.Person;
import static net.sf.telvarix.gui.TestSupport.flushEdt;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.ExitAction;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.action.path.item.GUIActionPath;
import net.sf.telvarix.gui.action.path.list.DefaultActionPathList;
import net.sf.telvarix.gui.action.path.toolbar.ToolBar;
import net.sf.telvarix.gui.action.path.toolbar.ToolBarPosition;
import net.sf.telvarix.gui.service.icon.DefaultIconService;
import net.sf.telvarix.gui.service.icon.IconDefinition;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.GUIViewListener;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowListener;
import net.sf.telvarix.gui.window.support.FrameGUIWindow;

import org.junit.jupiter.api.Test;

class GUIWindowDescriptorTest {

	private final List<String> events = new ArrayList<>();

	private final Map<String, GUIView<?>> views = new HashMap<>();

	static DefaultIconService icons() {
		DefaultIconService icons = new DefaultIconService();
		String png = "icon.png";
		icons.getIconDefinitions().put("app", new IconDefinition("net/sf/telvarix/gui/window/", png, png, png, png, png));
		return icons;
	}

	/**
	 * View descriptor whose initState records the view in views and adds a listener that logs
	 * "view <id>" on init; close and show are ignored.
	 */
	FieldViewDescriptor<Person> view(String id, String title, String iconId) {
		FieldViewDescriptor<Person> d = new FieldViewDescriptor<Person>() {
			@Override
			public void initState(GUIView<Person> view) {
				views.put(view.getID(), view);
				view.addViewListener(new GUIViewListener<Person>() {
					public void onViewInit(GUIView<Person> v) {
						events.add("view " + v.getID());
					}

					public void onViewClosed(GUIView<Person> v) {
					}

					public void onViewShown(GUIView<Person> v) {
					}
				});
			}
		};
		d.setViewId(id);
		d.setTitleExpression(title);
		d.setIconId(iconId);
		return d;
	}

	static ViewReference<?, Object> ref(FieldViewDescriptor<Person> d, Object constraint, boolean visible) {
		ViewReference<Person, Object> r = new ViewReference<>();
		r.setViewDescriptor(d);
		r.setViewConstraint(constraint);
		r.setVisible(visible);
		return r;
	}

	/**
	 * List with one action path for an ExitAction; the path names the menu, and null is used for
	 * tool bars.
	 */
	static DefaultActionPathList paths(String path) {
		GUIActionPath p = new GUIActionPath(new ExitAction<Person>());
		p.setPath(path);
		DefaultActionPathList list = new DefaultActionPathList();
		list.setPaths(Arrays.<ActionPath> asList(p));
		return list;
	}

	static ToolBar toolBar(String name, ToolBarPosition position) {
		ToolBar t = new ToolBar();
		t.setName(name);
		t.setPosition(position);
		t.setActionPathList(paths(null));
		return t;
	}

	GUIWindowListener<Person> listener() {
		return new GUIWindowListener<Person>() {
			public void onWindowInit(GUIWindow<Person> w) {
				events.add("init " + w.getId());
			}

			public void onWindowClosed(GUIWindow<Person> w) {
				events.add("closed " + w.getId());
			}
		};
	}

	/**
	 * The frame is found as the window ancestor of the window panel.
	 */
	static JFrame frame(GUIWindow<?> w) {
		return (JFrame) SwingUtilities.getWindowAncestor(w.getWindowPanel());
	}

	@Test
	void simpleFrameWindow() throws Exception {
		TestApplication app = new TestApplication();
		SimpleGUIWindowDescriptor<Person> wd = new SimpleGUIWindowDescriptor<>();
		wd.setWindowId("edit");
		wd.setTitleExpression("Edit @{name}");
		wd.setIconId("app");
		wd.setIconService(icons());
		wd.setViewDescriptor(view("person", "", null));
		wd.setMenuBar(paths("File"));
		wd.setToolBars(Arrays.asList(toolBar("a", ToolBarPosition.TOP), toolBar("b", ToolBarPosition.TOP),
				toolBar("c", ToolBarPosition.LEFT)));
		wd.getSize().setWidth(300);
		wd.getSize().setHeight(200);
		wd.getSize().setSaveInPrefs(true);
		wd.setWindowListeners(Arrays.asList(listener()));
		Person ann = new Person("Ann");
		FrameGUIWindow<Person> w = onEdt(() -> (FrameGUIWindow<Person>) wd.createWindow(app, ann));
		JFrame f = frame(w);
		assertEquals("Edit Ann", f.getTitle());
		assertNotNull(f.getIconImage());
		JMenu file = f.getJMenuBar().getMenu(0);
		assertEquals("File", file.getText());
		assertEquals(1, file.getItemCount());
		assertSame(views.get("person").getViewComponent(), w.getWindowPanel().getComponent(0));
		// The view's init is logged before the window's init listener runs.
		assertEquals(Arrays.asList("view person", "init edit"), events);
		// The descriptor hands back the open window for the same application and model.
		assertSame(w, wd.getWindow(app, ann));
		onEdt(() -> {
			ann.setName("Bob");
			return null;
		});
		assertEquals("Edit Bob", f.getTitle());

		onEdt(() -> {
			w.display();
			return null;
		});
		assertTrue(f.isShowing());
		// The descriptor's 300x200 is applied when the window is displayed.
		assertEquals(new Dimension(300, 200), f.getSize());
		JPanel root = w.getRootPanel();
		// Lays the root out at 400x300 on the event thread and keys each child by its name, with
		// the window panel keyed as "center".
		Map<String, Rectangle> bounds = onEdt(() -> {
			root.setSize(400, 300);
			root.doLayout();
			Map<String, Rectangle> m = new HashMap<>();
			for (Component c : root.getComponents()) {
				m.put(c == w.getWindowPanel() ? "center" : c.getName(), c.getBounds());
			}
			return m;
		});
		Rectangle a = bounds.get("a"), b = bounds.get("b"), c = bounds.get("c");
		// Top bars a and b stack in list order at full width, c on the left fills the height below
		// them, and the center takes the rest. For example, with both top bars 25 high, top is 50,
		// c spans y 50 to 300, and the center starts at x = c.width with width 400 - c.width.
		int top = a.height + b.height;
		assertEquals(new Rectangle(0, 0, 400, a.height), a);
		assertEquals(new Rectangle(0, a.height, 400, b.height), b);
		assertEquals(new Rectangle(0, top, c.width, 300 - top), c);
		assertEquals(new Rectangle(c.width, top, 400 - c.width, 300 - top), bounds.get("center"));

		onEdt(() -> {
			f.setSize(350, 250);
			// The frame is resized before closing, and that size is what the next window gets. The
			// closing event closes the window, disposes the frame and counts one exit.
			f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertTrue(w.isClosed());
		assertFalse(f.isDisplayable());
		assertEquals(1, app.exits);
		// Index 2 follows "view person" and "init edit".
		assertEquals("closed edit", events.get(2));
		// A closed window is no longer returned for the same model.
		assertNull(wd.getWindow(app, ann));

		GUIWindow<Person> w2 = onEdt(() -> {
			GUIWindow<Person> n = wd.createWindow(app, ann);
			n.display();
			return n;
		});
		// The new window for Ann opens at the 350x250 saved when the first one closed.
		assertEquals(new Dimension(350, 250), frame(w2).getSize());
		// A different person gets a separate window, whose context is then used to install tool
		// bar "a" on w2.
		GUIWindow<Person> other = onEdt(() -> wd.createWindow(app, new Person("Cy")));
		onEdt(() -> {
			// Tool bar "a" is shown for the other window's context, then for w2's own again, so its
			// Exit button closes w2.
			w2.installToolBar(wd.getToolBars().get(0), other.getActionContext());
			w2.installToolBar(wd.getToolBars().get(0), w2.getActionContext());
			for (Component bar : ((FrameGUIWindow<Person>) w2).getRootPanel().getComponents()) {
				if ("a".equals(bar.getName())) {
					((AbstractButton) ((JToolBar) bar).getComponent(0)).doClick();
				}
			}
			other.close();
			return null;
		});
		assertTrue(w2.isClosed());
		assertEquals(2, app.exits);
	}

	@Test
	void tabbedAndLayoutWindows() throws Exception {
		TestApplication app = new TestApplication();
		TabbedGUIWindowDescriptor<Person> td = new TabbedGUIWindowDescriptor<>();
		td.setWindowId("tabs");
		td.setIconService(icons());
		td.setViewReferences(Arrays.asList(ref(view("main", "Main @{name}", null), null, true),
				ref(view("more", "More", "app"), null, true), ref(view("hidden", "Hidden", null), null, false)));
		td.setWindowListeners(Arrays.asList(listener()));
		GUIWindow<Person> tw = onEdt(() -> td.createWindow(app, new Person("Ann")));
		JTabbedPane tabs = (JTabbedPane) tw.getWindowPanel().getComponent(0);
		// The hidden reference adds no tab, so two remain. Titles come from the title expressions,
		// and only the view with an icon id gets an icon.
		assertEquals(2, tabs.getTabCount());
		assertEquals("Main Ann", tabs.getTitleAt(0));
		assertEquals("More", tabs.getTitleAt(1));
		assertNull(tabs.getIconAt(0));
		assertNotNull(tabs.getIconAt(1));
		assertSame(views.get("more").getViewComponent(), tabs.getComponentAt(1));
		assertEquals(Arrays.asList("view main", "view more", "init tabs"), events);

		events.clear();
		views.clear();
		LayoutGUIWindowDescriptor<Person> ld = new LayoutGUIWindowDescriptor<>();
		ld.setWindowId("layout");
		ld.init();
		FieldViewDescriptor<Person> south = view("south", "South", null);
		ld.setViewReferences(Arrays.asList(ref(view("north", "North @{name}", null), BorderLayout.NORTH, true),
				ref(view("center", "Center", null), BorderLayout.CENTER, true), ref(south, BorderLayout.SOUTH, false)));
		Person ann = new Person("Ann");
		GUIWindow<Person> lw = onEdt(() -> ld.createWindow(app, ann));
		JPanel panel = lw.getWindowPanel();
		BorderLayout layout = (BorderLayout) panel.getLayout();
		for (String id : new String[] { "north", "center" }) {
			JComponent vc = views.get(id).getViewComponent();
			Component placed = layout.getLayoutComponent(id.equals("north") ? BorderLayout.NORTH : BorderLayout.CENTER);
			// Each view is wrapped: the component placed at the constraint is the view component's
			// parent, not the view component itself.
			assertNotSame(vc, placed);
			assertSame(placed, vc.getParent());
		}
		// The hidden south view is not created along with the window.
		assertEquals(Arrays.asList("view north", "view center"), events);
		onEdt(() -> {
			lw.display();
			return null;
		});
		// openView creates and adds the hidden view; flushing the event queue lets layout run so
		// its wrapper gets a height.
		onEdt(() -> ld.openView(lw, south, ann));
		flushEdt();
		assertTrue(views.get("south").getViewComponent().getParent().getHeight() > 0);
		onEdt(() -> {
			tw.close();
			lw.close();
			return null;
		});
		// After the clear, events holds "view north", "view center", "view south", then "closed
		// tabs" at index 3; the layout window has no listeners, so it logs nothing itself.
		assertEquals("closed tabs", events.get(3));
	}
}
