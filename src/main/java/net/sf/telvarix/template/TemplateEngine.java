package net.sf.telvarix.template;

/**
 * Template engine, giving access to templates.
 */
public interface TemplateEngine {

	/**
	 * Gets a template
	 * 
	 * @param path
	 *            Path of the template
	 * @return The template
	 */
	Template getTemplate(String path);

}
