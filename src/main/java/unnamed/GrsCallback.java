package unnamed;

/**
 * Result of a GRS address lookup.
 */
public interface GrsCallback {
    void onCallBackSuccess(String url);

    /**
     * GrsBaseClient passes -1 when the lookup gave no address.
     */
    void onCallBackFail(int errorCode);
}
