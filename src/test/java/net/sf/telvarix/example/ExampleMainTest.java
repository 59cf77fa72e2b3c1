/*
 * Drives the example application's window through its real Swing menus, toolbar and tree, and
 * checks that adding items, undo, redo and exit change the window data and the menu labels
 * together. Everything runs inside one onEdt call, so every component is touched on the Swing
 * thread and a failed assertion is rethrown to JUnit. The texts helper turns a menu into one
 * string, so a single comparison checks both the labels and the enabled flags.
 */
package net.sf.telvarix.example;

import static net.sf.telvarix.gui.TestSupport.find;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.field.tree.model.GUITreeNode;
import net.sf.telvarix.gui.window.GUIWindow;

public class ExampleMainTest {

	/**
	 * Builds the menu text, then each item's text with "+" for enabled or "-" for disabled, all
	 * joined by "|"; for example "Edit|Undo-|Redo-" means both Edit items are disabled.
	 */
	private static String texts(JMenu menu) {
		StringBuilder s = new StringBuilder(menu.getText());
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			s.append('|').append(item.getText()).append(item.isEnabled() ? "+" : "-");
		}
		return s.toString();
	}

	@Test
	public void windowMenusToolBarAndTree() throws Exception {
		TestApplication app = new TestApplication();
		onEdt(() -> {
			GUIWindow<ExampleData> window = ExampleMain.createWindow(app);
			ExampleData data = window.getWindowData();
			JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(window.getWindowPanel());
			JMenu file = frame.getJMenuBar().getMenu(0), edit = frame.getJMenuBar().getMenu(1);
			assertEquals("File|Exit+", texts(file));
			assertEquals("Edit|Undo-|Redo-", texts(edit));
			JTree tree = find(frame, JTree.class);
			TreeModel model = tree.getModel();
			Object root = model.getRoot();
			// The add button is taken to be the first component of the first toolbar found.
			AbstractButton add = (AbstractButton) find(frame, JToolBar.class).getComponentAtIndex(0);
			add.doClick();
			// The test expects two visible rows after the first add.
			assertEquals(2, tree.getRowCount());
			// Selecting the new child makes it the data's selected item, and the second add then
			// nests Item 2 under it, as the next assertions check.
			tree.setSelectionPath(new TreePath(new Object[] { root, model.getChild(root, 0) }));
			Item item1 = data.getSelected();
			assertEquals("Item 1", item1.getName());
			add.doClick();
			GUITreeNode node1 = (GUITreeNode) model.getChild(root, 0);
			assertEquals(1, model.getChildCount(node1));
			assertEquals("Item 2", ((Item) node1.getChildAt(0).getUserObject()).getName());
			assertEquals("Edit|Undo Add Item 2+|Redo-", texts(edit));
			// Undo removes Item 2, so the menu now offers undo of Item 1 and redo of Item 2; the
			// redo click that follows restores both the child and the labels.
			edit.getItem(0).doClick();
			assertEquals(0, model.getChildCount(node1));
			assertEquals("Edit|Undo Add Item 1+|Redo Add Item 2+", texts(edit));
			edit.getItem(1).doClick();
			assertEquals(1, model.getChildCount(node1));
			assertEquals("Edit|Undo Add Item 2+|Redo-", texts(edit));
			// TestApplication only counts exit calls, so the JVM keeps running and exits can be
			// asserted to be 1.
			file.getItem(0).doClick();
			assertTrue(window.isClosed());
			assertEquals(1, app.exits);
			return null;
		});
	}

}
