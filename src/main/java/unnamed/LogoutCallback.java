package unnamed;

public final class LogoutCallback implements ResultCallback {

    public final long requestId;

    public LogoutCallback(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onResult(BaseResult baseResult) {
        AuthResult authResult = (AuthResult) baseResult;
        Logger2.info("AuthSDKUtil", "syncSDKLogout ---> " + authResult.getResult());
        // The result is stored under this request id before waiters are notified, so they find it
        // once woken.
        AuthSDKUtil.logoutResults.put(this.requestId, authResult.getResult());
        AuthSDKUtil.notifyLogoutResult();
    }
}
