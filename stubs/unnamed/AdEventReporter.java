package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's reporter of download events: "72" a download started, "5" a download finished,
 * "2" a download failed; each is sent as an analysis event of the ad.
 */
public class AdEventReporter {
    private final AdReporterImpl reporter;

    public AdEventReporter(Context context) {
        this.reporter = new AdReporterImpl(context);
    }

    public void report(String sessionId, String reason, long totalSize, boolean resumable, ContentRecord record) {
        send("72", record, "session=" + sessionId + ",reason=" + reason + ",total=" + totalSize
                + ",resumable=" + resumable);
    }

    public void report(String sessionId, String reason, long totalSize, long downloadedSize, long time,
            boolean resumable, ContentRecord record, long size, String packageName) {
        send("5", record, "session=" + sessionId + ",reason=" + reason + ",total=" + totalSize + ",downloaded="
                + downloadedSize + ",time=" + time + ",resumable=" + resumable + ",size=" + size + ",package="
                + packageName);
    }

    public void report(String sessionId, int code, String filePath, String reason, long totalSize, long time,
            ContentRecord record) {
        send("2", record, "session=" + sessionId + ",code=" + code + ",file=" + filePath + ",reason=" + reason
                + ",total=" + totalSize + ",time=" + time);
    }

    private void send(String type, ContentRecord record, String extra) {
        AnalysisInfo info = reporter.createAnalysisInfo(true);
        if (info == null) {
            return;
        }
        info.analysisType = type;
        info.extraInfo = extra;
        reporter.fillContentInfo(info, record);
        int adType = record == null ? -1 : record.getAdType();
        new ContentHandler3(reporter.context, AdProcessorFactory.create(reporter.context, adType), record)
                .reportEvent(info, true, true);
    }
}
