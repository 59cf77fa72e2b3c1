/*
 * Action context for a tree field, whose context value follows the tree's current selection in the
 * form the selection mode chooses. Application, window, data and component are all resolved
 * through the field's view and tree, and subscriptions are validated against that view.
 */
package net.sf.telvarix.gui.field.tree.support;

import javax.swing.JComponent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.field.support.AbstractFieldActionContext;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.support.ViewSubscriberValidator;
import net.sf.telvarix.gui.window.GUIWindow;

public class TreeActionContext<V> extends AbstractFieldActionContext {

    private static final long serialVersionUID = 1L;

    private final GUITreeField<V> treeField;

    private final SubscriberValidator subscriberValidator;

    public TreeActionContext(GUITreeField<V> treeField) {
        this.treeField = treeField;
        // init runs before subscriberValidator is assigned, so it must not rely on
        // getSubscriberValidator.
        init();

        GUIView<V> view = getView();
        this.subscriberValidator = new ViewSubscriberValidator<V>(view);
    }

    @Override
    public GUIApplication getApplication() {
        return getView().getApplication();
    }

    @Override
    public JComponent getComponent() {
        return treeField.getTree();
    }

    @Override
    public Object getData() {
        return getView().getViewData();
    }

    @Override
    public SubscriberValidator getSubscriberValidator() {
        return this.subscriberValidator;
    }

    @Override
    public <T> GUIView<T> getView() {
        // Unchecked cast: the caller's type argument is not checked against the view's actual data
        // type.
        return (GUIView<T>) treeField.getView();
    }

    @Override
    public <T> GUIWindow<T> getWindow() {
        return (GUIWindow<T>) getView().getParentWindow();
    }

    protected void init() {
        final GUITree<V> tree = treeField.getTree();
        tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent e) {
                setContext(tree.getSelection());
            }

        });
        // Seeds the context with the selection present at construction, which is null when nothing
        // is selected.
        setContext(tree.getSelection());
    }

}
