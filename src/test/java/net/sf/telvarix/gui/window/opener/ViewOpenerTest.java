/*
 * Tests view openers against a tabbed main window. WindowOpener reuses the open window whose id,
 * built from the model, matches, and otherwise creates a new one. InnerViewOpener opens or reuses
 * a view that is listed but hidden in the window of the action context. The action delegate runs
 * on every open and records the name and whether the window or view already existed.
 */
package net.sf.telvarix.gui.window.opener;

import net.sf.telvarix.gui.TestSupport.Person;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTabbedPane;

import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;
import net.sf.telvarix.gui.window.descriptor.TabbedGUIWindowDescriptor;
import net.sf.telvarix.gui.window.descriptor.ViewReference;

import org.junit.jupiter.api.Test;

class ViewOpenerTest {

	private final List<String> calls = new ArrayList<>();

	static FieldViewDescriptor<Person> view(String id) {
		FieldViewDescriptor<Person> d = new FieldViewDescriptor<>();
		d.setViewId(id);
		d.setTitleExpression(id);
		return d;
	}

	static ViewReference<?, Object> ref(FieldViewDescriptor<Person> d, boolean visible) {
		ViewReference<Person, Object> r = new ViewReference<>();
		r.setViewDescriptor(d);
		r.setVisible(visible);
		return r;
	}

	/**
	 * Tabbed main window showing "home", with the given item listed but hidden.
	 */
	GUIWindow<Person> main(TestApplication app, FieldViewDescriptor<Person> item) throws Exception {
		TabbedGUIWindowDescriptor<Person> td = new TabbedGUIWindowDescriptor<>();
		td.setWindowId("main");
		td.setViewReferences(Arrays.asList(ref(view("home"), true), ref(item, false)));
		return onEdt(() -> td.createWindow(app, new Person("Team")));
	}

	<V> ActionContext open(AbstractViewOpener<V> opener, ActionContext context, V model) throws Exception {
		return onEdt(() -> opener.openView(context, model));
	}

	@Test
	void windowOpenerBringsBackTheWindowOfTheSameData() throws Exception {
		TestApplication app = new TestApplication();
		ActionContext mainContext = main(app, view("x")).getActionContext();
		SimpleGUIWindowDescriptor<Person> wd = new SimpleGUIWindowDescriptor<>();
		// The id expression gives one window per name, for example "person-Ann".
		wd.setWindowId("person-@{name}");
		wd.setViewDescriptor(view("p"));
		WindowOpener<Person> opener = new WindowOpener<>();
		opener.setWindowDescriptor(wd);
		// Records the name and whether a window already existed for the model when the delegate
		// ran, so the first open of Ann gives "Annfalse".
		opener.setActionDelegate((c, m) -> calls.add(m.getName() + (wd.getWindow(app, m) != null)));
		Person ann = new Person("Ann");
		GUIWindow<Person> w = open(opener, mainContext, ann).getWindow();
		assertEquals("person-Ann", w.getId());
		assertTrue(w.getWindowPanel().isShowing());
		// Opening Ann again returns the same window, and the delegate logs "Anntrue".
		assertSame(w, open(opener, mainContext, ann).getWindow());
		GUIWindow<Person> bob = open(opener, mainContext, new Person("Bob")).getWindow();
		assertNotSame(w, bob);
		onEdt(() -> {
			w.close();
			return null;
		});
		// After the close, a new window is created and the delegate logs "Annfalse" again.
		GUIWindow<Person> again = open(opener, mainContext, ann).getWindow();
		assertNotSame(w, again);
		assertEquals(Arrays.asList("Annfalse", "Anntrue", "Bobfalse", "Annfalse"), calls);
		onEdt(() -> {
			bob.close();
			again.close();
			return null;
		});
	}

	@Test
	void innerViewOpenerOpensListedViewsInTheActionWindow() throws Exception {
		TestApplication app = new TestApplication();
		// The view id comes from the name, so each person gets a tab of their own.
		FieldViewDescriptor<Person> item = view("item-@{name}");
		GUIWindow<Person> main = main(app, item);
		ActionContext mainContext = main.getActionContext();
		JTabbedPane tabs = (JTabbedPane) main.getWindowPanel().getComponent(0);
		InnerViewOpener<Person> opener = new InnerViewOpener<>();
		opener.setViewDescriptor(item);
		opener.setActionDelegate((c, m) -> calls.add(m.getName() + (main.getView("item-" + m.getName()) != null)));
		Person ann = new Person("Ann");
		GUIView<Person> view = open(opener, mainContext, ann).getView();
		assertEquals("item-Ann", view.getID());
		assertSame(view, main.getView("item-Ann"));
		assertSame(main, view.getParentWindow());
		// "home" plus "item-Ann" makes two tabs.
		assertEquals(2, tabs.getTabCount());
		assertSame(view.getViewComponent(), tabs.getComponentAt(1));
		// Reopening Ann returns the same view and adds no tab.
		assertSame(view, open(opener, mainContext, ann).getView());
		assertEquals(2, tabs.getTabCount());
		open(opener, mainContext, new Person("Bob"));
		assertEquals(3, tabs.getTabCount());
		assertEquals(Arrays.asList("Annfalse", "Anntrue", "Bobfalse"), calls);

		InnerViewOpener<Person> unlisted = new InnerViewOpener<>();
		unlisted.setViewDescriptor(view("other"));
		// A descriptor that the main window does not list throws, and no tab is added.
		assertThrows(RuntimeException.class, () -> open(unlisted, mainContext, ann));
		assertEquals(3, tabs.getTabCount());
	}
}
