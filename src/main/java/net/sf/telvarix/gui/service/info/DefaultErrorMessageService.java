/*
 * Picks the message shown for a failure by walking its cause chain from the outermost exception
 * inward. It returns the first non-blank text the translator gives, skipping bare wrappers.
 */
package net.sf.telvarix.gui.service.info;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class DefaultErrorMessageService implements ErrorMessageService {

	private ExceptionTranslator exceptionTranslator = new DefaultExceptionTranslator();

	/**
	 * Only an exception whose class is exactly RuntimeException, not a subclass, and which has a
	 * cause is skipped, so that its wrapped cause supplies the text instead.
	 */
	protected boolean excludes(Throwable th) {
		return th.getClass().getName().equals(RuntimeException.class.getName()) && th.getCause() != null;
	}

	@Override
	public String getErrorMessage(Throwable e) {
		Throwable[] chain = ExceptionUtils.getThrowables(e);
		for (Throwable th : chain) {
			if (!excludes(th)) {
				String message = getIndividualMessage(th);
				if (StringUtils.isNotBlank(message)) {
					return message;
				}
			}
		}
		// Reached when every link is skipped or yields blank text.
		return e.getClass().getSimpleName();
	}

	public ExceptionTranslator getExceptionTranslator() {
		return exceptionTranslator;
	}

	protected String getIndividualMessage(Throwable th) {
		return exceptionTranslator.getMessage(th);
	}

	@Autowired(required = false)
	public void setExceptionTranslator(ExceptionTranslator exceptionTranslator) {
		this.exceptionTranslator = exceptionTranslator;
	}

}
