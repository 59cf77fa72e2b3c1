package net.sf.telvarix.gui;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.service.ConfirmResult;
import net.sf.telvarix.gui.service.InfoService;
import net.sf.telvarix.gui.service.support.PropertyFileGUIPreferences;

/**
 * Helpers shared by the tests: running on the Swing thread, and an
 * application that records what it is told instead of showing dialogs or
 * ending the JVM.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Runs a task on the Swing thread and waits for it; its failure is rethrown.
	 */
	public static <T> T onEdt(final Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				try {
					result.set(task.call());
				} catch (Exception ex) {
					failure.set(ex);
				}
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/**
	 * Waits until the Swing thread has run what is queued on it.
	 */
	public static void flushEdt() throws Exception {
		onEdt(new Callable<Object>() {
			@Override
			public Object call() {
				return null;
			}
		});
	}

	/**
	 * @return The first component of that type inside a container, depth first
	 */
	public static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			T found = type.isInstance(component) ? type.cast(component)
					: component instanceof Container ? find((Container) component, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Application with preferences in a new temporary file, which records the
	 * errors it is told of and its exits.
	 */
	public static class TestApplication extends GUIApplication {

		public final List<Throwable> errors = new ArrayList<Throwable>();

		public final List<Object> messageKeys = new ArrayList<Object>();

		public int exits;

		public TestApplication() throws IOException {
			File file = File.createTempFile("prefs", ".properties");
			file.delete();
			file.deleteOnExit();
			PropertyFileGUIPreferences preferences = new PropertyFileGUIPreferences();
			preferences.setFilePath(file.getPath());
			setPreferences(preferences);
			setInfoService(new InfoService() {
				@Override
				public boolean confirm(ActionContext actionContext, Object messageKey, Object... messageParameters) {
					TestApplication.this.messageKeys.add(messageKey);
					return true;
				}

				@Override
				public ConfirmResult confirm3(ActionContext actionContext, Object messageKey,
						Object... messageParameters) {
					TestApplication.this.messageKeys.add(messageKey);
					return ConfirmResult.YES;
				}

				@Override
				public void error(ActionContext actionContext, Throwable e, Object messageKey,
						Object... messageParameters) {
					TestApplication.this.errors.add(e);
					TestApplication.this.messageKeys.add(messageKey);
				}

				@Override
				public void info(ActionContext actionContext, Object messageKey, Object... messageParameters) {
					TestApplication.this.messageKeys.add(messageKey);
				}

				@Override
				public void warning(ActionContext actionContext, Throwable e, Object messageKey,
						Object... messageParameters) {
					TestApplication.this.errors.add(e);
					TestApplication.this.messageKeys.add(messageKey);
				}
			});
		}

		@Override
		public void exit() {
			this.exits++;
		}
	}

	/**
	 * A bean with a name, whose changes are published.
	 */
	public static class Person extends Bean {

		private static final long serialVersionUID = 1L;

		private String name;

		public Person() {
		}

		public Person(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			String old = this.name;
			this.name = name;
			notify("name", old, name);
		}
	}

}
