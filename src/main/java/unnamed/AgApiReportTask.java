/*
 * Reports an analysis event after an AG API call. It finds the download task for contentId and
 * takes the content record from the task's controller, if there is one. It then builds an event of
 * type 88 for reqAgPendingIntent that carries the API code, content, network and carrier data. The
 * event is sent through a ContentHandler3 whose processor is picked by the event's ad type.
 * Exceptions inside the reporting block are logged by class name only.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.download.app.AppDownloadTask;

/**
 * AG 接口调用后上报分析事件的任务
 */
public class AgApiReportTask implements Runnable {
    public final String contentId;
    public final int apiName;
    public final Context context;

    public AgApiReportTask(AgApiNotifier outer, Context context, String contentId, int apiName) {
        this.context = context;
        this.contentId = contentId;
        this.apiName = apiName;
    }

    @Override
    public void run() {
        AppDownloadTask task = AppDownloadHandler.getTaskByContentId(contentId);
        NativeAdController handler;
        ContentRecord contentRecord;
        // With no task or no controller the record stays null, and the event is still built and
        // sent without content data; the cast requires the controller to be a ContentHandler3.
        if (task != null && (handler = task.getController()) != null) {
            contentRecord = ((ContentHandler3) handler).contentRecord;
        } else {
            contentRecord = null;
        }

        AdReporterImpl reporter = new AdReporterImpl(context);
        try {
            AnalysisInfo event = reporter.createAnalysisInfo(true);
            // No event object means there is nothing to report, so the task ends without sending.
            if (event == null) {
                return;
            }
            event.analysisType = "88";
            event.methodName = "reqAgPendingIntent";
            event.apiCode = String.valueOf(apiName);
            reporter.fillContentInfo(event, contentRecord);
            event.networkType = HashUtil.getNetworkType(reporter.context);
            event.carrierType = HashUtil.getCarrierType(reporter.context);
            event.contentId = contentId;
            new ContentHandler3(reporter.context,
                    AdProcessorFactory.create(reporter.context, event.adType.intValue()), contentRecord)
                    .reportEvent(event, false, false);
        } catch (RuntimeException e) {
            HiAdLog.warn("AnalysisReport", "onAgApiCalled RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            HiAdLog.warn("AnalysisReport", "onAgApiCalled Exception:" + e.getClass().getSimpleName());
        }
    }
}
