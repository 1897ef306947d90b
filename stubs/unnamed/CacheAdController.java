package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's cached ad controller (the tree also calls it CacheAdHost and
 * CacheAdMediator): answers a slot's ad from the content records cached on this device, picking a
 * linked ad when linked ads are supported (the SDK's LinkedAdCallable), and fails with -2 when
 * the answer takes longer than the timeout (the SDK's TimeoutTask).
 */
public class CacheAdController {
    /**
     * Told the ad found, or the failure code; then that loading is over.
     */
    public interface LoadListener {
        void onAdLoaded(ContentRecord record);

        void onAdFailed(int code);

        void onLoadFinished();
    }

    public final ContentRecordDao contentDao;

    public final AppConfig config;

    public int linkedSupportMode;

    public boolean timedOut;

    public StringSink sink;

    private final String tag;

    private AdSlotParam adSlotParam;

    private LoadListener listener;

    private boolean finished;

    public CacheAdController(Context context, ContentRecordDao contentDao, String tag) {
        this.contentDao = contentDao;
        this.config = AppConfigImpl.getInstance(context);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public AdSlotParam getAdSlotParam() {
        return adSlotParam;
    }

    /**
     * Ready for a new load: not timed out, not finished.
     */
    public synchronized void prepare() {
        timedOut = false;
        finished = false;
    }

    public void load(AdSlotParam param, long timeoutMillis, LoadListener loadListener) {
        adSlotParam = param;
        listener = loadListener;
        final String timeoutId = tag + "_timeout_" + System.identityHashCode(this);
        ExecutorHolder.executor.schedule(new TimeoutTask(this), timeoutId, timeoutMillis);
        AsyncDispatcher.execute(() -> {
            ContentRecord record = (ContentRecord) new LinkedAdCallable(this).call();
            ExecutorHolder.executor.cancel(timeoutId);
            synchronized (this) {
                if (timedOut) {
                    return;
                }
                if (record != null) {
                    if (listener != null) {
                        listener.onAdLoaded(record);
                    }
                } else {
                    onLoadFailed(-1);
                }
                onLoadFinished();
            }
        });
    }

    public synchronized void onLoadFailed(int code) {
        HiAdLog.info(tag, "load failed: " + code);
        if (listener != null) {
            listener.onAdFailed(code);
        }
    }

    public synchronized void onLoadFinished() {
        if (!finished) {
            finished = true;
            if (listener != null) {
                listener.onLoadFinished();
            }
        }
    }
}
