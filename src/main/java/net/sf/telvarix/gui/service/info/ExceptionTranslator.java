package net.sf.telvarix.gui.service.info;

/**
 * Translate exception to a localized message
 */
public interface ExceptionTranslator {

	/**
	 * DefaultErrorMessageService calls this once for each throwable in a cause chain.
	 */
	String getMessage(Throwable th);

}
