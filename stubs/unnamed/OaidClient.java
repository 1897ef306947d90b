package unnamed;

/**
 * Stand-in for the ads SDK's OAID settings client: its answer callback (OaidStoreRunnable).
 */
public final class OaidClient {
    private OaidClient() {
    }

    /**
     * Receives the OAID settings read.
     */
    public interface Callback {
        void onResult(String value);
    }
}
