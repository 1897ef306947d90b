package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's splash ad loader: its settings, its load times, whether the load timed out, and the
 * listener that gets the ad content once it is ready.
 */
public class LoadingAd {
    public final Context context;

    public final AppConfig appConfig;

    public final Monitor monitor = new Monitor();

    public final String timeoutTaskId = "splash_load_timeout_" + System.identityHashCode(this);

    public boolean loadingTimeout;

    private final ContentRecordListener loadListener;

    public LoadingAd(Context context, ContentRecordListener loadListener) {
        this.context = context.getApplicationContext();
        this.appConfig = AppConfigImpl.getInstance(context);
        this.loadListener = loadListener;
        monitor.startTime = System.currentTimeMillis();
    }

    public Context getContext() {
        return context;
    }

    public String getLogTag() {
        return "LoadingAd";
    }

    public ContentRecordListener getLoadListener() {
        return loadListener;
    }

    public void onContentReady(ContentRecord contentRecord) {
        if (loadListener != null) {
            loadListener.onContentRecord(contentRecord);
        }
    }

    /**
     * When the load started and when its material was downloaded (late: after the timeout).
     */
    public static class Monitor {
        private long startTime;

        private long downloadedTime;

        private long lateDownloadTime;

        public long getStartTime() {
            return startTime;
        }

        public void setDownloadedTime(long time) {
            downloadedTime = time;
        }

        public void setLateDownloadTime(long time) {
            lateDownloadTime = time;
        }
    }
}
