/*
 * Checks the display state handlers against the small bean D: conditional comparisons, JEXL
 * conditions, the context handler, adapters over a context property, and And combinations.
 * Connected handlers write their state into a Value's "value" property and rewrite it when the
 * data or the action context changes. Detached checks call getDisplayState on a proxy context that
 * answers only getData and getContext.
 */
package net.sf.telvarix.gui.display;

import static net.sf.telvarix.gui.TestSupport.onEdt;
import static net.sf.telvarix.gui.display.DisplayState.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.Collections;

import net.sf.jstring.LocalizableException;

import org.junit.jupiter.api.Test;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.bus.support.Value;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.TestSupport.TestApplication;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.support.AbstractActionContext;
import net.sf.telvarix.gui.window.GUIWindow;
import net.sf.telvarix.gui.window.descriptor.SimpleGUIWindowDescriptor;

public class DisplayStateHandlerTest {

	public static class D extends Bean {
		private static final long serialVersionUID = 1L;
		private Integer count, limit;
		private boolean flag;

		public Integer getCount() {
			return this.count;
		}

		public void setCount(Integer count) {
			Integer old = this.count;
			this.count = count;
			notify("count", old, count);
		}

		public Integer getLimit() {
			return this.limit;
		}

		public void setLimit(Integer limit) {
			Integer old = this.limit;
			this.limit = limit;
			notify("limit", old, limit);
		}

		public boolean isFlag() {
			return this.flag;
		}

		public void setFlag(boolean flag) {
			boolean old = this.flag;
			this.flag = flag;
			notify("flag", old, flag);
		}
	}

	/**
	 * Sets fields directly, so no change is published while building fixtures.
	 */
	static D d(Integer count, Integer limit, boolean flag) {
		D d = new D();
		d.count = count;
		d.limit = limit;
		d.flag = flag;
		return d;
	}

	static ActionContext ctx(Object data, Object context) {
		return (ActionContext) Proxy.newProxyInstance(D.class.getClassLoader(), new Class<?>[] { ActionContext.class },
				(p, m, a) -> m.getName().equals("getData") ? data : m.getName().equals("getContext") ? context : null);
	}

	static ConditionalDisplayStateHandler cond(ConditionalOperator operator) {
		ConditionalDisplayStateHandler handler = new ConditionalDisplayStateHandler();
		handler.setPropertyPath("count");
		handler.setOperator(operator);
		return handler;
	}

	/**
	 * The handler writes its state into the "value" property of the returned Value.
	 */
	static Value<DisplayState> connect(DisplayStateHandler handler, ActionContext context) {
		Value<DisplayState> value = new Value<>();
		handler.connect(context, value, "value");
		return value;
	}

	@Test
	public void connectedHandlersRewriteTheirStateOnChanges() throws Exception {
		D data = d(1, 2, false);
		FieldViewDescriptor<D> view = new FieldViewDescriptor<>();
		view.setViewId("v");
		SimpleGUIWindowDescriptor<D> descriptor = new SimpleGUIWindowDescriptor<>();
		descriptor.setWindowId("w");
		descriptor.setViewDescriptor(view);
		GUIWindow<D> window = onEdt(() -> descriptor.createWindow(new TestApplication(), data));
		AbstractActionContext context = (AbstractActionContext) window.getActionContext();

		ConditionalDisplayStateHandler conditional = cond(ConditionalOperator.GT);
		conditional.setOperandPath("limit");
		ConditionalJEXLDisplayStateHandler jexl = new ConditionalJEXLDisplayStateHandler();
		jexl.setPropertyPath("count");
		jexl.setCondition("model.count > 2");
		AdaptedContextPropertyDisplayStateHandler<Boolean> adapted = new AdaptedContextPropertyDisplayStateHandler<>(
				"flag", new BooleanStateAdapter());
		Value<DisplayState> c = connect(conditional, context), j = connect(jexl, context),
				x = connect(new ContextDisplayStateHandler(), context), a = connect(adapted, context),
				and = connect(new AndDisplayStateHandler(new ContextDisplayStateHandler(), conditional), context);
		// With count 1 and limit 2, 1 > 2 is false, the JEXL test count > 2 is false, the context
		// is null and flag is false, so all four start DISABLED.
		assertEquals(DISABLED, c.getValue());
		assertEquals(DISABLED, j.getValue());
		assertEquals(DISABLED, x.getValue());
		assertEquals(DISABLED, a.getValue());

		// Count 3 makes 3 > 2 true for both comparisons, but And stays DISABLED because the
		// context is still null.
		data.setCount(3);
		assertEquals(ENABLED, c.getValue());
		assertEquals(ENABLED, j.getValue());
		assertEquals(DISABLED, and.getValue());
		// With limit 3, 3 > 3 is false; limit is then set back to 2 so the And below depends only
		// on the context.
		data.setLimit(3);
		assertEquals(DISABLED, c.getValue());
		data.setLimit(2);

		D first = d(null, null, true);
		// A non-null context enables the context handler. The adapted handler reads flag from the
		// context bean, and And now sees both the context and 3 > 2.
		context.setContext(first);
		assertEquals(ENABLED, x.getValue());
		assertEquals(ENABLED, a.getValue());
		assertEquals(ENABLED, and.getValue());
		// The adapted handler follows the flag of whichever bean is the current context, first
		// first and then second.
		first.setFlag(false);
		assertEquals(DISABLED, a.getValue());
		D second = d(null, null, true);
		context.setContext(second);
		assertEquals(ENABLED, a.getValue());
		second.setFlag(false);
		assertEquals(DISABLED, a.getValue());
		context.setContext(null);
		assertEquals(DISABLED, x.getValue());
		assertEquals(DISABLED, and.getValue());

		onEdt(() -> {
			window.close();
			return null;
		});
		// Count 0 would give DISABLED, so ENABLED shows the connection stopped following the data
		// once the window closed.
		data.setCount(0);
		assertEquals(ENABLED, c.getValue());
	}

