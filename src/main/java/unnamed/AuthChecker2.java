package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.constant.WhiteListPkgList;

/**
 * Checks whether a calling package may use the API.
 */
public abstract class AuthChecker2 {
    private static final String TAG = "AuthChecker";

    public Context context;

    public String packageName;

    /**
     * The fields are public. checkAuth reads them back through the ApiWhiteListChecker cast.
     */
    public AuthChecker2(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * Checks if the package has the authorization to call;
     *
     * @return true only if the package can be authorized; otherwise false
     */
    public boolean checkAuth() {
        // The cast means this method only works when the instance is an ApiWhiteListChecker; other
        // subclasses throw ClassCastException.
        ApiWhiteListChecker checker = (ApiWhiteListChecker) this;

        HiAdLog.info(TAG, "auth check with " + "ApiWhiteListChecker");

        //Call result
        boolean authResult = WhiteListPkgList.inWhiteList(checker.packageName, checker.uniqueKey);

        // The local whitelist is checked first, and the server whitelist only when the local one
        // rejects.
        if (!authResult) {
            // If authResult is not true, check the white list from server side
            authResult = WhiteListPkgList.inApiServerWhiteList(checker.context, checker.packageName, checker.uniqueKey);
        }

        // Logged after both checks, so when the local list rejected, this shows the server's
        // answer.
        HiAdLog.info(TAG, "auth result:" + authResult);

        // True if either whitelist accepts the package with its uniqueKey.
        return authResult;
    }

}
