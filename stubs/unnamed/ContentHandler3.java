package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's event reporter of one ad: sends the analysis events of its content record (shows,
 * clicks, progress) by the event strategy of its ad type (the ad service is not rebuilt: events go to the log).
 */
public class ContentHandler3 implements AdEventProcessor, NativeAdController {
    public final Context context;

    public final EventStrategy strategy;

    public ContentRecord contentRecord;

    public boolean toggled;

    public ContentHandler3(Context context, EventStrategy strategy, ContentRecord contentRecord) {
        this.context = context == null ? null : context.getApplicationContext();
        this.strategy = strategy;
        this.contentRecord = contentRecord;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    /**
     * Sends the event now or with the next batch of its strategy; withRecord adds the ids of the content record.
     */
    public void reportEvent(AnalysisInfo info, boolean now, boolean withRecord) {
        if (info == null) {
            return;
        }
        if (withRecord && contentRecord != null) {
            info.contentId = contentRecord.getContentId();
            info.showId = contentRecord.getShowId();
            info.slotId = contentRecord.getSlotId();
        }
        if (strategy != null) {
            strategy.process();
        }
        HiAdLog.info("AnalysisReport", "report " + (now ? "now" : "later") + ": type " + info.analysisType + ", ad type "
                + info.adType + ", content " + info.contentId);
    }

    public void reportShowEvent(Long showTime, Integer showRatio, Integer type, String viewHash) {
        AnalysisInfo info = newEvent("show");
        info.startupTime = showTime == null ? 0L : showTime;
        info.extraInfo = "ratio=" + showRatio + ",type=" + type + ",view=" + viewHash;
        reportEvent(info, true, true);
    }

    public void reportProgressEvent(long progress, int percent) {
        AnalysisInfo info = newEvent("progress");
        info.playEndTime = progress;
        info.extraInfo = "percent=" + percent;
        reportEvent(info, false, true);
    }

    @Override
    public void onAdClick(int x, int y, String destination, int interactCause, String clickInfo) {
        AnalysisInfo info = newEvent("click");
        info.extraInfo = "x=" + x + ",y=" + y + ",destination=" + destination + ",cause=" + interactCause + "," + clickInfo;
        reportEvent(info, true, true);
    }

    public void onInstallFailed(int installMode, String installSource) {
        AnalysisInfo info = newEvent("installFailed");
        info.extraInfo = "mode=" + installMode + ",source=" + installSource;
        reportEvent(info, true, true);
    }

    private AnalysisInfo newEvent(String type) {
        AnalysisInfo info = new AnalysisInfo();
        info.timestamp = System.currentTimeMillis();
        info.analysisType = type;
        if (strategy != null) {
            info.setAdType(strategy.getType());
        }
        return info;
    }
}
