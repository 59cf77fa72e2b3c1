/*
 * Builds an object tree from XML, using the mapping the config gives for each element's tag. read
 * parses the stream into a DOM and maps the root element. map creates the mapped class through its
 * no-argument constructor, then applies each rule: an attribute rule converts an attribute and
 * sets a property, while the other rules append child element text, or children mapped by the same
 * method, to a list the bean holds. Parser, reflection and missing-mapping failures reach the
 * caller as IOException.
 */
package net.sf.telvarix.oxml;

import java.awt.Dimension;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.sf.telvarix.oxml.config.XMLOXMLConfig;
import net.sf.telvarix.oxml.source.StreamOXMLSource;
import net.sf.telvarix.util.Utils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads XML into objects, as an {@link XMLOXMLConfig} maps them.
 * 
 * @param <T>
 *            Type of the object mapped from the root element
 */
public class OXMLReader<T> {

	private final XMLOXMLConfig config;

	public OXMLReader(XMLOXMLConfig config) {
		this.config = config;
	}

	/**
	 * Reads the source
	 * 
	 * @param source
	 *            The XML to read
	 * @return The object mapped from the root element
	 * @throws IOException
	 *             If the XML cannot be read, parsed or mapped
	 */
	@SuppressWarnings("unchecked")
	public T read(StreamOXMLSource source) throws IOException {
		try {
			// The stream is left open; closing it is up to the caller.
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source.getInputStream())
					.getDocumentElement();
			return (T) map(root);
		} catch (ParserConfigurationException | SAXException | ReflectiveOperationException ex) {
			throw new IOException("Cannot read OXML source", ex);
		}
	}

	private Object map(Element element) throws IOException, ReflectiveOperationException {
		// Looked up by tag name alone, so an element maps the same way wherever it appears.
		Element mapping = this.config.getMapping(element.getTagName());
		if (mapping == null) {
			throw new IOException(String.format("No OXML mapping for element %s", element.getTagName()));
		}
		Object bean = Class.forName(mapping.getAttribute("class")).getConstructor().newInstance();
		NodeList rules = mapping.getChildNodes();
		for (int i = 0; i < rules.getLength(); i++) {
			// Child node lists include whitespace text between rules; only elements are rules.
			if (rules.item(i) instanceof Element) {
				Element rule = (Element) rules.item(i);
				String name = rule.getAttribute("name");
				PropertyDescriptor property;
				try {
					// The property is resolved even when the attribute is absent, so an unknown
					// property name fails either way.
					property = Utils.getDescriptor(bean, rule.getAttribute("property"));
				} catch (IllegalArgumentException ex) {
					throw new IOException(ex.getMessage(), ex);
				}
				if ("attribute".equals(rule.getTagName())) {
					// A missing attribute leaves the property at the value the constructor gave
					// it.
					if (element.hasAttribute(name)) {
						Class<?> type = property.getPropertyType();
						property.getWriteMethod().invoke(bean, convert(element.getAttribute(name), type));
					}
				} else {
					// Every rule that is not "attribute" reads the list through the getter and
					// adds to it, so the bean must create the list itself.
					@SuppressWarnings("unchecked")
					List<Object> list = (List<Object>) property.getReadMethod().invoke(bean);
					NodeList children = element.getChildNodes();
					for (int j = 0; j < children.getLength(); j++) {
						Node child = children.item(j);
						// Only direct children with the rule's tag name, in document order.
						if (child instanceof Element && name.equals(((Element) child).getTagName())) {
							if ("text".equals(rule.getTagName())) {
								list.add(child.getTextContent());
							} else {
								list.add(map((Element) child));
							}
						}
					}
				}
			}
		}
		return bean;
	}

	private Object convert(String text, Class<?> type) {
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(text);
		} else if (type == int.class || type == Integer.class) {
			return Integer.valueOf(text);
		} else if (type == Dimension.class) {
			String[] values = text.split(",");
			// "640, 480" splits into "640" and " 480", which are trimmed to give Dimension(640,
			// 480).
			return new Dimension(Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim()));
		} else {
			return text;
		}
	}

}
