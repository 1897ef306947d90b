/*
 * Wraps a deferred task as a Runnable that passes it to DeferredTask.execute.
 */
package unnamed;

/**
 * 异步任务处理器
 *
 */
public class TaskRunnable implements Runnable {
    public final DeferredTask task;
    
    public TaskRunnable(DeferredTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        DeferredTask.execute(task);
    }
}
