/*
 * A TransferNode that hands each resolve and dispatch call to a background executor as a task,
 * then makes the same call directly on its parent when one is set. The local work is asynchronous,
 * while the walk up the chain runs on the caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallbackHost extends TransferNode {
    
    /**
     * Core size 0, at most one thread and an unbounded queue: tasks run one at a time in submit
     * order, and the thread ends after 60 seconds idle.
     */
    public final Executor executor = new ThreadPoolExecutor(
        0, 
        1,
        60L,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(),
        new NamedThreadFactory("FileLog", 5)
    );
    public final TransferNode delegate;

    public CallbackHost(TransferNode delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public TransferNode resolve(String str, String str2) {
        executor.execute(new SendEventTask(this, str, str2));
        TransferNode parent = this.parent;
        if (parent != null) {
            parent.resolve(str, str2);
        }
        return this;
    }

    @Override
    public void dispatch(LogRecord logRecord, int i, String str) {
        executor.execute(new CallbackDispatchTask(this, logRecord, i, str));
        TransferNode parent = this.parent;
        if (parent != null) {
            parent.dispatch(logRecord, i, str);
        }
    }

}
