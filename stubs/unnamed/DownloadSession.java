package unnamed;

import com.huawei.openalliance.ad.download.DownloadTask;

/**
 * Stand-in for the download SDK's session of one file download: its id, sizes, whether it can resume, and the
 * file it writes.
 */
public class DownloadSession extends DownloadTask {
    private final String sessionId;

    private final String packageName;

    public volatile long totalSize;

    public volatile long downloadedSize;

    public volatile boolean resumable;

    public volatile String filePath;

    public DownloadSession(String sessionId, String url, String filePath, String packageName) {
        super(sessionId, url, filePath);
        this.sessionId = sessionId;
        this.filePath = filePath;
        this.packageName = packageName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The size of the file on disk so far.
     */
    public long getSize() {
        return filePath == null ? 0 : new java.io.File(filePath).length();
    }
}
