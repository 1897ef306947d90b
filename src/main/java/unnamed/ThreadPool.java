/*
 * Holds one shared scheduled executor whose core size is twice the processor count, e.g. 8 threads
 * on 4 cores.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 线程池
 */
public final class ThreadPool {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final int poolSize = (cpuCount * 2);

    /**
     * 线程池
     */
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(poolSize);
}
