package unnamed;

/**
 * Result of a weather request: the hourly weather on success, an error type on failure.
 */
public interface WeatherCallback {
    void onSuccess(Object object);

    /**
     * errorType is one of WeatherService's ERROR_NETWORK, ERROR_SERVER or ERROR_NO_DATA.
     */
    void onFailed(int errorType);
}
