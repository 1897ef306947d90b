package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's client of the system's ads service (remote API calls by name). No
 * such service runs on this phone, so every call fails at once with SERVICE_UNAVAILABLE.
 */
public final class RemoteServiceClient {
    public static final int SERVICE_UNAVAILABLE = -1;

    /**
     * Receives the result of a remote call.
     */
    public interface Callback<T> {
        void onResult(String apiName, T result);

        void onFailed(String apiName, int code);
    }

    private static RemoteServiceClient instance;

    private RemoteServiceClient() {
    }

    public static synchronized RemoteServiceClient getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteServiceClient();
        }
        return instance;
    }

    public <T> void invoke(String apiName, String json, Callback<T> callback, Class<T> resultType) {
        HiAdLog.info("RemoteServiceClient", "no ads service for " + apiName);
        if (callback != null) {
            callback.onFailed(apiName, SERVICE_UNAVAILABLE);
        }
    }
}
