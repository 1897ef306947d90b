/*
 * Thread factory creating non-daemon, minimum-priority threads in the creating thread's group,
 * named from a shared pool counter and a per-factory thread counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadThreadFactory implements ThreadFactory {
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group = Thread.currentThread().getThreadGroup();
    public final String namePrefix;

    public DownloadThreadFactory() {
        // POOL_NUMBER is shared by all factories, so the first factory gets prefix
        // download-pool-1-thread- and the second download-pool-2-thread-.
        this.namePrefix = StringUtils2.newBuilder("download-pool-").append(POOL_NUMBER.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public Thread newThread(Runnable r) {
        // Names append the per-factory counter (…-thread-1, …-thread-2); a stack size of 0 leaves
        // the default stack size.
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        if (t.isDaemon())
            t.setDaemon(false);
        // Priority 1 equals Thread.MIN_PRIORITY.
        t.setPriority(1);
        return t;
    }
}
