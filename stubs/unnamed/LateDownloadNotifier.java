package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's report of an ad whose material came after the load had timed out:
 * logs how late it came and which ad it was (the ad is not shown).
 */
public class LateDownloadNotifier implements Runnable {
    private final LoadingAd loadingAd;

    private final ContentRecord contentRecord;

    public LateDownloadNotifier(LoadingAd loadingAd, ContentRecord contentRecord) {
        this.loadingAd = loadingAd;
        this.contentRecord = contentRecord;
    }

    @Override
    public void run() {
        long late = System.currentTimeMillis() - loadingAd.monitor.getStartTime();
        HiAdLog.info(loadingAd.getLogTag(), "material downloaded " + late + " ms after the load started, content: "
                + (contentRecord == null ? null : contentRecord.getContentId()));
    }
}
