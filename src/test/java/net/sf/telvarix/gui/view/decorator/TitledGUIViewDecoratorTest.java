/*
 * Tests TitledGUIViewDecorator around a FieldView of a Person whose title expression "View
 * @{name}" tracks the name. It covers the default title-bar layout, each border style, and
 * ChainedGUIViewDecorator applying its decorators in turn. The view is built, decorated and
 * renamed on the event thread through onEdt, so title text read afterwards already reflects the
 * change.
 */
package net.sf.telvarix.gui.view.decorator;

import net.sf.telvarix.gui.TestSupport.Person;
import static net.sf.telvarix.gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import net.sf.telvarix.example.FieldView;
import net.sf.telvarix.example.FieldViewDescriptor;
import net.sf.telvarix.gui.service.icon.DefaultIconService;
import net.sf.telvarix.gui.service.icon.IconDefinition;

import org.junit.jupiter.api.Test;

class TitledGUIViewDecoratorTest {

	private final Person person = new Person("Ann");

	private final FieldView<Person> view;

	private final TitledGUIViewDecorator titled = new TitledGUIViewDecorator();

	/**
	 * Builds the view on the event thread and gives the decorator an icon service whose "app"
	 * entry uses the same png for all five icon slots.
	 */
	TitledGUIViewDecoratorTest() throws Exception {
		FieldViewDescriptor<Person> d = new FieldViewDescriptor<>();
		d.setTitleExpression("View @{name}");
		d.setIconId("app");
		this.view = onEdt(() -> new FieldView<>(null, d, this.person));
		DefaultIconService icons = new DefaultIconService();
		String png = "icon.png";
		icons.getIconDefinitions().put("app", new IconDefinition("net/sf/telvarix/gui/window/", png, png, png, png, png));
		this.titled.setIconService(icons);
	}

	static DecorationStyle style(String borderStyle) {
		DecorationStyle s = new DecorationStyle();
		s.getParameterMap().put(DecorationStyle.PARAM_BORDER_STYLE, borderStyle);
		return s;
	}

	JComponent decorate(GUIViewDecorator decorator, JComponent c, String borderStyle) throws Exception {
		// A null border style passes a null DecorationStyle, which the first test shows gives the
		// title-bar layout.
		DecorationStyle s = borderStyle == null ? null : style(borderStyle);
		// When no component is given, a fresh empty panel is decorated.
		return onEdt(() -> decorator.decorate(this.view, c != null ? c : new JPanel(), s));
	}

	JComponent decorate(GUIViewDecorator decorator, String borderStyle) throws Exception {
		return decorate(decorator, null, borderStyle);
	}

	void rename() throws Exception {
		onEdt(() -> {
			this.person.setName("Bob");
			return null;
		});
	}

	@Test
	void titleBarFollowsTheViewData() throws Exception {
		JPanel c = new JPanel();
		JComponent d = decorate(this.titled, c, null);
		BorderLayout layout = (BorderLayout) d.getLayout();
		// Title-bar layout: the decorated component goes in CENTER and a header panel in
		// PAGE_START, whose first child is the title label.
		assertSame(c, layout.getLayoutComponent(BorderLayout.CENTER));
		JLabel title = (JLabel) ((Container) layout.getLayoutComponent(BorderLayout.PAGE_START)).getComponent(0);
		assertEquals("View Ann", title.getText());
		assertNotNull(title.getIcon());
		rename();
		assertEquals("View Bob", title.getText());
	}

	@Test
	void borderStyles() throws Exception {
		JComponent etched = decorate(this.titled, DecorationStyle.BORDER_STYLE_BORDER_ONLY);
		assertTrue(etched.getBorder() instanceof EtchedBorder);
		// Border-only gives an etched border and adds no children, so there is no title bar.
		assertEquals(0, etched.getComponentCount());

		JComponent titledBorder = decorate(this.titled, DecorationStyle.BORDER_STYLE_BORDER_TITLE);
		TitledBorder border = (TitledBorder) titledBorder.getBorder();
		// Border-with-title puts the title text into a TitledBorder, which follows the rename like
		// the label does.
		assertEquals("View Ann", border.getTitle());
		rename();
		assertEquals("View Bob", border.getTitle());

		JComponent none = decorate(this.titled, DecorationStyle.BORDER_STYLE_NONE);
		assertNull(none.getBorder());
		assertEquals(0, none.getComponentCount());
		// An unknown style adds no children, as NONE does.
		assertEquals(0, decorate(this.titled, "unknown").getComponentCount());
		assertTrue(decorate(this.titled, DecorationStyle.BORDER_STYLE_TITLE_BAR).getComponent(0) instanceof JPanel);
	}

	@Test
	void chainedDecoratorsWrapInTurn() throws Exception {
		JPanel c = new JPanel();
		ChainedGUIViewDecorator chained = new ChainedGUIViewDecorator(this.titled, new DefaultGUIViewDecorator());
		JComponent outer = decorate(chained, c, DecorationStyle.BORDER_STYLE_BORDER_TITLE);
		// The titled decorator wraps the result of the default one, so the original panel is the
		// inner component's first child. Both carry a titled border because the same style reaches
		// each decorator.
		JComponent inner = (JComponent) outer.getComponent(0);
		assertSame(c, inner.getComponent(0));
		assertEquals("View Ann", ((TitledBorder) outer.getBorder()).getTitle());
		assertEquals("View Ann", ((TitledBorder) inner.getBorder()).getTitle());
		// An empty chain returns the component itself.
		assertSame(c, decorate(new ChainedGUIViewDecorator(), c, null));
	}
}
