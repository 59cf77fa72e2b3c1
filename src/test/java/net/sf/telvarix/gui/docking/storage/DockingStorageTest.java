/*
 * Round-trips a tree of DockDescription nodes through the XML docking storage and the default
 * docking storage of a window. The XML storage writes to the application's preferences under
 * "Docking.dock". The test reads that key both from the live preferences and from a fresh
 * PropertyFileGUIPreferences on the same file path. A second test covers markup characters, a null
 * class name and size, and blank or truncated stored text.
 */
package net.sf.telvarix.gui.docking.storage;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.docking.DockDescription;
import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.service.support.PropertyFileGUIPreferences;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;
import net.sf.telvarix.template.TemplateManager;

public class DockingStorageTest {

	/**
	 * The window id "dock" is the part of the preference key "Docking.dock" that the tests check.
	 */
	private static GUIWindow<Object> window() throws Exception {
		SimpleGUIWindowDescriptor<Object> wd = new SimpleGUIWindowDescriptor<Object>();
		wd.setWindowId("dock");
		wd.setViewDescriptor(new FieldViewDescriptor<Object>());
		return onEdt(() -> wd.createWindow(new TestApplication(), new Object()));
	}

	/**
	 * View ids are appended in argument order, and assertTree compares them as lists, so that
	 * order must survive storage.
	 */
	private static DockDescription dock(String cls, boolean leaf, String pos, int w, int h, String... views) {
		DockDescription d = new DockDescription(cls, leaf, pos, new Dimension(w, h));
		d.getViewIds().addAll(Arrays.asList(views));
		return d;
	}

	/**
	 * Split root holding a tab with two leaves (views v1 to v3 and v4) plus a leaf with a null
	 * position (v5). Each call builds new objects, so the expected tree is never the instance that
	 * was stored.
	 */
	private static DockDescription tree() {
		DockDescription root = dock("a.Split", false, "center", 800, 600);
		DockDescription tab = dock("a.Tab", false, "left", 200, 600);
		tab.add(dock("a.Leaf", true, "top", 200, 300, "v1", "v2", "v3"));
		tab.add(dock("a.Leaf", true, "bottom", 200, 300, "v4"));
		root.add(tab);
		root.add(dock("a.Leaf", true, null, 600, 600, "v5"));
		return root;
	}

	/**
	 * Compares every field of a node, then its children pairwise by index, so child order is part
	 * of what storage must keep.
	 */
	private static void assertTree(DockDescription e, DockDescription a) {
		assertEquals(e.getClassName(), a.getClassName());
		assertEquals(e.isLeaf(), a.isLeaf());
		assertEquals(e.getPosition(), a.getPosition());
		assertEquals(e.getSize(), a.getSize());
		assertEquals(e.getViewIds(), a.getViewIds());
		assertEquals(e.getDescriptions().size(), a.getDescriptions().size());
		for (int i = 0; i < e.getDescriptions().size(); i++) {
			assertTree(e.getDescriptions().get(i), a.getDescriptions().get(i));
		}
	}

	@Test
	public void xmlAndSerializedStorageKeepTheTree() throws Exception {
		GUIWindow<Object> window = window();
		XMLDockingStorage xml = new XMLDockingStorage();
		xml.setTemplateManager(new TemplateManager());
		// Nothing has been stored for this window yet, so retrieve gives null.
		assertNull(xml.retrieve(window));
		xml.store(window, tree());
		assertTree(tree(), xml.retrieve(window));
		GUIPreferences prefs = window.getApplication().getPreferences();
		assertTrue(prefs.getString("Docking.dock", null).contains("<dock"));
		PropertyFileGUIPreferences saved = new PropertyFileGUIPreferences();
		// A fresh preferences object on the same file path reads the same value, which shows the
		// XML was written to the file as well as kept in memory.
		saved.setFilePath(((PropertyFileGUIPreferences) prefs).getFilePath());
		assertEquals(prefs.getString("Docking.dock", null), saved.getString("Docking.dock", null));

		DefaultDockingStorage ser = new DefaultDockingStorage();
		GUIWindow<Object> other = window();
		assertNull(ser.retrieve(other));
		ser.store(other, tree());
		assertTree(tree(), ser.retrieve(other));
	}

	@Test
	public void xmlStorageEdgeCases() throws Exception {
		GUIWindow<Object> window = window();
		XMLDockingStorage xml = new XMLDockingStorage();
		xml.setTemplateManager(new TemplateManager());
		// The position holds all five XML special characters, and the class name and size are
		// null.
		DockDescription odd = new DockDescription(null, true, "a\"<&>'b", null);
		odd.getViewIds().addAll(Arrays.asList("R&D", "<x>", " y "));
		xml.store(window, odd);
		DockDescription back = xml.retrieve(window);
		assertNull(back.getClassName());
		assertEquals(odd.getPosition(), back.getPosition());
		// A null size comes back as 0 by 0 rather than null.
		assertEquals(new Dimension(0, 0), back.getSize());
		assertEquals(odd.getViewIds(), back.getViewIds());
		assertTrue(back.getDescriptions().isEmpty());
		GUIPreferences prefs = window.getApplication().getPreferences();
		// Whitespace-only text and cut-off XML both make retrieve return null instead of throwing.
		prefs.setString("Docking.dock", " \n ");
		assertNull(xml.retrieve(window));
		prefs.setString("Docking.dock", "<dock leaf=");
		assertNull(xml.retrieve(window));
	}

}
