/*
 * Checks that an exception thrown by doExecute reaches the application's info service as a
 * "GUIAction.error" report instead of escaping the Swing action that DefaultActionFactory built.
 * The context is a dynamic proxy that answers only getApplication and returns null for every other
 * call.
 */
package net.sf.telvarix.gui.action;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.swing.DefaultActionFactory;
import net.sf.telvarix.gui.service.IconSize;

public class AbstractGUIActionTest {

	@Test
	public void failureOfDoExecuteGoesToTheInfoService() throws Exception {
		TestApplication app = new TestApplication();
		ActionContext context = (ActionContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ActionContext.class }, (p, m, a) -> m.getName().equals("getApplication") ? app : null);
		IllegalStateException failure = new IllegalStateException("boom");
		AbstractTextAction action = new AbstractTextAction("x", "x", false) {
			@Override
			protected void doExecute(ActionContext c) {
				// Throws only while no error has been recorded, so the direct execute below
				// succeeds and the message key count stays at one.
				if (app.errors.isEmpty()) {
					throw failure;
				}
			}

			@Override
			protected String getShortcut() {
				return null;
			}
		};
		// The wrapper is invoked with a null event.
		DefaultActionFactory.INSTANCE.createAction(context, action, IconSize.SMALL).actionPerformed(null);
		assertEquals(Collections.singletonList(failure), app.errors);
		assertEquals(Arrays.asList("GUIAction.error"), app.messageKeys);
		action.execute(context);
		assertEquals(1, app.messageKeys.size());
	}

}
