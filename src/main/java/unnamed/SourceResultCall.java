/*
 * Callable that subscribes to its TaskDispatcher and passes the result to TaskDispatcher.publish,
 * returning whatever publish returns.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 结果回调
 *
 */
public class SourceResultCall implements Callable {

    public final TaskDispatcher source;

    public SourceResultCall(TaskDispatcher source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return TaskDispatcher.publish(TaskDispatcher.subscribe(source));
    }
}
