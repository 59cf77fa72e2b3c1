/*
 * Stores docking descriptions as XML text through a pluggable raw Storage, DefaultStorage unless
 * replaced. store renders the description with a Velocity template into a string and hands it to
 * the storage; retrieve reads that string back, parses it with an OXML reader into an OXMLDocking
 * tree and converts it into a DockDescription.
 */
package net.sf.telvarix.gui.docking.storage;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.sf.telvarix.gui.docking.DockDescription;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.oxml.OXMLReader;
import net.sf.telvarix.oxml.config.XMLOXMLConfig;
import net.sf.telvarix.oxml.source.StreamOXMLSource;
import net.sf.telvarix.template.Template;
import net.sf.telvarix.template.TemplateEngine;
import net.sf.telvarix.template.TemplateManager;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * XML Docking storage. Use OXML loader to retrieve the docking descriptions.
 */
public class XMLDockingStorage implements DockingStorage {

	private static final Logger log = LoggerFactory.getLogger(XMLDockingStorage.class);

	/**
	 * Injected by Spring; store needs it set first and throws NullPointerException otherwise.
	 */
	private TemplateManager templateManager;

	private String templatePath = "/net/sf/telvarix/gui/docking/DockingTemplate.xml";

	private String oxmlPath = "/net/sf/telvarix/gui/docking/DockingOXML.xml";

	private Storage storage = new DefaultStorage();

	@Override
	public DockDescription retrieve(GUIWindow<?> window) {
		String windowId = window.getId();
		try {
			String xml = this.storage.retrieve(window);
			// isBlank also covers null, so a window with nothing stored yields null.
			if (StringUtils.isBlank(xml)) {
				return null;
			}
			// The OXML mapping is loaded from the classpath on every call.
			URL oxmlURL = XMLDockingStorage.class.getResource(this.oxmlPath);
			XMLOXMLConfig config = new XMLOXMLConfig(oxmlURL);
			OXMLReader<OXMLDocking> reader = new OXMLReader<OXMLDocking>(config);
			BufferedInputStream in = new BufferedInputStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			try {
				StreamOXMLSource source = new StreamOXMLSource(in);
				OXMLDocking docking = reader.read(source);
				return docking.convert();
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			// Read failures are logged and end in null, the same as a missing entry.
			log.error(String.format("Cannot retrieve docking description for window %s", windowId), ex);
		}
		return null;
	}

	public void setStorage(Storage storage) {
		this.storage = storage;
	}

	@Autowired
	public void setTemplateManager(TemplateManager templateManager) {
		this.templateManager = templateManager;
	}

	@Override
	public void store(GUIWindow<?> window, DockDescription description) {
		// Processes the template engine
		TemplateEngine templateEngine = this.templateManager.getTemplateEngine("Velocity");
		Template template = templateEngine.getTemplate(this.templatePath);
		Map<String, Object> context = new HashMap<String, Object>();
		// The template reads the description and formatter under these names.
		context.put("description", description);
		context.put("formatter", new DockingFormatter());

		StringWriter sw = new StringWriter();
		PrintWriter out = new PrintWriter(new BufferedWriter(sw));
		try {
			template.generate(out, context);
		} finally {
			// Closing flushes the BufferedWriter into sw; reading sw before this could miss
			// buffered text.
			out.close();
		}

		// Skipped if generation throws, so whatever was stored before is kept.
		this.storage.store(window, sw.toString());
	}

}
