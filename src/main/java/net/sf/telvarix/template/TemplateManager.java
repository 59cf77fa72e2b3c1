package net.sf.telvarix.template;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the template engines by name. The "Velocity" engine is always registered.
 */
public class TemplateManager {

	private final Map<String, TemplateEngine> engines = new HashMap<String, TemplateEngine>();

	public TemplateManager() {
		this.engines.put("Velocity", new VelocityTemplateEngine());
	}

	/**
	 * Gets a template engine
	 * 
	 * @param name
	 *            Name of the engine
	 * @return The engine, or <code>null</code> if none has this name.
	 */
	public TemplateEngine getTemplateEngine(String name) {
		return this.engines.get(name);
	}

}
