/*
 * Runs a GUI task under a TaskMonitor tied to the action's component. The monitor's title and
 * message are evaluated from expressions against the bean. The result goes to the task's
 * doOnResult, and the cause of a TaskException goes to its doOnException.
 */
package net.sf.telvarix.gui.action.task;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.expression.GUIExpression;
import net.sf.telvarix.gui.monitor.Task;
import net.sf.telvarix.gui.monitor.TaskException;
import net.sf.telvarix.gui.monitor.TaskMonitor;

import org.springframework.beans.factory.annotation.Required;

public class MonitoredGUITaskExecutor<B, R> implements GUITaskExecutor<B, R> {

  private String titleExpression;

  private String messageExpression;

  @Override
  public void execute(final ActionContext actionContext, final B bean,
      final GUITask<B, R> guiTask) throws TaskException {
    Task<R, Void> task = new Task<R, Void>() {

      @Override
      protected R doInBackground() throws Exception {
        return guiTask.doInBackground(actionContext, bean);
      }

    };
    // Both expressions are evaluated once, before the task starts, and passed to the monitor as
    // plain strings.
    GUIExpression titleExpr = new GUIExpression(actionContext
        .getSubscriberValidator(), bean, titleExpression);
    String title = titleExpr.getValue();
    GUIExpression messageExpr = new GUIExpression(actionContext
        .getSubscriberValidator(), bean, messageExpression);
    String message = messageExpr.getValue();
    TaskMonitor<R, Void> monitor = new TaskMonitor<R, Void>(task, actionContext
        .getComponent(), title, message, 0);
    try {
      // The value returned by start is the task's result, which is then passed to doOnResult.
      R r = monitor.start();
      guiTask.doOnResult(actionContext, bean, r);
    } catch (TaskException ex) {
      // Only the cause is handed on. With AbstractGUITask, that cause is reported to the user, or
      // rethrown wrapped in a RuntimeException when delegateException is set.
      guiTask.doOnException(actionContext, bean, ex.getCause());
    }
  }

  /**
   * Together with the title expression, this must be configured before execute is called, because
   * both are evaluated on every run.
   */
  @Required
  public void setMessageExpression(String messageExpression) {
    this.messageExpression = messageExpression;
  }

  @Required
  public void setTitleExpression(String titleExpression) {
    this.titleExpression = titleExpression;
  }

}
