package net.sf.telvarix.gui.action.task;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.util.Utils;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of a {@link GUITask} that invokes a no-argument method on a
 * bean.
 * 
 * @param <B>
 *          Bean type
 * @param <R>
 *          Return type
 */
public class MethodGUITask<B, R> extends AbstractGUITask<B, R> {

  private String propertyPath = "this";

  private String methodName;

  @Override
  @SuppressWarnings("unchecked")
  public R doInBackground(ActionContext actionContext, B bean)
      throws Exception {
    // The method's target is resolved from the bean along propertyPath.
    Object target = Utils.getProperty(bean, propertyPath);

    // Called with no arguments. The cast is unchecked, so a result of the wrong type fails only
    // where it is used as R.
    return (R) Utils.callMethod(target, methodName, new Object[0]);
  }

  /**
   * The result is dropped, so the task is run only for its side effects.
   */
  @Override
  public void doOnResult(ActionContext actionContext, B bean, R r) {
    // Does nothing
  }

  @Required
  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  public void setPropertyPath(String propertyPath) {
    this.propertyPath = propertyPath;
  }

}
