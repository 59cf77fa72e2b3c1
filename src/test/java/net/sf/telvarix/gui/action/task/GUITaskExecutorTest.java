/*
 * Tests the background and monitored executors for GUI tasks, and the method-calling task. The
 * constructor wraps a fresh Job in a window so that every test shares one action context, whose
 * data job() returns. Recorder notes whether its work ran off the Swing thread and can be held on
 * a latch. It throws its value when that value is an exception and returns it otherwise. It
 * completes a future in doOnResult, which lets the tests wait for the result and see which thread
 * delivered it. The monitored executor's title and message expressions resolve @{name} against
 * Job, giving "Running report".
 */
package net.sf.telvarix.gui.action.task;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;

import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class GUITaskExecutorTest {

	public static class Job {
		public int runs;
		public Job child;

		public String getName() {
			return "report";
		}

		public Job getChild() {
			return this.child;
		}

		public void run() {
			this.runs++;
		}
	}

	static class Recorder<R> extends AbstractGUITask<Job, R> {
		final CompletableFuture<Object> result = new CompletableFuture<>();
		final CountDownLatch latch;
		volatile boolean offEdt;
		final Object value;

		Recorder(Object value) {
			this(value, new CountDownLatch(0));
		}

		Recorder(Object value, CountDownLatch latch) {
			this.value = value;
			this.latch = latch;
		}

		@SuppressWarnings("unchecked")
		@Override
		public R doInBackground(ActionContext actionContext, Job bean) throws Exception {
			this.offEdt = !SwingUtilities.isEventDispatchThread();
			// A latch with count zero returns at once; with count one the task stays running until
			// the test counts down or ten seconds pass. The await result is ignored, so a timeout
			// just lets the task go on.
			this.latch.await(10, TimeUnit.SECONDS);
			if (this.value instanceof Exception) {
				throw (Exception) this.value;
			}
			return (R) this.value;
		}

		@Override
		public void doOnResult(ActionContext actionContext, Job bean, R r) {
			// Completes with the result only when called on the Swing thread, and otherwise with a
			// marker string that would fail the equality checks.
			this.result.complete(SwingUtilities.isEventDispatchThread() ? r : "not on EDT");
		}
	}

	private final TestApplication application;

	private final ActionContext context;

	public GUITaskExecutorTest() throws Exception {
		this.application = new TestApplication();
		SimpleGUIWindowDescriptor<Job> descriptor = new SimpleGUIWindowDescriptor<>();
		descriptor.setWindowId("job");
		descriptor.setViewDescriptor(new FieldViewDescriptor<Job>());
		this.context = onEdt(() -> descriptor.createWindow(this.application, new Job()).getActionContext());
	}

	private Job job() {
		return (Job) this.context.getData();
	}

	@Test
	public void backgroundExecutorComputesOffEdtAndHandsResultOnEdt() throws Exception {
		Recorder<Integer> task = new Recorder<>(42);
		onEdt(() -> {
			new BackgroundGUITaskExecutor<Job, Integer>().execute(this.context, job(), task);
			return null;
		});
		// Waits at most five seconds for the result.
		assertEquals(42, task.result.get(5, TimeUnit.SECONDS));
		assertTrue(task.offEdt);

		Recorder<Integer> failing = new Recorder<>(new IOException("disk"));
		onEdt(() -> {
			new BackgroundGUITaskExecutor<Job, Integer>().execute(this.context, job(), failing);
			return null;
		});
		// Background failures are reported on another thread, so this polls up to 100 times 50 ms,
		// about five seconds, for the first message key.
		for (int i = 0; i < 100 && this.application.messageKeys.isEmpty(); i++) {
			Thread.sleep(50);
		}
		assertEquals("BackgroundGUITaskExecutor.error", this.application.messageKeys.get(0));
		// The recorded error is compared by its root cause, so the assertion holds whether or not
		// the IOException reaches the service wrapped.
		assertEquals("disk", ExceptionUtils.getRootCause(this.application.errors.get(0)).getMessage());
		// A failed task never reaches doOnResult.
		assertFalse(failing.result.isDone());
	}

	/**
	 * Scans all windows on the Swing thread for a visible dialog with that exact title; returns
	 * null when there is none.
	 */
	private static JDialog dialog(String title) throws Exception {
		return onEdt(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isVisible() && title.equals(((JDialog) window).getTitle())) {
					return (JDialog) window;
				}
			}
			return null;
		});
	}

	private static MonitoredGUITaskExecutor<Job, Object> monitored() {
		MonitoredGUITaskExecutor<Job, Object> executor = new MonitoredGUITaskExecutor<>();
		executor.setTitleExpression("Running @{name}");
		executor.setMessageExpression("Wait for @{name}");
		return executor;
	}

	@Test
	public void monitoredExecutorShowsDialogWhileTaskRuns() throws Exception {
		Recorder<Object> task = new Recorder<>("done", new CountDownLatch(1));
		// Started through invokeLater, so the test thread stays free to poll for the dialog and
		// later release the latch.
		SwingUtilities.invokeLater(() -> assertDoesNotThrow(() -> monitored().execute(this.context, job(), task)));
		JDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			dialog = dialog("Running report");
		}
		assertNotNull(dialog);
		JDialog shown = dialog;
		assertEquals("Wait for report",
				onEdt(() -> ((JLabel) ((Container) shown.getContentPane().getComponent(0)).getComponent(0)).getText()));
		assertFalse(task.result.isDone());
		// Releasing the latch lets doInBackground return "done", after which the dialog must be
		// gone.
		task.latch.countDown();
		assertEquals("done", task.result.get(5, TimeUnit.SECONDS));
		assertNull(dialog("Running report"));
	}

	@Test
	public void monitoredFailureGoesToDoOnException() throws Exception {
		IOException failure = new IOException("disk");
		// With no exception delegation, the failure is reported to the info service under
		// "GUITask.error" as the very same exception object.
		monitored().execute(this.context, job(), new Recorder<>(failure));
		assertSame(failure, this.application.errors.get(0));
		assertEquals("GUITask.error", this.application.messageKeys.get(0));

		Recorder<Object> delegating = new Recorder<>(failure);
		// With delegation turned on, the failure comes back out of execute as a RuntimeException
		// that wraps it, and nothing new is reported, so errors stays at one.
		delegating.setDelegateException(true);
		RuntimeException thrown = assertThrows(RuntimeException.class,
				() -> monitored().execute(this.context, job(), delegating));
		assertSame(failure, thrown.getCause());
		assertEquals(1, this.application.errors.size());
	}

	@Test
	public void methodTaskCallsMethodOnBeanOrPropertyPath() throws Exception {
		Job job = job();
		job.child = new Job();
		MethodGUITask<Job, Object> task = new MethodGUITask<>();
		// The first run calls run on the data bean itself; after the property path is set to
		// child, the same task calls it on job.child instead, so each Job counts exactly one run.
		task.setMethodName("run");
		monitored().execute(this.context, job, task);
		task.setPropertyPath("child");
		monitored().execute(this.context, job, task);
		assertEquals(1, job.runs);
		assertEquals(1, job.child.runs);
	}

}
