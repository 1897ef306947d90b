package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's main-thread hand-over of a downloaded ad to its loader.
 */
public class DownloadNotifyTask implements Runnable {
    private final DownloadCallback callback;

    private final ContentRecord contentRecord;

    public DownloadNotifyTask(DownloadCallback callback, ContentRecord contentRecord) {
        this.callback = callback;
        this.contentRecord = contentRecord;
    }

    @Override
    public void run() {
        callback.owner.onContentReady(contentRecord);
    }
}
