package unnamed;

/**
 * Result of the service-parameters query.
 */
public interface NewHostCallback {
    <T> void onDone(T result);

    /**
     * Called in place of onDone, with the query's failure code.
     */
    void onFailure2(int errorCode);
}
