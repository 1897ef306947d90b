package unnamed;

/**
 * The outcome of one network request as the analytics report takes it (SdkUtils.buildReportData): the address, the
 * failure (an exception, or an error code and name), and start, end and total time in ms.
 */
public class CacheResult {
    public String url;
    public Exception exception;
    public int errorCode;
    public String exceptionName;
    public long startTime;
    public long endTime;
    /**
     * Kept as its own field; nothing here derives it from startTime and endTime.
     */
    public long totalTime;

    public int getErrorCode() {
        return errorCode;
    }
}
