package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's client of the system's ads service (remote calls by method name:
 * consent reports, splash blocks, app downloads...). The ad service is not rebuilt and no such
 * service runs on this phone: every call answers its callback with code -1, "not supported".
 */
public final class AppDownloadService {
    private static final String TAG = "AppDownloadService";

    private static AppDownloadService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sends the consent report once a pending consent request is over.
     */
    public static class RequestTask implements Runnable {
        private final String param;

        public RequestTask(String param) {
            this.param = param;
        }

        @Override
        public void run() {
            AppDownloadService service = instance;
            if (service != null) {
                service.call("reportConsent", param, null, null);
            }
        }
    }

    private AppDownloadService() {
    }

    public static synchronized AppDownloadService getInstance(Context context) {
        if (instance == null) {
            instance = new AppDownloadService();
        }
        return instance;
    }

    public String getLogTag() {
        return TAG;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public <T> void call(String method, String param, ResponseCallback<T> callback, Class<T> type) {
        HiAdLog.info(TAG, "call " + method + ": not supported here");
        if (callback != null) {
            ApiResponse2<T> response = new ApiResponse2<>();
            response.code = -1;
            response.message = "not supported";
            callback.onResponse(method, response);
        }
    }
}
