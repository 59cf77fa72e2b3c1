/*
 * Checks the property-path and query helpers of Utils against small fixed inputs.
 */
package net.sf.telvarix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.support.PropertyChangeSupportTest.Item;

public class UtilsTest {

	@Test
	public void propertyPaths() {
		Item item = new Item();
		assertSame(item, Utils.getProperty(item, "this"));
		// With no child set, the dotted path yields null rather than an exception.
		assertNull(Utils.getProperty(item, "child.name"));
		item.setChild(new Item());
		Utils.setProperty(item, "child.name", "b");
		assertEquals("b", Utils.getProperty(item, "child.name"));
		assertThrows(IllegalArgumentException.class, () -> Utils.getProperty(item, "missing"));
	}

	@Test
	public void queryOfURL() throws Exception {
		Map<String, String> query = Utils.parseQuery(new URL("http://host/p?size=small&a%20b=x+y&flag"));
		// Both %20 and + decode to a space, and a key with no equals sign maps to an empty string.
		assertEquals(Map.of("size", "small", "a b", "x y", "flag", ""), query);
		assertTrue(Utils.parseQuery(new URL("http://host/p")).isEmpty());
	}

}
