package net.sf.telvarix.template;

import java.io.PrintWriter;
import java.util.Map;

/**
 * Template, ready to generate its output.
 */
public interface Template {

	/**
	 * Generates the template output
	 * 
	 * @param out
	 *            Where to write the output
	 * @param context
	 *            Values the template can refer to, by name
	 */
	void generate(PrintWriter out, Map<String, Object> context);

}
