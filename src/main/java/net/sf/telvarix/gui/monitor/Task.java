package net.sf.telvarix.gui.monitor;

import javax.swing.SwingWorker;

/**
 * A task run in the background under a {@link TaskMonitor}.
 * 
 * @param <R>
 *            Result type
 * @param <V>
 *            Type of the intermediate results
 */
public abstract class Task<R, V> extends SwingWorker<R, V> {

}
