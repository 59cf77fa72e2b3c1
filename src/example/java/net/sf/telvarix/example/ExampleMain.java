/*
 * Builds and shows the example window: a tree of Item beans bound to ExampleData, a tool bar with
 * the add action, and File and Edit menus with exit, undo and redo. main hands window creation to
 * the Swing event thread, createWindow assembles the descriptors, and the helpers wrap actions in
 * menu or tool bar paths.
 */
package net.sf.telvarix.example;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.SwingUtilities;

import net.sf.telvarix.gui.action.ExitAction;
import net.sf.telvarix.gui.action.GUIAction;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.action.path.item.GUIActionPath;
import net.sf.telvarix.gui.action.path.list.DefaultActionPathList;
import net.sf.telvarix.gui.action.path.toolbar.ToolBar;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.edit.GUIEditAction;
import net.sf.telvarix.gui.edit.GUIRedoAction;
import net.sf.telvarix.gui.edit.GUIUndoAction;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.field.tree.Children;
import net.sf.telvarix.gui.field.tree.FieldTree;
import net.sf.telvarix.gui.field.tree.Node;
import net.sf.telvarix.gui.field.tree.support.PropertyChildren;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

/**
 * Example program: a frame with a menu bar, a tool bar and a tree of items.
 */
public final class ExampleMain {

	private ExampleMain() {
	}

	public static void main(String[] args) {
		// Swing components are created and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createWindow(new GUIApplication()).display();
			}
		});
	}

	/**
	 * @param application
	 *            Application
	 * @return The example's window, not displayed yet
	 */
	public static GUIWindow<ExampleData> createWindow(GUIApplication application) {
		// The node's children come from each Item's children property, the list whose changes
		// Item.addChild and removeChild publish.
		PropertyChildren children = new PropertyChildren();
		children.setId("item");
		children.setProperty("children");
		Node node = new Node();
		node.setId("item");
		node.setRoot(true);
		node.setChangeSupport(true);
		node.setChildren(Collections.<Children> singletonList(children));
		FieldTree<ExampleData> tree = new FieldTree<ExampleData>();
		// Both paths name ExampleData properties: root for the tree's content and selected for its
		// selection.
		tree.setPropertyPath("root");
		tree.setSelectionPropertyPath("selected");
		tree.setNodes(Collections.singletonList(node));

		FieldViewDescriptor<ExampleData> viewDescriptor = new FieldViewDescriptor<ExampleData>();
		viewDescriptor.setViewId("items");
		viewDescriptor.setTitleExpression("Items");
		viewDescriptor.setFields(Collections.<AbstractFieldDescriptor<ExampleData>> singletonList(tree));

		ToolBar toolBar = new ToolBar();
		toolBar.setName("main");
		// The add action gets no menu path and is not in the menu bar list, so it appears on this
		// tool bar only.
		toolBar.setActionPathList(paths(path(new AddItemAction(), null)));

		SimpleGUIWindowDescriptor<ExampleData> windowDescriptor = new SimpleGUIWindowDescriptor<ExampleData>();
		windowDescriptor.setWindowId("example");
		// The expression reads the name property of ExampleData's root item.
		windowDescriptor.setTitleExpression("Example: @{root.name}");
		windowDescriptor.setViewDescriptor(viewDescriptor);
		windowDescriptor.setMenuBar(paths(path(new ExitAction<ExampleData>(), "&File"),
				path(editAction(new GUIUndoAction(), "undo"), "&Edit"),
				path(editAction(new GUIRedoAction(), "redo"), "&Edit")));
		windowDescriptor.setToolBars(Collections.singletonList(toolBar));
		windowDescriptor.getSize().setCentered(true);
		// The window is returned undisplayed; main calls display on it.
		return windowDescriptor.createWindow(application, new ExampleData());
	}

	private static GUIAction editAction(GUIEditAction action, String id) {
		action.setId(id);
		// Undo and redo find the edit manager through ExampleData.getEditManager, the same one
		// AddItemAction registers its edits with.
		action.setEditManagerPropertyPath("editManager");
		return action;
	}

	private static ActionPath path(GUIAction action, String menu) {
		GUIActionPath path = new GUIActionPath(action);
		path.setPath(menu);
		return path;
	}

	private static DefaultActionPathList paths(ActionPath... paths) {
		DefaultActionPathList list = new DefaultActionPathList();
		// Arrays.asList wraps the argument array as a fixed-size list.
		list.setPaths(Arrays.asList(paths));
		return list;
	}

}
