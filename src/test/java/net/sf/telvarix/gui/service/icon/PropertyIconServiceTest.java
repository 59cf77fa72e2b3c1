/*
 * Configures a PropertyIconService from keys of the form "icon.<name>.<size>" whose values are
 * resolved under a "prefix" classpath path. It then checks lookups by name and size, and reading
 * icon bytes through an "icon:" URL handler. Only configured name and size pairs resolve, and any
 * other size or an unknown name gives null for both the URL and the icon.
 */
package net.sf.telvarix.gui.service.icon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.gui.service.IconSize;

public class PropertyIconServiceTest {

	private static PropertyIconService service() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("prefix", "/net/sf/telvarix/gui/service/");
		properties.setProperty("icon.open.small", "icon/dot.png");
		properties.setProperty("icon.save.large", "icon/dot.png");
		PropertyIconService service = new PropertyIconService();
		service.setProperties(properties);
		// doInit runs after setProperties and before any lookup.
		service.doInit();
		return service;
	}

	@Test
	public void iconsBySizeFromProperties() throws Exception {
		PropertyIconService service = service();
		// The prefix "/net/sf/telvarix/gui/service/" plus "icon/dot.png" is the same resource that
		// this test's package resolves for "dot.png".
		URL image = PropertyIconServiceTest.class.getResource("dot.png");
		assertEquals(image, service.getIconURL("open", IconSize.SMALL));
		// The image is 2 pixels wide.
		assertEquals(2, service.getIcon("open", IconSize.SMALL).getIconWidth());
		assertEquals(image, service.getIconURL("save", IconSize.LARGE));
		assertNull(service.getIconURL("save", IconSize.BIG));
		assertNull(service.getIconURL("open", IconSize.MEDIUM));
		assertNull(service.getIcon("open", IconSize.MINI));
		assertNull(service.getIconURL("unknown", IconSize.SMALL));
		assertNull(service.getIcon("unknown", IconSize.SMALL));
	}

	@Test
	public void iconURLReadsImageBytes() throws Exception {
		IconURLStreamHandler handler = new IconURLStreamHandler(service());
		byte[] read;
		try (InputStream in = new URL(null, "icon:open?size=small", handler).openStream()) {
			read = in.readAllBytes();
		}
		try (InputStream in = PropertyIconServiceTest.class.getResourceAsStream("dot.png")) {
			assertArrayEquals(in.readAllBytes(), read);
		}
		// Without a size query the handler returns no connection.
		assertNull(new URL(null, "icon:open", handler).openConnection());
	}

}
