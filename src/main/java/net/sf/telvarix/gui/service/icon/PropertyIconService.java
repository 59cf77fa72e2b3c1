/*
 * Builds icon definitions from a flat property set when the bean is initialised, and registers
 * them in the inherited definition map for lookup by icon id. The properties are read as a tree:
 * one shared "prefix" value, and under "icon" one subtree per icon id that holds a path for each
 * size.
 */
package net.sf.telvarix.gui.service.icon;

import java.util.Properties;

import javax.annotation.PostConstruct;

import net.sf.telvarix.util.Pair;
import net.sf.telvarix.util.TreeProperties;

/**
 * {@link IconService} implementation to load icon definitions from properties.
 * 
 */
public class PropertyIconService extends DefaultIconService {

	private Properties properties;

	public Properties getProperties() {
		return this.properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	@PostConstruct
	public void doInit() throws Exception {
		TreeProperties<String> tree = new TreeProperties<>(this.properties);
		String prefix = tree.get("prefix");
		TreeProperties<String> icons = tree.getTree("icon");
		// Without an "icon" subtree, no definitions are added.
		if (icons != null) {
			for (Pair<String, TreeProperties<String>> entry : icons.entries()) {
				String iconId = entry.getFirstValue();
				TreeProperties<String> iconTree = entry.getSecondValue();
				String mini = iconTree.get("mini");
				String small = iconTree.get("small");
				String medium = iconTree.get("medium");
				String large = iconTree.get("large");
				String big = iconTree.get("big");
				IconDefinition iconDefinition = new IconDefinition(prefix, mini, small, medium, big, large);
				getIconDefinitions().put(iconId, iconDefinition);
			}
		}
	}

}
