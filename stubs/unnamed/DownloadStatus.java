package unnamed;

/**
 * Stand-in for the ads SDK's state of a download task.
 */
public enum DownloadStatus {
    IDLE,
    WAITING,
    DOWNLOADING,
    DOWNLOADED,
    FAILED,
    INSTALLING,
    INSTALLED
}
