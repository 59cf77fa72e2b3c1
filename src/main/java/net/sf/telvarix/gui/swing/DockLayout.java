/*
 * Lays out components along the edges of a container, like BorderLayout, but several components
 * may share an edge. They are stacked inward in container order, each at its preferred thickness,
 * and the center gets what is left. Each constraint is reduced to one of the four compass edges or
 * to the center and kept per component. Sizing and layout both walk only the visible components
 * that have a constraint.
 */
package net.sf.telvarix.gui.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Layout taking the BorderLayout constraints, where an edge may hold several
 * components: each new one goes inside those already there, at its preferred
 * size. The center takes the rest.
 */
public class DockLayout implements LayoutManager2 {

	private final Map<Component, String> constraints = new LinkedHashMap<Component, String>();

	@Override
	public void addLayoutComponent(Component component, Object constraint) {
		// A null constraint means the center; any other string that is not an edge name also ends
		// up in the center branch.
		String edge = constraint == null ? BorderLayout.CENTER : constraint.toString();
		// Relative names are turned into compass names, so LINE_START is always west whatever the
		// component orientation.
		if (edge.equals(BorderLayout.PAGE_START)) {
			edge = BorderLayout.NORTH;
		} else if (edge.equals(BorderLayout.PAGE_END)) {
			edge = BorderLayout.SOUTH;
		} else if (edge.equals(BorderLayout.LINE_START)) {
			edge = BorderLayout.WEST;
		} else if (edge.equals(BorderLayout.LINE_END)) {
			edge = BorderLayout.EAST;
		}
		this.constraints.put(component, edge);
	}

	@Override
	public void addLayoutComponent(String name, Component component) {
		addLayoutComponent(component, name);
	}

	@Override
	public void removeLayoutComponent(Component component) {
		this.constraints.remove(component);
	}

	private List<Component> visible(Container parent) {
		List<Component> components = new ArrayList<Component>();
		for (Component component : parent.getComponents()) {
			// Components added without passing through this layout have no entry and are neither
			// sized nor placed.
			if (component.isVisible() && this.constraints.containsKey(component)) {
				components.add(component);
			}
		}
		return components;
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		int width = 0;
		int height = 0;
		Dimension center = new Dimension();
		for (Component component : visible(parent)) {
			Dimension size = component.getPreferredSize();
			String edge = this.constraints.get(component);
			// North and south heights add up, and the widest of them sets the width.
			if (edge.equals(BorderLayout.NORTH) || edge.equals(BorderLayout.SOUTH)) {
				height += size.height;
				width = Math.max(width, size.width);
			} else if (edge.equals(BorderLayout.WEST) || edge.equals(BorderLayout.EAST)) {
				width += size.width;
				center.height = Math.max(center.height, size.height);
			} else {
				center.width = Math.max(center.width, size.width);
				center.height = Math.max(center.height, size.height);
			}
		}
		Insets insets = parent.getInsets();
		// For north 100x20, west 30x50 and center 80x40: width is 100+30=130, center is 80 wide
		// and 50 high, so the result is 130 by 20+50=70, plus insets.
		return new Dimension(Math.max(width, center.width) + insets.left + insets.right, height + center.height
				+ insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		// The minimum is the preferred size, so containers never shrink the edges below their
		// preferred thickness.
		return preferredLayoutSize(parent);
	}

	@Override
	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int top = insets.top;
		int bottom = parent.getHeight() - insets.bottom;
		int left = insets.left;
		int right = parent.getWidth() - insets.right;
		List<Component> centers = new ArrayList<Component>();
		for (Component component : visible(parent)) {
			Dimension size = component.getPreferredSize();
			String edge = this.constraints.get(component);
			// Each edge component takes the whole span that is left at that moment. A north added
			// before a west spans the full width and pushes the west down; added after it, the
			// north starts to the right of the west.
			if (edge.equals(BorderLayout.NORTH)) {
				component.setBounds(left, top, right - left, size.height);
				top += size.height;
			} else if (edge.equals(BorderLayout.SOUTH)) {
				component.setBounds(left, bottom - size.height, right - left, size.height);
				bottom -= size.height;
			} else if (edge.equals(BorderLayout.WEST)) {
				component.setBounds(left, top, size.width, bottom - top);
				left += size.width;
			} else if (edge.equals(BorderLayout.EAST)) {
				component.setBounds(right - size.width, top, size.width, bottom - top);
				right -= size.width;
			} else {
				centers.add(component);
			}
		}
		// Every center component gets the same remaining rectangle, so several centers overlap.
		for (Component component : centers) {
			component.setBounds(left, top, right - left, bottom - top);
		}
	}

	@Override
	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	@Override
	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	@Override
	public void invalidateLayout(Container target) {
		// Nothing is cached
	}

}
