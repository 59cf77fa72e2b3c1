/*
 * Runs a task's doInBackground on a SwingWorker thread, then calls doOnResult from done(), which
 * SwingWorker runs on the event dispatch thread.
 */
package net.sf.telvarix.gui.action.task;

import javax.swing.SwingWorker;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.monitor.TaskException;

public class BackgroundGUITaskExecutor<B, R> implements GUITaskExecutor<B, R> {

  @Override
  public void execute(final ActionContext actionContext, final B bean,
      final GUITask<B, R> task) throws TaskException {
    SwingWorker<R, Void> worker = new SwingWorker<R, Void>() {

      @Override
      protected R doInBackground() throws Exception {
        return task.doInBackground(actionContext, bean);
      }

      @Override
      protected void done() {
        try {
          // get() rethrows a failure of doInBackground wrapped in an ExecutionException. Such
          // failures, and any exception from doOnResult, are reported here, and the task's
          // doOnException is not called.
          R r = get();
          task.doOnResult(actionContext, bean, r);
        } catch (Exception ex) {
          actionContext.getApplication().getInfoService().error(actionContext,
              ex, "BackgroundGUITaskExecutor.error", ex);
        }
      }

    };
    // Returns right away; the work and the result handling happen later.
    worker.execute();
  }

}
