package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class WorkerThreadPool {
    /**
     * At most four idle workers are cached; further released workers are quit instead.
     */
    private static final int MAX_IDLE_COUNT = 4;

    /**
     * Holds cached worker threads that are not currently allocated.
     */
    public static final ConcurrentLinkedQueue<WorkerThread> sIdleWorkers = new ConcurrentLinkedQueue<>();

    /**
     * Keyed by name, so acquiring a name already in use replaces the earlier mapping, and only the
     * newer worker is released.
     */
    public static final ConcurrentHashMap<String, WorkerThread> sAllocatedWorkers = new ConcurrentHashMap<>();

    /**
     * Acquires a worker thread.
     * First check the cache to see if there are any idle threads available.
     * If there are none, a new one is created.
     */
    public static WorkerHandle acquire(String name) {
        final String tag = "WorkerThreadFactory";

        // Empty names are refused because the name is the only key for later release.
        if (TextUtils.isEmpty(name)) {
            LogUtil.info(tag, "can not alloc by empty name");
            return null;
        }

        WorkerThread worker = sIdleWorkers.poll();
        if (worker == null) {
            LogUtil.debug(tag, "no idle worker, alloc new one:" + name);
            worker = new WorkerThread();
        } else {
            LogUtil.debug(tag, "alloc worker from cache:" + name);
        }

        worker.setWorkerName(name);
        // The worker must be registered here, or release will treat it as unknown and neither
        // cache nor quit it.
        sAllocatedWorkers.put(name, worker);
        return new WorkerHandle(worker, name);
    }

    /**
     * Returns a worker thread after use.
     * The worker is reset and cached for later use, or quit when the idle cache is full.
     */
    public static void release(String name) {
        final String tag = "WorkerThreadFactory";

        if (TextUtils.isEmpty(name)) {
            LogUtil.info(tag, "can not release by empty name");
            return;
        }

        // Removing first makes a repeated release of the same name a logged no-op.
        WorkerThread worker = sAllocatedWorkers.remove(name);
        if (worker == null) {
            LogUtil.debug(tag, "release unknown worker:" + name);
            return;
        }

        // A broken-down worker is neither renamed nor cleared, and is not cached.
        if (worker.brokenDown) {
            LogUtil.warn("WorkerThreadImpl", "breakdown, can not clean");
            return;
        } else {
            worker.thread.setName("anonymous-worker");
            // Drops pending work so the next owner does not run the previous user's messages.
            worker.handler.removeCallbacksAndMessages(null);
        }

        // Size check and add are not atomic, so concurrent releases can briefly exceed the limit.
        if (sIdleWorkers.size() >= MAX_IDLE_COUNT) {
            LogUtil.debug(tag, "idle workers beyond limit, destroy:" + name);
            if (worker.brokenDown) {
                LogUtil.warn("WorkerThreadImpl", "breakdown, can not destroy");
            } else {
                worker.thread.quit();
            }
            return;
        }

        LogUtil.debug(tag, "cache idle worker:" + name);
        sIdleWorkers.add(worker);
    }
}
