/*
 * A Runnable wrapper that passes its stored TaskDispatcher to the static
 * TaskDispatcher.dispatchTasks, so the dispatch can go to anything that accepts a Runnable.
 */
package unnamed;

/**
 * 包装TaskDispatcher类的执行run回调
 */
public class StaticTaskRunner implements Runnable {
    /**
     * 持有TaskDispatcher对象
     */
    public final TaskDispatcher task;

    /**
     * StaticTaskRunner构造函数
     * @param taskDispatcher TaskDispatcher对象
     */
    public StaticTaskRunner(TaskDispatcher taskDispatcher) {
        task = taskDispatcher;
    }

    /**
     * 回调函数
     */
    @Override
    public void run() {
        TaskDispatcher.dispatchTasks(task);
    }
}
