package net.sf.telvarix.gui.action.task;

import net.sf.telvarix.gui.action.ActionContext;

/**
 * Task used in an action.
 * 
 * @param <B>
 *          Bean type (context &amp; managed bean)
 * @param <R>
 *          Result type
 */
public interface GUITask<B, R> {

  /**
   * Executes the task
   * 
   * @param actionContext
   *          Action context
   * @param bean
   *          Bean (context &amp; managed bean)
   * @return Object that will be passed on for post-execution
   * @throws Exception
   *           If anything is awry
   */
  R doInBackground(ActionContext actionContext, B bean) throws Exception;

  /**
   * During the execution of {@link #doInBackground}, an exception slid by and
   * hit the fan. We'll just have to deal with it!
   * 
   * @param actionContext
   *          Action context
   * @param bean
   *          Managed bean
   * @param th
   *          Exception thrown
   */
  void doOnException(ActionContext actionContext, B bean, Throwable th);

  /**
   * Executed in the Swing thread for GUI modifications.
   * 
   * @param actionContext
   *          Action context
   * @param bean
   *          Context bean
   * @param r
   *          Resulting object from {@link #doInBackground}
   */
  void doOnResult(ActionContext actionContext, B bean, R r);
}
