/*
 * Tests PropertyChangeSupport.subscribe on a Bean and on a Swing component, for a plain property,
 * a nested path and "this" for any change of the object. It also checks that stopping the
 * validator ends the notifications.
 */
package net.sf.telvarix.bus.support;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.bean.Bean;

public class PropertyChangeSupportTest {

	public static class Item extends Bean {
		private String name;
		private Item child;

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			// The arguments are evaluated left to right, so the old value is read before the
			// assignment supplies the new one.
			notify("name", this.name, this.name = name);
		}

		public Item getChild() {
			return this.child;
		}

		public void setChild(Item child) {
			notify("child", this.child, this.child = child);
		}
	}

	@Test
	public void changesOfBeanPaths() {
		TriggeredSubscriberValidator validator = new TriggeredSubscriberValidator();
		Item item = new Item();
		Item first = new Item();
		AtomicInteger name = new AtomicInteger(), path = new AtomicInteger(), any = new AtomicInteger();
		PropertyChangeSupport.subscribe(validator, item, "name", name::incrementAndGet);
		PropertyChangeSupport.subscribe(validator, item, "child.name", path::incrementAndGet);
		PropertyChangeSupport.subscribe(validator, item, "this", any::incrementAndGet);
		item.setName("a");
		// Same value again: name stays at 1.
		item.setName("a");
		item.setChild(first);
		first.setName("b");
		item.setChild(new Item());
		first.setName("c");
		assertEquals(1, name.get());
		// setChild(first) keeps child.name at null, then "b" counts, replacing the child turns "b"
		// into null, and "c" on the detached first does not count.
		assertEquals(3, path.get());
		// Counts item's own changes: "a", first and the new child; duplicates and changes inside
		// first do not count.
		assertEquals(3, any.get());
		validator.stop();
		item.setName("z");
		assertEquals(1, name.get());
		assertEquals(3, any.get());
	}

	@Test
	public void changesOfSwingComponent() {
		TriggeredSubscriberValidator validator = new TriggeredSubscriberValidator();
		JLabel label = new JLabel();
		int listeners = label.getPropertyChangeListeners().length;
		AtomicInteger text = new AtomicInteger(), any = new AtomicInteger();
		PropertyChangeSupport.subscribe(validator, label, "text", text::incrementAndGet);
		PropertyChangeSupport.subscribe(validator, label, "this", any::incrementAndGet);
		label.setText("a");
		label.setToolTipText("tip");
		assertEquals(1, text.get());
		// At least two, since the label may fire other property events along with text and
		// ToolTipText.
		assertTrue(any.get() >= 2);
		validator.stop();
		int seen = any.get();
		label.setText("b");
		assertEquals(1, text.get());
		assertEquals(seen, any.get());
		// After stop and a later change, the label has no more listeners than before subscribing.
		assertEquals(listeners, label.getPropertyChangeListeners().length);
	}

}
