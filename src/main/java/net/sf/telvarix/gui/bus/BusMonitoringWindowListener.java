/*
 * Ties the background refresh thread to the monitor window's lifetime. On init, the window is
 * excluded from toolkit modality where the platform supports it, and a daemon thread running the
 * refresh task is started. The thread is stored as a window property keyed by the task class. On
 * close, the thread is fetched from that property and interrupted.
 */
package net.sf.telvarix.gui.bus;

import java.awt.Dialog;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.opener.GUIWindowAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Window listener that triggers the refresh of the model.
 * 
 */

public class BusMonitoringWindowListener extends GUIWindowAdapter<BusMonitoringModel> {

	private static final Logger logger = LoggerFactory.getLogger(BusMonitoringWindowListener.class);

	@Override
	public void onWindowClosed(GUIWindow<BusMonitoringModel> window) {
		// Interrupts the task
		Thread taskThread = (Thread) window.getProperty(BusMonitoringRefreshTask.class);
		if (taskThread != null && taskThread.isAlive()) {
			// An interrupt ends the refresh task's sleep and its loop.
			taskThread.interrupt();
		}
	}

	@Override
	public void onWindowInit(GUIWindow<BusMonitoringModel> window) {
		BusMonitoringModel model = window.getWindowData();

		// Modality exclusion
		Dialog.ModalExclusionType modalExclusionType = Dialog.ModalExclusionType.TOOLKIT_EXCLUDE;
		if (Toolkit.getDefaultToolkit().isModalExclusionTypeSupported(modalExclusionType)) {
			SwingUtilities.getWindowAncestor(window.getWindowPanel()).setModalExclusionType(modalExclusionType);
		} else {
			logger.info(modalExclusionType + " modal exclusion type is not supported");
		}

		// Task
		BusMonitoringRefreshTask task = new BusMonitoringRefreshTask(model);
		Thread taskThread = new Thread(task, "Bus Monitoring Refresh");
		// A daemon thread does not keep the JVM alive if the window is never closed.
		taskThread.setDaemon(true);
		window.setProperty(BusMonitoringRefreshTask.class, taskThread);
		taskThread.start();
	}
}
