package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's splash ad loader: its settings, its request (slots, sender, last answer), its load
 * times, whether the load timed out, and the listener that gets the ad content once it is ready.
 */
public class LoadingAd {
    public final Context context;

    public final AppConfig appConfig;

    public final Monitor monitor = new Monitor();

    public final String timeoutTaskId = "splash_load_timeout_" + System.identityHashCode(this);

    public boolean loadingTimeout;

    public final PublisherInterface dispatcher = new AdDispatcherImpl();

    public final Stats stats = new Stats();

    public Map<String, List<INativeAd>> adContent;

    public AdSlotParam adSlotParam;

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

    public AdSlotParam getAdSlotParam() {
        return adSlotParam;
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

    /**
     * How long the requests waited before they were sent.
     */
    public static class Stats {
        private long lastDelay;

        public void recordDelay(long delay) {
            lastDelay = delay;
        }
    }
}
