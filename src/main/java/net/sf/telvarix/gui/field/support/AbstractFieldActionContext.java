package net.sf.telvarix.gui.field.support;

import net.sf.telvarix.gui.action.support.AbstractActionContext;
import net.sf.telvarix.gui.validation.ValidationSupport;
import net.sf.telvarix.gui.validation.support.ValidationSupportImpl;

/**
 * Action context of a field: its validation support validates the data.
 */
public abstract class AbstractFieldActionContext extends AbstractActionContext {

	private static final long serialVersionUID = 1L;

	@Override
	protected ValidationSupport<?> createValidationSupport() {
		return new ValidationSupportImpl<Object>(getData(), getSubscriberValidator());
	}

}
