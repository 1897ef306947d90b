/*
 * Handles the result of an SDK logout request. It stores the result's ready flag in
 * AuthHelper.logoutResults under this request's id, then notifies.
 */
package unnamed;

public final class LogoutCallback implements ResultCallback {

    public final long requestId;

    public LogoutCallback(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onResult(BaseResult baseResult) {
        // The cast throws ClassCastException if the result is not a CompletionChecker.
        CompletionChecker authResult = (CompletionChecker) baseResult;
        Logger2.info("AuthSDKUtil", "syncSDKLogout ---> " + authResult.isReady());
        // The result is stored before the notify, so whoever is woken finds the entry.
        AuthHelper.logoutResults.put(this.requestId, authResult.isReady());
        AuthHelper.notifyLogoutResult();
    }
}
