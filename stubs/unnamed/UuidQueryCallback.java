package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ads SDK's UUID answer of OaidQueryTask: passes the UUID on and, once the OAID
 * has arrived too (the shared counter reaches two), the collected info.
 */
public class UuidQueryCallback implements RemoteServiceClient.Callback<String> {
    private final OaidQueryTask task;

    private final AtomicInteger counter;

    public UuidQueryCallback(OaidQueryTask task, AtomicInteger counter) {
        this.task = task;
        this.counter = counter;
    }

    @Override
    public void onResult(String apiName, String uuid) {
        task.callback.onUuidResult(uuid);
        if (counter.incrementAndGet() >= 2) {
            task.callback.onInfoReady(TaskExecutor2.collectInfo(task.context));
        }
    }

    @Override
    public void onFailed(String apiName, int code) {
        HiAdLog.warn("AdInfoUtil", "queryUUID failed: " + code);
        task.callback.onUuidResult(null);
    }
}
