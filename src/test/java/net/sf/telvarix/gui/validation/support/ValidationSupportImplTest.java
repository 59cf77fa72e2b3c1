/*
 * Tests ValidationSupportImpl, which runs its current validator when one is set and again on each
 * model change the validator subscribed to. It fires "validation" property changes, which
 * ValidationDisplayStateHandler turns into a display state. It stops reacting once its
 * TriggeredSubscriberValidator is stopped. A second test runs each ObjectValidator over one
 * accepted value and several refused ones.
 */
package net.sf.telvarix.gui.validation.support;

import net.sf.telvarix.gui.TestSupport.Person;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.SubscriberValidator;
import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.bus.support.TriggeredSubscriberValidator;
import net.sf.telvarix.bus.support.Value;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.display.DisplayState;
import net.sf.telvarix.gui.display.ValidationDisplayStateHandler;
import net.sf.telvarix.gui.util.GUIStrings;
import net.sf.telvarix.gui.validation.GUIValidation;
import net.sf.telvarix.gui.validation.GUIValidator;

public class ValidationSupportImplTest {

	/**
	 * Counts its calls, puts a "blank" error under key "name" when the name is blank, and
	 * subscribes the given task to the bean's "name" property.
	 */
	static class V implements GUIValidator<Person> {
		int calls;

		@Override
		public GUIValidation validate(Person bean) {
			this.calls++;
			GUIValidation validation = new GUIValidation();
			GUIValidation part = new GUIValidation();
			if (StringUtils.isBlank(bean.getName())) {
				part.addError("blank");
			}
			validation.keyMap().put("name", part);
			return validation;
		}

		@Override
		public void subscribe(SubscriberValidator validator, Person bean, Runnable task) {
			PropertyChangeSupport.subscribe(validator, bean, "name", task);
		}
	}

	@Test
	public void revalidatesOnModelChangesWithTheCurrentValidator() {
		Person model = new Person();
		TriggeredSubscriberValidator life = new TriggeredSubscriberValidator();
		ValidationSupportImpl<Person> support = new ValidationSupportImpl<>(model, life);
		// With no validator set, the support counts as valid.
		assertTrue(support.isValid());
		V first = new V(), second = new V();
		support.setValidator(first);
		assertFalse(support.isValid());
		assertEquals(Collections.singletonList("blank"), support.keyMap().get("name").getErrors());
		List<GUIValidation> seen = new ArrayList<>();
		PropertyChangeSupport.subscribe(life, support, "validation", () -> seen.add(support.getValidation()));
		// Proxy context that answers only getValidationSupport and getSubscriberValidator; every
		// other method returns null.
		ActionContext context = (ActionContext) Proxy.newProxyInstance(Person.class.getClassLoader(),
				new Class<?>[] { ActionContext.class },
				(p, m, a) -> m.getName().equals("getValidationSupport") ? support
						: m.getName().equals("getSubscriberValidator") ? life : null);
		Value<DisplayState> state = new Value<>();
		new ValidationDisplayStateHandler().connect(context, state, "value");
		assertEquals(DisplayState.DISABLED, state.getValue());

		model.setName("x");
		// Two calls: one from setValidator, one from the name change.
		assertEquals(2, first.calls);
		// Only one event is seen, because the listener was subscribed after setValidator had
		// already validated.
		assertEquals(1, seen.size());
		assertTrue(support.isValid());
		assertEquals(DisplayState.ENABLED, state.getValue());
		support.invalidate();
		// After invalidate the next isValid reports false, and the one after that reports true
		// again with no model change in between.
		assertFalse(support.isValid());
		assertTrue(support.isValid());

		support.setValidator(second);
		model.setName(" ");
		// Swapping validators drops the first one's subscription, so only the second runs: its
		// count of 2 is setValidator plus the change to " ".
		assertEquals(2, first.calls);
		assertEquals(2, second.calls);
		assertFalse(support.isValid());
		// A null validator leaves nothing to fail, so the support is valid again.
		support.setValidator(null);
		assertTrue(support.isValid());
		life.stop();
		support.setValidator(first);
		model.setName("y");
		// After stop, neither setValidator(first) nor the name change reaches the validator, so
		// its count stays at 2.
		assertEquals(2, first.calls);
	}

	/**
	 * Asserts that the accepted value passes and that each refused value fails, using the refused
	 * value as the failure message.
	 */
	static void check(ObjectValidator validator, Object accepted, Object... refused) {
		assertTrue(validator.validate(accepted));
		for (Object value : refused) {
			assertFalse(validator.validate(value), String.valueOf(value));
		}
	}

	@Test
	public void objectValidatorsAcceptAndRefuseAsDocumented() throws Exception {
		check(new NotNullObjectValidator(), "", (Object) null);
		check(new NotEmptyObjectValidator(), new Object[0], new ArrayList<>(), " ", null);
		check(new NotBlankObjectValidator(), 5, " ", null);
		// "TRUE" passes, so the match ignores case; "yes", null and Boolean false are refused.
		check(new TrueObjectValidator(), "TRUE", "yes", null, false);
		check(new FalseObjectValidator(), null, "true", true);
		// "x" is accepted, so any value other than a true one counts as false here.
		check(new FalseObjectValidator(), "x");
		File dir = Files.createTempDirectory("dir").toFile();
		File file = File.createTempFile("file", ".txt");
		dir.deleteOnExit();
		file.deleteOnExit();
		// Accepts a directory both as a File and as a path string, and refuses a regular file.
		check(new DirExistsObjectValidator(), dir, dir.getPath(), file);
		NotBlankObjectValidator notBlank = new NotBlankObjectValidator();
		// Message key and parameters together give the text "Name is mandatory.".
		assertEquals("Name is mandatory.", GUIStrings.get(notBlank.getMsgKey(), notBlank.getParams("Name")));
	}

}
