/*
 * Exercises the bus monitoring model against the process-wide Bus.get() singleton. It covers the
 * subscription list, count and maximum, statistics, the chart, the refresh thread, the validity
 * test action, the spinner and checkbox bindings, and wrapping of the bus log. Subscriptions made
 * by one test stay on the shared bus, so each test finds its own by the trigger description
 * "my-trigger". Each subscribe call returns a validator that the test can switch off to make the
 * bus drop that subscriber on a later publish.
 */
package net.sf.telvarix.gui.bus;

import static net.sf.telvarix.gui.TestSupport.find;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.Bus;
import net.sf.telvarix.bus.BusLog;
import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.AbstractSubscriber;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.path.item.ActionPath;
import net.sf.telvarix.gui.action.path.list.DefaultActionPathList;
import net.sf.telvarix.gui.action.path.toolbar.ToolBar;
import net.sf.telvarix.gui.action.support.AbstractActionContext;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.GUIWindowListener;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class BusMonitoringModelTest {

	/**
	 * A message whose string form is its text, which is what log entries record as the message
	 * string.
	 */
	static final class Ping {
		final String s;

		Ping(String s) {
			this.s = s;
		}

		@Override
		public String toString() {
			return this.s;
		}
	}

	static final class V implements SubscriberValidator {
		boolean ok = true;

		@Override
		public boolean isValid() {
			return this.ok;
		}

		@Override
		public String getValidatorDescription() {
			return "my-validator";
		}
	}

	/**
	 * Registers a subscriber with fixed execution, trigger and description texts, guarded by a
	 * fresh validator that the caller can invalidate.
	 */
	private static V subscribe() {
		V v = new V();
		Bus.get().subscribe(new AbstractSubscriber<Ping>(Ping.class, v) {
			@Override
			public void receive(Ping message) {
			}

			@Override
			public String getExecutionDescription() {
				return "my-exec";
			}

			@Override
			public String getTriggerDescription() {
				return "my-trigger";
			}

			@Override
			public String toString() {
				return "my-sub";
			}
		});
		return v;
	}

	/**
	 * Returns null once the subscriber has been dropped from the bus.
	 */
	private static BusMonitoringSubscription ownSubscription(BusMonitoringModel model) {
		for (BusMonitoringSubscription s : model.getSubscriptionList()) {
			if ("my-trigger".equals(s.getTrigger())) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Sleeps 3 ms before refreshing the model on the Swing thread.
	 */
	private static void refresh(BusMonitoringModel model) throws Exception {
		Thread.sleep(3);
		onEdt(() -> {
			model.refresh();
			return null;
		});
	}

	@Test
	public void monitorWindow() throws Exception {
		V v = subscribe();
		BusMonitoringModel model = new BusMonitoringModel();
		// An interval of 1 is what the bound spinner is expected to show.
		model.setRefreshInterval(1);
		FieldViewDescriptor<BusMonitoringModel> vd = new FieldViewDescriptor<BusMonitoringModel>();
		vd.setViewId("bus");
		vd.setFields(Collections.<AbstractFieldDescriptor<BusMonitoringModel>> singletonList(new BusMonitoringChartField()));
		ToolBar bar = new ToolBar();
		bar.setName("refresh");
		DefaultActionPathList paths = new DefaultActionPathList();
		paths.setPaths(Collections.<ActionPath> singletonList(new BusMonitoringRefreshActionPath()));
		bar.setActionPathList(paths);
		SimpleGUIWindowDescriptor<BusMonitoringModel> wd = new SimpleGUIWindowDescriptor<BusMonitoringModel>();
		wd.setWindowId("monitor");
		wd.setViewDescriptor(vd);
		wd.setToolBars(Collections.singletonList(bar));
		// The listener is expected to start a refresh thread, kept under the
		// BusMonitoringRefreshTask class as a window property, and to stop it when the window
		// closes.
		wd.setWindowListeners(Collections.<GUIWindowListener<BusMonitoringModel>> singletonList(
				new BusMonitoringWindowListener()));
		GUIWindow<BusMonitoringModel> window = onEdt(() -> wd.createWindow(new TestApplication(), model));
		Container frame = SwingUtilities.getWindowAncestor(window.getWindowPanel());
		Thread thread = (Thread) window.getProperty(BusMonitoringRefreshTask.class);
		assertTrue(thread.isAlive());

		BusMonitoringSubscription sub = ownSubscription(model);
		assertEquals("my-exec", sub.getExecution());
		assertEquals("my-validator", sub.getValidator());
		assertEquals("my-sub", sub.getDescription());
		assertEquals(Ping.class.getName(), sub.getType());
		// The count equals the number of listed subscriptions.
		assertEquals(model.getSubscriptionList().size(), model.getCount());

		ChartPanel chart = find(frame, ChartPanel.class);
		JFreeChart before = chart.getChart();
		refresh(model);
		// A refresh replaces the chart object. Its two series hold the count and the maximum, and
		// each has two points: the model's starting value and the refreshed one.
		assertNotSame(before, chart.getChart());
		TimeSeriesCollection data = (TimeSeriesCollection) chart.getChart().getXYPlot().getDataset();
		assertEquals(2, data.getSeriesCount());
		assertEquals(2, data.getSeries(0).getItemCount());
		assertEquals(model.getCount(), data.getSeries(0).getValue(1).intValue());
		assertEquals(model.getMaximum(), data.getSeries(1).getValue(1).intValue());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream sysout = System.out;
		// System.out is swapped for a capturing stream so the action's printout can be compared;
		// the finally block puts the original back.
		System.setOut(new PrintStream(out, true));
		try {
			BusMonitoringTestAction action = new BusMonitoringTestAction();
			AbstractActionContext context = (AbstractActionContext) window.getActionContext();
			// The first run has no subscription as context, and the expected output has only two
			// lines, so that run prints nothing; the next two print true, then false after the
			// validator is switched off.
			action.execute(context);
			context.setContext(sub);
			action.execute(context);
			v.ok = false;
			action.execute(context);
		} finally {
			System.setOut(sysout);
		}
		assertEquals(String.format("Validity test for %1$s is true%nValidity test for %1$s is false%n", sub),
				out.toString());

		JSpinner spinner = find(frame, JSpinner.class);
		JCheckBox box = find(frame, JCheckBox.class);
		// The bindings work both ways: model changes move the spinner and checkbox, and widget
		// changes write back into the model.
		onEdt(() -> {
			assertEquals(1, spinner.getValue());
			model.setRefreshInterval(2);
			assertEquals(2, spinner.getValue());
			spinner.setValue(1);
			assertEquals(1, model.getRefreshInterval());
			model.setAutoRefresh(true);
			assertTrue(box.isSelected());
			box.doClick();
			assertFalse(model.isAutoRefresh());
			// The second click turns auto refresh back on, so the statistics list must grow within
			// 50 polls of 100 ms.
			box.doClick();
			return null;
		});
		int stats = model.getStatList().size();
		for (int i = 0; i < 50 && model.getStatList().size() == stats; i++) {
			Thread.sleep(100);
		}
		assertTrue(model.getStatList().size() > stats);
		onEdt(() -> {
			window.close();
			return null;
		});
		// Closing the window must end the refresh thread within two seconds.
		thread.join(2000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void countMaximumAndGoneSubscriptions() throws Exception {
		V v = subscribe();
		Bus.get().publish(new Ping("flush"));
		BusMonitoringModel model = new BusMonitoringModel();
		// A new model starts with the maximum equal to the current count.
		int count = model.getCount();
		assertEquals(count, model.getMaximum());
		assertNotNull(ownSubscription(model));
		v.ok = false;
		// With the validator off, this publish makes the bus drop the subscriber, so after a
		// refresh the count falls by one while the maximum keeps its old value. The stat list then
		// holds the starting entry plus one from the refresh.
		Bus.get().publish(new Ping("drop"));
		refresh(model);
		assertNull(ownSubscription(model));
		assertEquals(count - 1, model.getCount());
		assertEquals(count, model.getMaximum());
		assertEquals(2, model.getStatList().size());
		BusMonitoringStat stat = model.getStatList().get(1);
		assertEquals(count - 1, stat.getCount());
		assertEquals(count, stat.getMaximum());
	}

	@Test
	public void loggingWrapsTheDefaultLog() {
		// The bus log is replaced with a proxy that records method names, so the test can see that
		// the monitoring log forwards to whichever log was active when logging was turned on.
		BusLog original = Bus.get().getLog();
		List<String> calls = new ArrayList<String>();
		Bus.get().setLog((BusLog) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BusLog.class },
				(p, m, a) -> {
					calls.add(m.getName());
					return null;
				}));
		BusLog recorder = Bus.get().getLog();
		try {
			BusMonitoringModel model = new BusMonitoringModel();
			BusMonitoringLog log = model.getMonitoringLog();
			model.setActivateLogging(true);
			assertSame(log, Bus.get().getLog());
			// With a limit of 2, publishing p1 to p3 keeps only the last two entries, p2 and p3.
			log.setLoggingLimit(2);
			V v = subscribe();
			for (String s : new String[] { "p1", "p2", "p3" }) {
				Bus.get().publish(new Ping(s));
			}
			assertEquals(2, log.getEntries().size());
			BusMonitoringLogEntry entry = log.getEntries().get(1);
			assertEquals("p2", log.getEntries().get(0).getMessageString());
			assertEquals("p3", entry.getMessageString());
			assertEquals(Ping.class.getName(), entry.getMessageClass());
			assertEquals("my-exec", entry.getSubscriberInfo());
			v.ok = false;
			// p4 finds no valid subscriber, and the last entry is still p3 afterwards.
			Bus.get().publish(new Ping("p4"));
			assertEquals("p3", log.getEntries().get(1).getMessageString());
			for (String call : new String[] { "registrationOk", "messageReceived", "messageAccepted", "unregistration",
					"messageNoSubscription" }) {
				assertTrue(calls.contains(call), call);
			}
			// Turning logging off puts the recording proxy back; the finally block then restores
			// the bus's original log.
			model.setActivateLogging(false);
			assertSame(recorder, Bus.get().getLog());
		} finally {
			Bus.get().setLog(original);
		}
	}

}
