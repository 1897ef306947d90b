/*
 * Binds a runner, executor and task name so the work can be submitted as a Callable; call passes
 * all three to TaskRunner.runTask and returns its result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class TaskCallable implements Callable {
    public final TaskRunner owner;
    public final ExecutorService executor;
    public final String taskName;

    public TaskCallable(TaskRunner runner, ExecutorService executorService, String taskName) {
        this.owner = runner;
        this.executor = executorService;
        this.taskName = taskName;
    }

    @Override
    public Object call() {
        return TaskRunner.runTask(this.owner, this.executor, this.taskName);
    }
}
