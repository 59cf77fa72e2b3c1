/*
 * Checks that a field's component follows a conditional display state handler bound to the "name"
 * property. Two label fields are built inside a field view on the event thread: one falls back to
 * disabled and the other to hidden. Setting the person's name makes both enabled, and clearing it
 * again brings back each one's fallback state.
 */
package net.sf.telvarix.gui.display;

import net.sf.telvarix.gui.TestSupport.Person;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;

import net.sf.telvarix.example.FieldView;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.field.AbstractFieldDescriptor;
import net.sf.telvarix.gui.field.Field;
import net.sf.telvarix.gui.field.support.SimpleField;
import net.sf.telvarix.gui.view.GUIView;

import org.junit.jupiter.api.Test;

class DisplayStateHandlerUtilsTest {

	/**
	 * Builds one ConditionalDisplayStateHandler per descriptor and reuses it for each field it
	 * creates.
	 */
	static class LabelField extends AbstractFieldDescriptor<Person> {
		private final DisplayStateHandler handler;

		LabelField(DisplayState ifFalse) {
			ConditionalDisplayStateHandler h = new ConditionalDisplayStateHandler();
			h.setPropertyPath("name");
			h.setIfFalseState(ifFalse);
			this.handler = h;
		}

		@Override
		public Field<Person> createField(GUIView<Person> view) {
			JLabel label = new JLabel();
			Field<Person> field = new SimpleField<>(view, this, label);
			// setupField needs both the finished field and the label it controls, so it runs only
			// after the SimpleField is built.
			DisplayStateHandlerUtils.setupField(this.handler, field, label);
			return field;
		}
	}

	/**
	 * Visibility is checked first, so an invisible component reports "hidden" whatever its enabled
	 * flag.
	 */
	static String state(JComponent c) {
		return c.isVisible() ? (c.isEnabled() ? "enabled" : "disabled") : "hidden";
	}

	@Test
	void fieldComponentFollowsItsHandler() throws Exception {
		Person p = new Person();
		FieldViewDescriptor<Person> d = new FieldViewDescriptor<>();
		d.setFields(Arrays.asList(new LabelField(DisplayState.DISABLED), new LabelField(DisplayState.HIDDEN)));
		FieldView<Person> view = onEdt(() -> new FieldView<>(null, d, p));
		JComponent disabling = view.getFields().get(0).getFieldComponent();
		JComponent hiding = view.getFields().get(1).getFieldComponent();
		// With no name set, each component takes its ifFalse state.
		assertEquals("disabled", state(disabling));
		assertEquals("hidden", state(hiding));
		// The name is changed on the event thread, and the checks after onEdt returns see the
		// updated components.
		onEdt(() -> {
			p.setName("Ann");
			return null;
		});
		assertEquals("enabled", state(disabling));
		assertEquals("enabled", state(hiding));
		onEdt(() -> {
			p.setName(null);
			return null;
		});
		assertEquals("disabled", state(disabling));
		assertEquals("hidden", state(hiding));
	}
}
