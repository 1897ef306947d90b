package unnamed;

/**
 * Stand-in for the ads SDK's answer to the cache refresh interval query: keeps the interval (minutes) it got.
 */
public class RefreshCallback implements ResponseCallback<String> {
    @Override
    public void onResponse(String apiName, ApiResponse2<String> result) {
        if (result == null || result.code != 200 || result.data == null) {
            return;
        }
        try {
            AdCommonUtils.cacheRefreshInterval = Integer.valueOf(result.data.trim());
        } catch (NumberFormatException e) {
            HiAdLog.warn("RefreshCallback", "interval not a number");
        }
    }
}
