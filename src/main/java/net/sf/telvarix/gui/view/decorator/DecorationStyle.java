/*
 * Holds named decoration parameters in a map that starts with the border style set to the
 * title-bar value; the BORDER_STYLE constants are the values TitledGUIViewDecorator checks.
 */
package net.sf.telvarix.gui.view.decorator;

import java.util.HashMap;
import java.util.Map;

public class DecorationStyle {

	public static final String PARAM_BORDER_STYLE = "borderStyle";
	public static final String BORDER_STYLE_TITLE_BAR = "titleBar";
	public static final String BORDER_STYLE_NONE = "none";
	public static final String BORDER_STYLE_BORDER_ONLY = "borderOnly";
	public static final String BORDER_STYLE_BORDER_TITLE = "borderTitle";

	private Map<String, Object> parameterMap = new HashMap<String, Object>();

	public DecorationStyle() {
		parameterMap.put(PARAM_BORDER_STYLE, BORDER_STYLE_TITLE_BAR);
	}

	public Map<String, Object> getParameterMap() {
		return parameterMap;
	}

	/**
	 * Replacing the map drops the default border style unless the new map supplies one.
	 */
	public void setParameterMap(final Map<String, Object> parameterMap) {
		this.parameterMap = parameterMap;
	}

	/**
	 * Returns null both for an absent key and for a key mapped to null; isParameterDefined tells
	 * these apart.
	 */
	public Object getParamater(final String key) {
		return parameterMap.get(key);
	}

	public boolean isParameterDefined(final String key) {
		return parameterMap.containsKey(key);
	}

}
