/*
 * Callback that, on each result, makes sure a CallbackRegistry2 is registered under the sync_task
 * type. It then passes a fresh SyncTaskRequest to firstListener with code 0.
 */
package unnamed;

import java.util.Set;

/** 同步事件执行处理程序 */
public class SyncTaskHandler extends BaseCallback {

  @Override
  public void onResult(IntValueTaskFactory task) {
    // The cast throws ClassCastException if the task is not a SyncTaskEvent.
    SyncTaskEvent event = (SyncTaskEvent) task;
    SyncTaskRequest request = new SyncTaskRequest();
    String s = SyncTaskRequest.TASK_TYPE;
    if (!ServiceRegistry.registry.containsKey(s)) {
      ServiceRegistry.registry.put(s, new CallbackRegistry2());
    }
    ServiceRegistry.getTask(s);
    Set<String> stringSet = TaskConfig.getInstance().taskTypes;
    firstListener.onEvent(0, request);
  }

  public static class SyncTaskEvent implements IntValueTaskFactory {
  }

  /** 同步任务请求 */
  public static class SyncTaskRequest implements IntValueTaskFactory {
    public static final String TASK_TYPE = "sync_task";
  }
}
