package unnamed;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

/**
 * Stand-in for the ads SDK's register of app download tasks by key (the package): the tasks of
 * AppDownloadHandler.
 */
public final class DeferredTask {
    private static final DeferredTask INSTANCE = new DeferredTask();

    private DeferredTask() {
    }

    public static DeferredTask getInstance() {
        return INSTANCE;
    }

    public AppDownloadTask getTask(String key) {
        return AppDownloadHandler.getTask(key);
    }
}
