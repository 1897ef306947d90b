/*
 * Sends one download event through the report manager's ad reporter, choosing the report overload
 * by the type code given at construction and filling it from the download session and its content
 * record.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.download.DownloadTask;

/**
 * 下载SDK上报任务
 *
 *
 */
public class ReportTask2 implements Runnable {
    public final ReportManager reporter;
    
    public final DownloadSession task;
    
    public final long time;
    
    public final String reportType;
    
    @Override
    public void run() {
        ContentRecord record = reporter.getRecord(task);
        DownloadStatus status = task.getStatus();
        // A session with no status counts as IDLE so an ordinal can still be taken.
        if (status == null) {
            status = DownloadStatus.IDLE;
        }
        // The reported code is the enum position, so reordering DownloadStatus changes the codes
        // sent.
        int code = status.ordinal();
        // Type codes other than "72", "5" and "2" send nothing; a null type throws
        // NullPointerException in this string switch.
        switch (reportType) {
            case "72":
                ((AdEventReporter) reporter.adReporter).report(task.getSessionId(), null, task.totalSize,
                        task.resumable, record);
                break;
            case "5":
                ((AdEventReporter) reporter.adReporter).report(task.getSessionId(), null, task.totalSize,
                        task.downloadedSize, time, task.resumable, record, task.getSize(),
                        task.getPackageName());
                break;
            case "2":
                ((AdEventReporter) reporter.adReporter).report(task.getSessionId(), code, task.filePath, null,
                        task.totalSize, time, record);
                break;
            default:
                break;
        }
    }
    
    public ReportTask2(ReportManager reporter, DownloadSession task, String type, long time) {
        this.reporter = reporter;
        this.task = task;
        this.reportType = type;
        this.time = time;
    }
}
