/*
 * Builds and sends one analysis event recording that channel info was written for an app, using
 * the ad's content record and the app's package name and channel info. A missing record or event
 * ends the task after at most a log line. Exceptions inside the report path are caught and logged.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.AppInfo;

public class ChannelInfoReportTask implements Runnable {
    public final ActivityHost owner;
    public final AdEventProcessor adContent;
    public final AppInfo appInfo;

    public ChannelInfoReportTask(ActivityHost activityHost, AdEventProcessor adContent, AppInfo appInfo) {
        this.owner = activityHost;
        this.adContent = adContent;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        AdReporterImpl reporter = new AdReporterImpl(this.owner.context);
        // Assumes the processor is a ContentHandler3; any other type throws
        // ClassCastException here, outside the try block.
        ContentRecord contentRecord = ((ContentHandler3) this.adContent).contentRecord;
        String channelInfo = this.appInfo.getChannelInfo();
        String packageName = this.appInfo.getPackageName();
        try {
            HiAdLog.info("AnalysisReport", "report write channel info");
            if (contentRecord == null) {
                HiAdLog.warn("AnalysisReport", "onWriteChannelInfo, contentRecord is null");
                return;
            }
            String contentId = contentRecord.getContentId();
            String showId = contentRecord.getShowId();
            int adType = contentRecord.getAdType();
            // The event is seeded by whether the app auto-downloads; a null result skips reporting
            // without a log.
            AnalysisInfo event = reporter.createAnalysisInfo(contentRecord.isAutoDownloadApp());
            if (event == null) {
                return;
            }
            event.analysisType = "40";
            event.contentId = contentId;
            event.showId = showId;
            event.setAdType(adType);
            event.packageName = packageName;
            // A null or empty channel string leaves the event's channelInfo as createAnalysisInfo
            // set it.
            if (!TextUtils.isEmpty(channelInfo)) {
                event.channelInfo = channelInfo;
            }
            // A separate handler, built with the processor for this ad type, sends the event after
            // it is given the same content record.
            ContentHandler3 eventReporter = new ContentHandler3(reporter.context, AdProcessorFactory.create(reporter.context, adType), null);
            eventReporter.contentRecord = contentRecord;
            eventReporter.reportEvent(event, true, true);
        } catch (RuntimeException e) {
            HiAdLog.warn("AnalysisReport", "reportDialogActionEvent RuntimeException");
        } catch (Exception e) {
            HiAdLog.warn("AnalysisReport", "reportDialogActionEvent Exception");
        }
    }
}
