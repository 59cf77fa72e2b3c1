package net.sf.telvarix.gui.view.decorator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import net.sf.telvarix.gui.view.GUIView;

/**
 * {@link GUIViewDecorator} implementation that chains several decorators.
 * Each decorator is applied in turn to the component returned by the
 * previous one.
 */

public class ChainedGUIViewDecorator extends AbstractGUIViewDecorator {

	private List<GUIViewDecorator> decorators = new ArrayList<GUIViewDecorator>(
			0);

	public ChainedGUIViewDecorator() {
	}

	public ChainedGUIViewDecorator(final GUIViewDecorator... decorators) {
		// Arrays.asList gives a fixed-size list backed by the array, so adding through
		// getDecorators throws UnsupportedOperationException.
		this.decorators = Arrays.asList(decorators);
	}

	@Override
	public <V> JComponent decorate(final GUIView<V> view,
			JComponent component, final DecorationStyle decorationStyle) {
		// Each decorator wraps the previous result, so the last one is outermost; an empty list
		// returns the component unchanged.
		for (GUIViewDecorator decorator : decorators) {
			component = decorator.decorate(view, component, decorationStyle);
		}
		return component;
	}

	public List<GUIViewDecorator> getDecorators() {
		return decorators;
	}

	public void setDecorators(List<GUIViewDecorator> decorators) {
		this.decorators = decorators;
	}

}
