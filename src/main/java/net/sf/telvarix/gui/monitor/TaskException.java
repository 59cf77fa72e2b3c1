package net.sf.telvarix.gui.monitor;

/**
 * Failure of a task; its cause is what the task threw.
 */
public class TaskException extends Exception {

	private static final long serialVersionUID = 1L;

	public TaskException(Throwable cause) {
		super(cause);
	}

}
