package net.sf.telvarix.gui.service.info;

/**
 * Turns a throwable and its causes into one text to show to a user.
 */
public interface ErrorMessageService {

	/**
	 * Returns an error message for an exception.
	 * 
	 * @param e
	 *            Exception to interpret
	 * @return Error message to build with
	 */
	String getErrorMessage(Throwable e);

}
