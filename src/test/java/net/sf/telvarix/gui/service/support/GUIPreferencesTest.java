/*
 * Tests the GUI preference stores and parameters. A property-file store saves typed values and a
 * memento, and a fresh reader of the same file gets them back. The default store writes into the
 * java.util.prefs user node for the package of the id class set on GUIApplication.
 * DefaultParameters returns a stored enum value, or the given default when the key is absent.
 */
package net.sf.telvarix.gui.service.support;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Collections;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.gui.app.GUIApplication;
import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.service.Memento;

public class GUIPreferencesTest {

	/**
	 * Memento that keeps one int under "size.width"; restore gives -1 when the key is absent.
	 */
	static class Size implements Memento {
		int width;

		@Override
		public void restoreMemento(GUIPreferences preferences) {
			this.width = preferences.getInt("size.width", -1);
		}

		@Override
		public void saveMemento(GUIPreferences preferences) {
			preferences.setInt("size.width", this.width);
		}
	}

	@Test
	public void propertyFileValuesAndMementoSurviveSave() throws Exception {
		File file = File.createTempFile("prefs", ".properties");
		file.deleteOnExit();
		PropertyFileGUIPreferences prefs = new PropertyFileGUIPreferences();
		prefs.setFilePath(file.getPath());
		prefs.setBoolean("b", true);
		prefs.setInt("i", 7);
		// 1L << 40 is 1099511627776, beyond int range, so the long setter and getter are exercised
		// on their own.
		prefs.setLong("l", 1L << 40);
		prefs.setString("s", "text");
		prefs.setFile("f", new File("rel.txt"));
		prefs.setString("gone", "x");
		// Setting null drops the key, so the reader below falls back to the caller's default
		// "dflt".
		prefs.setString("gone", null);
		Size size = new Size();
		size.width = 640;
		prefs.saveMemento(size);
		prefs.save();

		PropertyFileGUIPreferences read = new PropertyFileGUIPreferences();
		read.setFilePath(file.getPath());
		assertTrue(read.getBoolean("b", false));
		assertEquals(7, read.getInt("i", 0));
		assertEquals(1L << 40, read.getLong("l", 0L));
		assertEquals("text", read.getString("s", null));
		// A relative file is read back equal to its absolute form.
		assertEquals(new File("rel.txt").getAbsoluteFile(), read.getFile("f"));
		assertEquals("dflt", read.getString("gone", "dflt"));
		assertNull(read.getFile("none"));
		Size restored = new Size();
		read.restoreMemento(restored);
		assertEquals(640, restored.width);
	}

	@Test
	public void defaultPreferencesLiveInNodeOfIdClass() throws Exception {
		Class<?> idClass = GUIApplication.getIdClass();
		// Whether the package node already existed decides whether the finally block may remove
		// the whole node.
		boolean existed = Preferences.userRoot().nodeExists("net/sf/telvarix/gui/service/support");
		Preferences node = Preferences.userNodeForPackage(GUIPreferencesTest.class);
		// The id class chooses the preferences node used by the default store; the previous id
		// class is put back in finally so other tests see the usual node.
		GUIApplication.setIdClass(GUIPreferencesTest.class);
		try {
			DefaultGUIPreferences prefs = new DefaultGUIPreferences();
			prefs.setInt("test.count", 3);
			prefs.setBoolean("test.flag", true);
			prefs.save();
			// After save the int sits in the node as the string "3".
			assertEquals("3", node.get("test.count", null));
			DefaultGUIPreferences read = new DefaultGUIPreferences();
			assertEquals(3, read.getInt("test.count", 0));
			assertTrue(read.getBoolean("test.flag", false));
			// Passing null removes the key from the node at once, with no save call.
			read.setInt("test.count", null);
			assertNull(node.get("test.count", null));
		} finally {
			GUIApplication.setIdClass(idClass);
			node.remove("test.count");
			node.remove("test.flag");
			if (!existed) {
				node.removeNode();
			}
			// Flushing writes the removals through to the backing store.
			Preferences.userRoot().flush();
		}
	}

	@Test
	public void enumParameterOrDefault() {
		DefaultParameters parameters = new DefaultParameters();
		parameters.setParameters(Collections.singletonMap("size", IconSize.BIG));
		assertEquals(IconSize.BIG, parameters.getEnum("size", IconSize.class, IconSize.SMALL));
		assertEquals(IconSize.SMALL, parameters.getEnum("other", IconSize.class, IconSize.SMALL));
	}

}
