/*
 * Runs until interrupted, sleeping the model's refresh interval and then refreshing the model only
 * if auto-refresh is on.
 */
package net.sf.telvarix.gui.bus;

/**
 * Refresher task for the model
 * 
 */

public class BusMonitoringRefreshTask implements Runnable {

	private final BusMonitoringModel model;

	public BusMonitoringRefreshTask(BusMonitoringModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		try {
			while (!Thread.interrupted()) {
				// The interval is read again on each cycle, so changes apply after the current
				// sleep. Values below 1 become 1, so 0 gives 1000 ms.
				long pause = Math.max(1, this.model.getRefreshInterval());
				pause *= 1000L;
				Thread.sleep(pause);
				if (this.model.isAutoRefresh()) {
					this.model.refresh();
				}
			}
		} catch (InterruptedException ex) {
			// Interruption ends the task
		}
	}
}
