/*
 * Velocity template engine that loads templates from the class path as UTF-8 and adapts them to
 * Template.
 */
package net.sf.telvarix.template;

import java.util.Properties;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

/**
 * Template engine on Apache Velocity, loading the templates from the class path.
 */
public class VelocityTemplateEngine implements TemplateEngine {

	private final VelocityEngine engine;

	public VelocityTemplateEngine() {
		Properties properties = new Properties();
		// The class path loader is the only loader, so paths are class path resource names.
		properties.setProperty("resource.loaders", "class");
		properties.setProperty("resource.loader.class.class", ClasspathResourceLoader.class.getName());
		this.engine = new VelocityEngine(properties);
	}

	@Override
	public Template getTemplate(String path) {
		final org.apache.velocity.Template template = this.engine.getTemplate(path, "UTF-8");
		// Parsed once here; each generate wraps the context map in a new VelocityContext and
		// merges into the writer.
		return (out, context) -> template.merge(new VelocityContext(context), out);
	}

}
