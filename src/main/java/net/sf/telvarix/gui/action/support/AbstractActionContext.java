package net.sf.telvarix.gui.action.support;

import net.sf.telvarix.bus.bean.Bean;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.validation.ValidationSupport;

/**
 * Base {@link ActionContext}: a bean whose "context" property changes are
 * published, and whose validation support is made once, on first use.
 */
public abstract class AbstractActionContext extends Bean implements ActionContext {

	private static final long serialVersionUID = 1L;

	private transient Object context;

	private transient ValidationSupport<?> validationSupport;

	@Override
	public Object getContext() {
		return this.context;
	}

	/**
	 * @param context
	 *            New context object
	 */
	public void setContext(Object context) {
		Object old = this.context;
		this.context = context;
		notify("context", old, context);
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized <T> ValidationSupport<T> getValidationSupport() {
		if (this.validationSupport == null) {
			this.validationSupport = createValidationSupport();
		}
		return (ValidationSupport<T>) this.validationSupport;
	}

	/**
	 * @return Validation support for the data of this context
	 */
	protected abstract ValidationSupport<?> createValidationSupport();

}
