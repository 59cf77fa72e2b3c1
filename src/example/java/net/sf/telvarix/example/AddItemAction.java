/*
 * Adds a child item under the selected item, or under the root when none is selected, as an edit
 * that is performed and then registered with the data's edit manager for undo.
 */
package net.sf.telvarix.example;

import net.sf.telvarix.gui.action.AbstractTextAction;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.edit.AbstractGUIEdit;

/**
 * Adds an item under the selected one (or the root), as an undoable edit.
 */
public class AddItemAction extends AbstractTextAction {

	/**
	 * Numbers the items this action instance creates: the first is Item 1, then Item 2.
	 */
	private int count;

	public AddItemAction() {
		super("addItem", "Add item", false);
	}

	@Override
	protected void doExecute(ActionContext context) throws Exception {
		ExampleData data = (ExampleData) context.getData();
		// Captured once, so undo and redo act on this parent even after the selection moves.
		final Item parent = data.getSelected() != null ? data.getSelected() : data.getRoot();
		final Item item = new Item("Item " + (++this.count));
		AbstractGUIEdit edit = new AbstractGUIEdit("Add {0}", item.getName()) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void doTask() {
				parent.addChild(item);
			}

			@Override
			protected void undoTask() {
				parent.removeChild(item);
			}
		};
		edit.perform();
		data.getEditManager().addEdit(edit);
	}

	@Override
	protected String getShortcut() {
		return "ctrl N";
	}

}
