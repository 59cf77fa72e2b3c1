/*
 * Base GUITask whose failure handling either rethrows the error wrapped in a RuntimeException or
 * reports it through the application's info service under "GUITask.error".
 */
package net.sf.telvarix.gui.action.task;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * A simple starter implementation
 * 
 * @param <B>
 *          Managed bean type
 * @param <R>
 *          Return value type
 */
public abstract class AbstractGUITask<B, R> implements GUITask<B, R> {

  /**
   * Defaults to false, so errors are reported unless delegation is switched on.
   */
  private boolean delegateException;

  @Override
  public void doOnException(ActionContext actionContext, B bean, Throwable th) {
    if (delegateException) {
      throw new RuntimeException(th);
    }
    actionContext.getApplication().getInfoService().error(actionContext,
        th, "GUITask.error");
  }

  public boolean isDelegateException() {
    return delegateException;
  }

  public void setDelegateException(boolean delegateException) {
    this.delegateException = delegateException;
  }

}
