package net.sf.telvarix.oxml.config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * OXML mapping read from an XML file. Each <code>&lt;element name="..." class="..."&gt;</code>
 * maps the XML elements of that name to instances of the class. Its children are the rules:
 * <ul>
 * <li><code>&lt;attribute name="..." property="..."/&gt;</code> sets the bean property from the
 * attribute of that name;</li>
 * <li><code>&lt;text name="..." property="..."/&gt;</code> adds the text of each child element of
 * that name to the list property;</li>
 * <li><code>&lt;object name="..." property="..."/&gt;</code> adds each child element of that name,
 * mapped by its own <code>&lt;element&gt;</code>, to the list property.</li>
 * </ul>
 */
public class XMLOXMLConfig {

	private final Map<String, Element> mappings = new HashMap<String, Element>();

	public XMLOXMLConfig(URL url) throws IOException {
		Document document;
		InputStream in = url.openStream();
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (ParserConfigurationException | SAXException ex) {
			throw new IOException(String.format("Cannot parse OXML mapping %s", url), ex);
		} finally {
			in.close();
		}
		NodeList elements = document.getElementsByTagName("element");
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			this.mappings.put(element.getAttribute("name"), element);
		}
	}

	/**
	 * Gets the mapping of an XML element
	 * 
	 * @param elementName
	 *            Name of the XML element
	 * @return The <code>&lt;element&gt;</code> mapping, or <code>null</code> if none.
	 */
	public Element getMapping(String elementName) {
		return this.mappings.get(elementName);
	}

}
