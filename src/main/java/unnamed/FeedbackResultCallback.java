package unnamed;

/**
 * Whether the news server took a feedback report.
 */
public interface FeedbackResultCallback {
    /**
     * False covers every outcome other than the server taking the report.
     */
    void onResult(boolean result);
}
