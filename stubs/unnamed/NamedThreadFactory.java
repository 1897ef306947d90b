package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ads SDK's named thread factory: threads called NAME-N with the given priority.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;

    private final int priority;

    private final AtomicInteger count = new AtomicInteger(1);

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.getAndIncrement());
        thread.setDaemon(false);
        thread.setPriority(priority);
        return thread;
    }
}
