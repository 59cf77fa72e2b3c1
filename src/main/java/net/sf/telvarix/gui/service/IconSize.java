/*
 * Sizes an icon can be asked for.
 */
package net.sf.telvarix.gui.service;

/**
 * Icon sizes.
 */
public enum IconSize {

	MINI, SMALL, MEDIUM, LARGE, BIG

}
