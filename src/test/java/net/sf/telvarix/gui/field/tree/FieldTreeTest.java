/*
 * Builds a FieldTree inside a field view and checks the resulting GUITree against bean data. The
 * checks cover node setup, labels, child updates driven by bean notifications, and two-way
 * selection binding in the OBJECT, PATH and NODE modes. The open helper creates the window on the
 * event thread and reaches the tree through the field captured by an overridden createView. The
 * last test uses GUITreeModel directly, without change support, and checks
 * GUITreeNodeUserObjectPredicate matching by identity and by equality.
 */
package net.sf.telvarix.gui.field.tree;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.example.FieldView;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.field.Field;
import net.sf.telvarix.gui.field.tree.model.GUITreeModel;
import net.sf.telvarix.gui.field.tree.model.GUITreeNode;
import net.sf.telvarix.gui.field.tree.model.GUITreeNodeUserObjectPredicate;
import net.sf.telvarix.gui.field.tree.support.GUITree;
import net.sf.telvarix.gui.field.tree.support.PropertyChildren;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class FieldTreeTest {

	/**
	 * Equality and hash use only the name, so two N objects with the same name are equal but not
	 * the same. Only add sends a notification, with a copy of the list; the constructor and direct
	 * writes to one send none.
	 */
	public static class N extends Bean {
		private static final long serialVersionUID = 1L;
		private final String name;
		private final List<N> kids = new ArrayList<N>();
		private N one;

		public N(String name, N... kids) {
			this.name = name;
			this.kids.addAll(Arrays.asList(kids));
		}

		public String getName() {
			return this.name;
		}

		public List<N> getKids() {
			return this.kids;
		}

		public N getOne() {
			return this.one;
		}

		public void add(N kid) {
			this.kids.add(kid);
			notify("kids", null, new ArrayList<N>(this.kids));
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof N && ((N) o).name.equals(this.name);
		}

		@Override
		public int hashCode() {
			return this.name.hashCode();
		}
	}

	/**
	 * The root is fixed, and sel is the bound selection property, with a notification on each set.
	 */
	public static class D extends Bean {
		private static final long serialVersionUID = 1L;
		private final N root;
		private Object sel;

		D(N root) {
			this.root = root;
		}

		public N getRoot() {
			return this.root;
		}

		public Object getSel() {
			return this.sel;
		}

		public void setSel(Object sel) {
			Object old = this.sel;
			this.sel = sel;
			notify("sel", old, sel);
		}
	}

	private static PropertyChildren children(String id, String property) {
		PropertyChildren c = new PropertyChildren();
		c.setId(id);
		c.setProperty(property);
		return c;
	}

	/**
	 * The root node type "n" takes its children first from "kids", as further "n" nodes, then from
	 * "one", as "leaf" nodes, and labels them "L:" plus the name. changeSupport decides whether
	 * the model listens for bean notifications.
	 */
	private static List<Node> nodes(boolean changeSupport) {
		Node n = new Node();
		n.setId("n");
		n.setRoot(true);
		n.setChangeSupport(changeSupport);
		n.setChildren(Arrays.<Children> asList(children("n", "kids"), children("leaf", "one")));
		n.setLabelProvider(o -> "L:" + ((N) o).getName());
		Node leaf = new Node();
		leaf.setId("leaf");
		return Arrays.asList(n, leaf);
	}

	/**
	 * Set by the createView override during window creation so that open can reach the core
	 * component. Each open call overwrites it.
	 */
	private Field<D> field;

	private GUITree<D> open(D data, FieldTreeSelectionPropertyMode mode) throws Exception {
		FieldTree<D> tree = new FieldTree<D>();
		tree.setPropertyPath("root");
		tree.setSelectionPropertyPath("sel");
		tree.setSelectionPropertyMode(mode);
		tree.setNodes(nodes(true));
		FieldViewDescriptor<D> vd = new FieldViewDescriptor<D>() {
			@Override
			public GUIView<D> createView(GUIWindow<?> window, D viewData) {
				FieldView<D> view = (FieldView<D>) super.createView(window, viewData);
				FieldTreeTest.this.field = view.getFields().get(0);
				return view;
			}
		};
		vd.setViewId("v");
		vd.setFields(Collections.<AbstractFieldDescriptor<D>> singletonList(tree));
		SimpleGUIWindowDescriptor<D> wd = new SimpleGUIWindowDescriptor<D>();
		wd.setWindowId("w");
		wd.setViewDescriptor(vd);
		return onEdt(() -> {
			wd.createWindow(new TestApplication(), data);
			@SuppressWarnings("unchecked")
			GUITree<D> t = (GUITree<D>) this.field.getCoreComponent();
			return t;
		});
	}

	/**
	 * Renders the node as unselected, collapsed, a leaf, row 0 and without focus, and returns the
	 * label text.
	 */
	private static String label(GUITree<?> tree, Object node) {
		return ((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, 0, false))
				.getText();
	}

	@Test
	public void treeFollowsBeansAndSelection() throws Exception {
		N a = new N("a"), b = new N("b"), c = new N("c");
		N root = new N("root", a, b);
		root.one = c;
		D data = new D(root);
		GUITree<D> tree = open(data, FieldTreeSelectionPropertyMode.OBJECT);
		onEdt(() -> {
			GUITreeNode r = (GUITreeNode) tree.getModel().getRoot();
			assertSame(root, r.getUserObject());
			// Two kids plus c from "one". Child sources are read in order, so c sits at index 2.
			assertEquals(3, r.getChildCount());
			assertSame(c, r.getChildAt(2).getUserObject());
			assertEquals("leaf", r.getChildAt(2).getNode().getId());
			assertTrue(r.getChildAt(0).isLeaf());
			assertEquals("L:b", label(tree, r.getChildAt(1)));
			// In OBJECT mode, selecting a row writes its user object to sel and makes it the
			// field's action context.
			tree.setSelectionPath(new TreePath(new Object[] { r, r.getChildAt(1) }));
			assertSame(b, data.getSel());
			assertSame(b, this.field.getActionContext().getContext());
			data.setSel(a);
			assertSame(a, ((GUITreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject());
			assertSame(a, this.field.getActionContext().getContext());
			// A bean that matches no node in the tree clears both the selection and the context.
			data.setSel(new N("x"));
			assertNull(tree.getSelectionPath());
			assertNull(this.field.getActionContext().getContext());
			// Four rows: root, a, b and c. Adding d inserts it after the kids and before c, so it
			// lands at index 2 and there are five rows.
			assertEquals(4, tree.getRowCount());
			root.add(new N("d"));
			assertEquals(5, tree.getRowCount());
			assertEquals("L:d", label(tree, r.getChildAt(2)));
			// A notification from a child bean also updates the children of that node.
			a.add(new N("e"));
			assertEquals(1, r.getChildAt(0).getChildCount());
			return null;
		});
	}

	@Test
	public void pathAndNodeModes() throws Exception {
		D data = new D(new N("root", new N("a"), new N("b")));
		GUITree<D> tree = open(data, FieldTreeSelectionPropertyMode.PATH);
		onEdt(() -> {
			GUITreeNode r = (GUITreeNode) tree.getModel().getRoot();
			// In PATH mode sel holds the TreePath, and a path built from the same node objects
			// selects that row.
			TreePath pa = new TreePath(new Object[] { r, r.getChildAt(0) });
			tree.setSelectionPath(pa);
			assertEquals(pa, data.getSel());
			TreePath pb = pa.getParentPath().pathByAddingChild(r.getChildAt(1));
			data.setSel(pb);
			assertEquals(pb, tree.getSelectionPath());
			assertEquals(pb, this.field.getActionContext().getContext());
			data.setSel(null);
			assertNull(tree.getSelectionPath());
			return null;
		});
		D data2 = new D(new N("root", new N("a"), new N("b")));
		GUITree<D> tree2 = open(data2, FieldTreeSelectionPropertyMode.NODE);
		onEdt(() -> {
			GUITreeNode r = (GUITreeNode) tree2.getModel().getRoot();
			// In NODE mode sel holds the GUITreeNode itself.
			tree2.setSelectionPath(new TreePath(r));
			assertSame(r, data2.getSel());
			data2.setSel(r.getChildAt(1));
			assertSame(r.getChildAt(1), tree2.getSelectionPath().getLastPathComponent());
			assertSame(r.getChildAt(1), this.field.getActionContext().getContext());
			return null;
		});
	}

	@Test
	public void modelWithoutChangeSupportAndPredicate() {
		N a = new N("a");
		N root = new N("root", a);
		GUITreeModel model = new GUITreeModel(null, root, nodes(false));
		GUITreeNode r = (GUITreeNode) model.getRoot();
		assertEquals(1, r.getChildCount());
		// Without change support the model ignores the add, so the count stays 1.
		root.add(new N("b"));
		assertEquals(1, r.getChildCount());
		// A null root object gives a model with a null root.
		assertNull(new GUITreeModel(null, null, nodes(true)).getRoot());
		GUITreeNode na = r.getChildAt(0);
		// With true, the predicate needs the same instance, so an N equal only by name fails. With
		// false, equals decides: "a" matches, while "b" and null do not.
		assertTrue(new GUITreeNodeUserObjectPredicate(a, true).apply(na));
		assertFalse(new GUITreeNodeUserObjectPredicate(new N("a"), true).apply(na));
		assertTrue(new GUITreeNodeUserObjectPredicate(new N("a"), false).apply(na));
		assertFalse(new GUITreeNodeUserObjectPredicate(new N("b"), false).apply(na));
		assertFalse(new GUITreeNodeUserObjectPredicate(null, false).apply(na));
	}

}
