/*
 * Checks that GUIStrings returns an unknown key unchanged, fills {0} placeholders from arguments,
 * and reports which keys its bundle defines.
 */
package net.sf.telvarix.gui.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class GUIStringsTest {

	@Test
	public void lookupAndFormat() {
		assertEquals("No.such.key", GUIStrings.get("No.such.key"));
		assertEquals("Hello Bob", GUIStrings.get("Hello {0}", "Bob"));
		assertEquals("The background task failed: x", GUIStrings.get("BackgroundGUITaskExecutor.error", "x"));
		assertTrue(GUIStrings.isDefined("GUITask.error"));
		assertFalse(GUIStrings.isDefined("No.such.key"));
	}

}
