/*
 * Shows the monitoring model's statistics history as a line chart with two time series,
 * subscription count and maximum, plotted against time. createField builds the field around an
 * initially empty ChartPanel and registers a listener on the model's stat list. Each change to
 * that list, and one initial call, runs update, which rebuilds the whole chart from the list while
 * holding the list's read lock.
 */
package net.sf.telvarix.gui.bus;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;
import ca.odell.glazedlists.util.concurrent.Lock;

import java.text.SimpleDateFormat;

import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.field.Field;
import net.sf.telvarix.gui.field.support.SimpleField;
import net.sf.telvarix.gui.view.GUIView;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class BusMonitoringChartField extends AbstractFieldDescriptor<BusMonitoringModel> {

	@Override
	public Field<BusMonitoringModel> createField(GUIView<BusMonitoringModel> view) {
		// Component
		ChartPanel chartPanel = new ChartPanel(null);
		// Field
		SimpleField<BusMonitoringModel> field = new SimpleField<>(view, this, chartPanel);

		final BusMonitoringModel model = view.getViewData();
		// Update chart when values change
		Runnable updateTask = new Runnable() {
			@Override
			public void run() {
				update(field, model);
			}
		};
		// The listener fires on every change to the stat list, such as each stat appended by the
		// model's updateStat, on whichever thread makes that change. Each event rebuilds the full
		// chart rather than appending one point.
		model.getStatList().addListEventListener(new ListEventListener<BusMonitoringStat>() {

			@Override
			public void listChanged(ListEvent<BusMonitoringStat> e) {
				updateTask.run();
			}
		});

		// Initial update
		updateTask.run();

		return field;
	}

	protected void update(SimpleField<BusMonitoringModel> field, BusMonitoringModel model) {
		ChartPanel chartPanel = (ChartPanel) field.getFieldComponent();
		EventList<BusMonitoringStat> statList = model.getStatList();
		// The read lock is held across both loops so the two series are built from the same list
		// contents. For example, three stats give three points in each series.
		Lock lock = statList.getReadWriteLock().readLock();
		lock.lock();
		try {
			// Series 1: subscription count
			TimeSeries countSeries = new TimeSeries("Count", Millisecond.class);
			for (BusMonitoringStat stat : statList) {
				// Each stat becomes one point at its timestamp, truncated to millisecond
				// precision.
				countSeries.add(new Millisecond(stat.getDateTime().toDate()), stat.getCount());
			}

			// Series 2: maximum subscription count
			TimeSeries maxSeries = new TimeSeries("Maximum", Millisecond.class);
			for (BusMonitoringStat stat : statList) {
				maxSeries.add(new Millisecond(stat.getDateTime().toDate()), stat.getMaximum());
			}

			// Dataset
			TimeSeriesCollection collection = new TimeSeriesCollection();
			collection.addSeries(countSeries);
			collection.addSeries(maxSeries);

			// Update chart
			JFreeChart chart = ChartFactory.createXYLineChart("Subscription count", "Timestamp", null, collection,
					PlotOrientation.VERTICAL, true, false, false);
			// The new chart replaces the previous one entirely, so no earlier series or axis
			// settings carry over.
			chartPanel.setChart(chart);

			// Axis
			chartPanel.setVisible(true);
			XYPlot plot = chart.getXYPlot();
			// The series x values are epoch milliseconds, so the domain axis is replaced with a
			// date axis that labels ticks as time of day, e.g. 14:03:07.250.
			DateAxis axis = new DateAxis();
			axis.setDateFormatOverride(new SimpleDateFormat("HH:mm:ss.SSS"));
			plot.setDomainAxis(axis);

		} finally {
			lock.unlock();
		}
	}
}
