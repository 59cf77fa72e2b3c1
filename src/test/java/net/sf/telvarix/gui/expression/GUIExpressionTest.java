/*
 * Evaluates a GUIExpression with @{...} placeholders against an Item and binds it to a label's
 * "text" property. A path that cannot be resolved, such as child.name with no child, renders as
 * empty text, and a "$" in a value is kept as it is. Once the TriggeredSubscriberValidator is
 * stopped, later property changes no longer reach the label.
 */
package net.sf.telvarix.gui.expression;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.support.PropertyChangeSupportTest.Item;
import net.sf.telvarix.bus.support.TriggeredSubscriberValidator;

public class GUIExpressionTest {

	@Test
	public void valueAndConnection() {
		TriggeredSubscriberValidator validator = new TriggeredSubscriberValidator();
		Item item = new Item();
		item.setName("a$1");
		GUIExpression expression = new GUIExpression(validator, item, "@{name} of @{child.name}!");
		assertEquals("a$1 of !", expression.getValue());
		assertTrue(expression.isVariable());
		assertFalse(new GUIExpression(validator, item, "plain").isVariable());
		JLabel label = new JLabel();
		// The label gets the current value at once, and later gets updates when the child is set
		// and named.
		expression.connect(null, label, "text");
		assertEquals("a$1 of !", label.getText());
		Item child = new Item();
		item.setChild(child);
		child.setName("b");
		assertEquals("a$1 of b!", label.getText());
		validator.stop();
		item.setName("c");
		assertEquals("a$1 of b!", label.getText());
	}

}
