/*
 * Wraps a view component according to the border-style parameter of a DecorationStyle: a title bar
 * above the component, an etched border on the component itself, an etched titled border around
 * it, or no change. The title text comes from the view's title GUIExpression, and the label text
 * or border title is connected to that expression. Title bar and titled border both return a new
 * panel holding the component, while the border-only style modifies the given component and
 * returns it.
 */
package net.sf.telvarix.gui.view.decorator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.service.IconSize;
import net.sf.telvarix.gui.view.GUIView;
import net.sf.telvarix.gui.view.support.GUIViewUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Decorates a view with a title bar or a border, according to the border
 * style of the decoration style.
 */

public class TitledGUIViewDecorator extends AbstractGUIViewDecorator {

	private static final int TITLE_PADDING = 2;

	private static final int TITLE_GAP = 2;

	@Override
	public <V> JComponent decorate(final GUIView<V> view,
			final JComponent component, final DecorationStyle decorationStyle) {
		// The title bar is used when the style is null or lacks the border-style key; any other
		// value, such as "none", reaches the final branch and returns the component as it is.
		String borderStyle = DecorationStyle.BORDER_STYLE_TITLE_BAR;
		if (decorationStyle != null
				&& decorationStyle.isParameterDefined(DecorationStyle.PARAM_BORDER_STYLE)) {
			borderStyle = (String) decorationStyle.getParamater(DecorationStyle.PARAM_BORDER_STYLE);
		}
		if (DecorationStyle.BORDER_STYLE_TITLE_BAR.equals(borderStyle)) {
			return this.decorateWithTitleBar(view, component);
		} else if (DecorationStyle.BORDER_STYLE_BORDER_ONLY.equals(borderStyle)) {
			// This replaces any border the component already has.
			component.setBorder(BorderFactory.createEtchedBorder());
			return component;
		} else if (DecorationStyle.BORDER_STYLE_BORDER_TITLE.equals(borderStyle)) {
			return this.decorateWithTitledBorder(view, component);
		} else {
			return component;
		}
	}

	/**
	 * Creates a title bar in view
	 */
	protected <V> JComponent decorateWithTitleBar(final GUIView<V> view,
			final JComponent component) {
		// The vertical gap of TITLE_GAP pixels separates the title bar from the component below
		// it.
		JPanel panel = new JPanel(new BorderLayout(0, TITLE_GAP));
		// Title bar
		JPanel panelTitle = new JPanel(new FlowLayout(FlowLayout.LEADING,
				TITLE_PADDING, TITLE_PADDING));
		panelTitle.setBorder(BorderFactory.createRaisedBevelBorder());
		panelTitle.setBackground(SystemColor.activeCaption);
		panel.add(panelTitle, BorderLayout.PAGE_START);
		// Label for the title
		GUIExpression titleGUIExpression = GUIViewUtils.getTitleExpression(view);
		JLabel labelTitle = new JLabel(titleGUIExpression.getValue());
		labelTitle.setForeground(SystemColor.activeCaptionText);
		panelTitle.add(labelTitle);
		titleGUIExpression.connect(null, labelTitle, "text");
		// Icon for view
		String iconId = view.getViewDescriptor().getIconId();
		// Views whose descriptor gives no icon id, or a blank one, show the title without an icon.
		if (StringUtils.isNotBlank(iconId)) {
			Icon icon = this.getIconService().getIcon(iconId, IconSize.SMALL);
			labelTitle.setIcon(icon);
		}
		panel.add(component, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Surrounds the view with a titled border
	 */
	protected <V> JComponent decorateWithTitledBorder(final GUIView<V> view,
			final JComponent component) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(component, BorderLayout.CENTER);
		Border etchedBorder = BorderFactory.createEtchedBorder();
		TitledBorder titledBorder = new TitledBorder(etchedBorder);
		GUIExpression titleGUIExpression = GUIViewUtils.getTitleExpression(view);
		titledBorder.setTitle(titleGUIExpression.getValue());
		titleGUIExpression.connect(null, titledBorder, "title");
		panel.setBorder(titledBorder);
		return panel;
	}

}
