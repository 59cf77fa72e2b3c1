/*
 * Drives undo and redo GUIEditAction objects through the Swing actions that DefaultActionFactory
 * makes from them. The test checks that enablement and labels follow the DefaultGUIEditManager
 * held by the window's data. The actions reach the manager through the property path "editManager"
 * on the context data. A second window with its own Data shows that one action definition gives a
 * separate Swing action for each context.
 */
package net.sf.telvarix.gui.edit;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.Action;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.swing.DefaultActionFactory;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class GUIEditActionTest {

	/**
	 * Window data whose getEditManager getter is the target of the "editManager" path.
	 */
	public static class Data {
		final DefaultGUIEditManager manager = new DefaultGUIEditManager();
		String name = "a";

		public GUIEditManager getEditManager() {
			return this.manager;
		}
	}

	/**
	 * Captures the current name when it is built, as the value to undo to. The pattern "Rename to
	 * {0}" with "b" gives the presentation name "Rename to b".
	 */
	static class Rename extends AbstractGUIEdit {
		private static final long serialVersionUID = 1L;
		final Data data;
		final String from, to;

		Rename(Data data, String to) {
			super("Rename to {0}", to);
			this.data = data;
			this.from = data.name;
			this.to = to;
		}

		@Override
		protected void doTask() {
			this.data.name = this.to;
		}

		@Override
		protected void undoTask() {
			this.data.name = this.from;
		}
	}

	/**
	 * Sets the id and manager path. The generic return keeps the concrete action type.
	 */
	static <A extends GUIEditAction> A action(A action, String id) {
		action.setId(id);
		action.setEditManagerPropertyPath("editManager");
		return action;
	}

	@Test
	public void undoAndRedoThroughSwingActionsFollowingTheManager() throws Exception {
		Data data = new Data();
		FieldViewDescriptor<Data> view = new FieldViewDescriptor<>();
		view.setViewId("v");
		SimpleGUIWindowDescriptor<Data> descriptor = new SimpleGUIWindowDescriptor<>();
		descriptor.setWindowId("w");
		descriptor.setViewDescriptor(view);
		GUIWindow<Data> window = onEdt(() -> descriptor.createWindow(new TestApplication(), data));
		GUIWindow<Data> otherWindow = onEdt(() -> descriptor.createWindow(new TestApplication(), new Data()));
		ActionContext context = window.getActionContext();
		GUIUndoAction undo = action(new GUIUndoAction(), "undo");
		GUIRedoAction redo = action(new GUIRedoAction(), "redo");
		// Labels from the manager are this base text, a space, then the edit's presentation name,
		// as in "Undo Rename to b".
		String undoText = UIManager.getString("AbstractUndoableEdit.undoText");
		String redoText = UIManager.getString("AbstractUndoableEdit.redoText");
		onEdt(() -> {
			Action undoSwing = DefaultActionFactory.INSTANCE.createAction(context, undo, IconSize.SMALL);
			Action redoSwing = DefaultActionFactory.INSTANCE.createAction(context, redo, IconSize.SMALL);
			Action otherUndo = DefaultActionFactory.INSTANCE.createAction(otherWindow.getActionContext(), undo,
					IconSize.SMALL);
			assertFalse(undoSwing.isEnabled());
			assertEquals(undoText, undoSwing.getValue(Action.NAME));
			Rename edit = new Rename(data, "b");
			// perform applies the change and addEdit only records it. Both are needed so that undo
			// can restore "a".
			edit.perform();
			data.manager.addEdit(edit);
			assertTrue(undoSwing.isEnabled());
			assertEquals(undoText + " Rename to b", undoSwing.getValue(Action.NAME));
			// The other window's Swing action follows a different manager, so it keeps the plain
			// label.
			assertEquals(undoText, otherUndo.getValue(Action.NAME));
			assertFalse(redoSwing.isEnabled());

			undoSwing.actionPerformed(null);
			assertEquals("a", data.name);
			assertFalse(undoSwing.isEnabled());
			assertEquals(undoText, undoSwing.getValue(Action.NAME));
			assertTrue(redoSwing.isEnabled());
			assertEquals(redoText + " Rename to b", redoSwing.getValue(Action.SHORT_DESCRIPTION));

			// Runs redo straight against the context without the Swing action. The second call has
			// nothing left to redo, so the name stays "b".
			redo.execute(context);
			assertEquals("b", data.name);
			assertTrue(undoSwing.isEnabled());
			assertFalse(redoSwing.isEnabled());
			redo.execute(context);
			assertEquals("b", data.name);

			// An edit added to an unrelated manager leaves this window's actions untouched.
			new DefaultGUIEditManager().addEdit(new Rename(data, "c"));
			assertFalse(redoSwing.isEnabled());
			assertEquals(undoText + " Rename to b", undoSwing.getValue(Action.NAME));
			return null;
		});
		onEdt(() -> {
			window.close();
			otherWindow.close();
			return null;
		});
	}

}
