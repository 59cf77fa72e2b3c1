package net.sf.telvarix.gui.action.task;

import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.monitor.TaskException;

/**
 * Runs a GUITask. An implementation chooses the thread, whether to wait and how failures reach the
 * task.
 */
public interface GUITaskExecutor<B, R> {

  /**
   * Executes a task
   * 
   * @param actionContext
   *          Action context
   * @param bean
   *          Context bean
   * @param guiTask
   *          Task to perform
   * @throws TaskException
   *           If anything goes wrong
   */
  void execute(ActionContext actionContext, B bean, GUITask<B, R> guiTask)
      throws TaskException;

}
