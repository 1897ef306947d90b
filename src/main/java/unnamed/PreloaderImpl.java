package unnamed;

import android.content.Context;

import com.huawei.preload.RomPreloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 基于系统预加载服务的预加载器实现
 */
public class PreloaderImpl extends Preloader implements RomPreloader.ResultListener {
    private static final String TAG = "PreloaderImp";

    private static final int ADD_RESULT_TIMEOUT_MS = 3000;

    public final Context context;

    public RomPreloader romPreloader;

    /**
     * Result of initCache: 0 once the cache is ready, -1 before or after a failure.
     */
    public int initResult = -1;

    /**
     * Result of the last addCache, as the preload service reported it.
     */
    public int addResult = -1;

    /**
     * A single thread, so preload work runs in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Semaphore resultReady = new Semaphore(0);

    public PreloaderImpl(Context context) {
        this.context = context;
        romPreloader = new RomPreloader();
        romPreloader.setResultListener(this);
    }

    @Override
    public void onResult(int result) {
        addResult = result;
        // Each result releases one permit. A result that arrives after the timeout leaves a
        // permit, which the next awaitResult takes at once.
        resultReady.release();
    }

    /**
     * Waits for the preload service to answer the last addCache; without an answer the add counts
     * as failed.
     */
    public void awaitResult() {
        try {
            // Waits at most 3000 ms. On a timeout or an interrupt, addResult is forced to -1.
            if (!resultReady.tryAcquire(ADD_RESULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                LogUtil.warn(TAG, "addCache no result");
                addResult = -1;
            }
        } catch (InterruptedException e) {
            LogUtil.warn(TAG, "addCache interrupted");
            addResult = -1;
        }
    }
}