	@Test
	public void conditionalOperandPrecedenceAndJexlResults() {
		// Count is 5 and limit is 3.
		ActionContext context = ctx(d(5, 3, false), null);
		ConditionalDisplayStateHandler eq = cond(ConditionalOperator.EQ);
		// All three operand sources are set. EQ is DISABLED but EQ_STR is ENABLED, so the text "5"
		// wins over both the path and the fixed operand. Clearing it falls back to limit 3
		// (DISABLED), and clearing the path falls back to the operand 5, giving the true state
		// HIDDEN.
		eq.setOperand(3);
		eq.setOperandPath("limit");
		eq.setOperandValue("5");
		assertEquals(DISABLED, eq.getDisplayState(context));
		eq.setOperator(ConditionalOperator.EQ_STR);
		assertEquals(ENABLED, eq.getDisplayState(context));
		eq.setOperandValue(null);
		assertEquals(DISABLED, eq.getDisplayState(context));
		eq.setOperandPath(null);
		eq.setOperand(5);
		eq.setIfTrueState(HIDDEN);
		assertEquals(HIDDEN, eq.getDisplayState(context));
		// GTE with no operand of any kind gives DISABLED.
		assertEquals(DISABLED, cond(ConditionalOperator.GTE).getDisplayState(context));

		ConditionalJEXLDisplayStateHandler jexl = new ConditionalJEXLDisplayStateHandler();
		jexl.setIfFalseState(HIDDEN);
		// The string 'TRUE' counts as true, while the number 1 yields the false state HIDDEN.
		jexl.setCondition("'TRUE'");
		assertEquals(ENABLED, jexl.getDisplayState(context));
		jexl.setCondition("1");
		assertEquals(HIDDEN, jexl.getDisplayState(context));
		// An incomplete expression fails with a LocalizableException whose message starts with the
		// handler's error key and which keeps the parse failure as its cause.
		jexl.setCondition("model.count >");
		LocalizableException e = assertThrows(LocalizableException.class, () -> jexl.getDisplayState(context));
		assertTrue(e.getMessage().startsWith("ConditionalJEXLDisplayStateHandler.error"));
		assertNotNull(e.getCause());
	}

	@Test
	public void adaptersAndAnd() {
		// The map adapter turns context "a" into HIDDEN, and a null context gives DISABLED; the
		// conditional adapter gives ENABLED for 12 > 10 and DISABLED for 10.
		MapStateAdapter<String> map = new MapStateAdapter<>();
		map.setMap(Collections.singletonMap("a", HIDDEN));
		AdaptedContextPropertyDisplayStateHandler<String> adapted = new AdaptedContextPropertyDisplayStateHandler<>();
		adapted.setAdapter(map);
		assertEquals(HIDDEN, adapted.getDisplayState(ctx(null, "a")));
		assertEquals(DISABLED, adapted.getDisplayState(ctx(null, null)));
		ConditionalStateAdapter gt = new ConditionalStateAdapter();
		gt.setOperator(ConditionalOperator.GT);
		gt.setOperand(10);
		assertEquals(ENABLED, gt.convertSubjectToTarget(12));
		assertEquals(DISABLED, gt.convertSubjectToTarget(10));
		ActionContext context = ctx(null, null);
		// And returns the most restrictive state: HIDDEN over DISABLED over ENABLED. With no
		// handlers it gives ENABLED.
		assertEquals(HIDDEN, new AndDisplayStateHandler(DisplayStateHandlers.ENABLED, DisplayStateHandlers.HIDDEN,
				DisplayStateHandlers.DISABLED).getDisplayState(context));
		assertEquals(DISABLED, new AndDisplayStateHandler(DisplayStateHandlers.DISABLED, DisplayStateHandlers.ENABLED)
				.getDisplayState(context));
		assertEquals(ENABLED, new AndDisplayStateHandler().getDisplayState(context));
	}

}
