package net.sf.telvarix.gui.service;

/**
 * Answers to a three-way confirmation.
 */
public enum ConfirmResult {

	YES, NO, CANCEL

}
