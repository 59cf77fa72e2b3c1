/*
 * Stand-in for the LocalizableException type of the net.sf.jstring library, which is not used
 * here: only the members that this project calls. It has no message catalogue: the message is
 * made from the code and the parameters.
 */
package net.sf.jstring;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Unchecked exception whose message is given by a code and its parameters.
 */
public class LocalizableException extends RuntimeException implements Localizable {

	private static final long serialVersionUID = 1L;

	private final String code;

	private final Object[] params;

	/**
	 * @param code
	 *            Message code
	 * @param cause
	 *            Cause
	 * @param params
	 *            Message parameters
	 */
	public LocalizableException(String code, Throwable cause, Object[] params) {
		super(code, cause);
		this.code = code;
		this.params = params;
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		if (this.params == null || this.params.length == 0) {
			return this.code;
		}
		return this.code + ": " + StringUtils.join(this.params, ", ");
	}

	@Override
	public String getMessage() {
		return getLocalizedMessage(Locale.getDefault());
	}

}
