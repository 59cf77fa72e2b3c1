package net.sf.telvarix.gui.monitor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker.StateValue;
import javax.swing.WindowConstants;

import net.sf.telvarix.gui.swing.SwingUtils;

/**
 * Runs a {@link Task} while a progress dialog shows its message.
 * 
 * @param <R>
 *            Result type
 * @param <V>
 *            Type of the intermediate results
 */
public class TaskMonitor<R, V> {

	private final Task<R, V> task;

	private final JDialog dialog;

	/**
	 * @param task
	 *            Task to run
	 * @param component
	 *            Component whose window owns the dialog
	 * @param title
	 *            Title of the dialog
	 * @param message
	 *            Message of the dialog
	 * @param maximum
	 *            Maximum of the task's progress, 0 when it is not known
	 */
	public TaskMonitor(Task<R, V> task, Component component, String title, String message, int maximum) {
		this.task = task;
		this.dialog = SwingUtils.createWindow(JDialog.class, component);
		this.dialog.setTitle(title);
		this.dialog.setModal(true);
		this.dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		final JProgressBar progressBar = new JProgressBar(0, maximum);
		progressBar.setIndeterminate(maximum <= 0);
		JPanel panel = new JPanel(new BorderLayout(0, 8));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		panel.add(new JLabel(message), BorderLayout.PAGE_START);
		panel.add(progressBar, BorderLayout.CENTER);
		this.dialog.getContentPane().add(panel);
		this.dialog.pack();
		this.dialog.setLocationRelativeTo(component);
		task.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if ("progress".equals(evt.getPropertyName())) {
					progressBar.setValue((Integer) evt.getNewValue());
				} else if (evt.getNewValue() == StateValue.DONE) {
					TaskMonitor.this.dialog.dispose();
				}
			}
		});
	}

	/**
	 * Runs the task, showing the dialog until it ends.
	 * 
	 * @return Result of the task
	 * @throws TaskException
	 *             With the failure of the task as cause
	 */
	public R start() throws TaskException {
		Runnable show = new Runnable() {
			@Override
			public void run() {
				if (!TaskMonitor.this.task.isDone()) {
					TaskMonitor.this.dialog.setVisible(true);
				}
			}
		};
		this.task.execute();
		if (SwingUtilities.isEventDispatchThread()) {
			show.run();
		} else {
			SwingUtilities.invokeLater(show);
		}
		try {
			return this.task.get();
		} catch (ExecutionException ex) {
			throw new TaskException(ex.getCause());
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
			throw new TaskException(ex);
		}
	}

}
