/*
 * Stand-in for the Localizable type of the net.sf.jstring library, which is not used here: only
 * the member that this project calls.
 */
package net.sf.jstring;

import java.util.Locale;

/**
 * Something that can give its message in a locale.
 */
public interface Localizable {

	/**
	 * @param locale
	 *            Locale of the message
	 * @return The message in that locale
	 */
	String getLocalizedMessage(Locale locale);

}
