/*
 * Returns an exception's localized text, using the JVM default locale for Localizable exceptions.
 * Other exceptions fall back to their simple class name when their plain message is blank.
 */
package net.sf.telvarix.gui.service.info;

import java.util.Locale;

import net.sf.jstring.Localizable;

import org.apache.commons.lang.StringUtils;

public class DefaultExceptionTranslator implements ExceptionTranslator {

	@Override
	public String getMessage(Throwable th) {
		if (th instanceof Localizable) {
			return ((Localizable) th).getLocalizedMessage(Locale.getDefault());
		} else {
			String message = th.getLocalizedMessage();
			if (StringUtils.isNotBlank(message)) {
				return message;
			} else {
				return th.getClass().getSimpleName();
			}
		}
	}

}
